/*
 * Stand-in for libbasenet, the network layer of the native IM SDK. The IM SDK (com/im/jni/ImSdk)
 * is a Java stand-in here and reaches no server, so the library holds nothing; IImProtoMgr loads it
 * second of the IM libraries.
 */
