/*
 * Stand-in for libgnustl_shared, the C++ runtime that the native IM SDK links against. The IM SDK
 * (com/im/jni/ImSdk) is a Java stand-in here, so nothing uses it; IImProtoMgr loads it first of the
 * IM libraries and, once all three load, hands the IM requests to ImSdk.
 */
