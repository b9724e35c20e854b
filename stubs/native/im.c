/*
 * Stand-in for libim, the native IM SDK. Its Java side (com/im/jni/ImSdk) is a Java stand-in here
 * that keeps the requests and reaches no IM server, so the library holds nothing; IImProtoMgr loads
 * it last of the IM libraries, and while it fails to load every IM request is dropped.
 */
