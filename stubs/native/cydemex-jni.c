/*
 * Stand-in for "cydemex-jni", the app's server-facing native core, which the tree does not hold.
 * On load it calls Core.onInit, the Java entry that nothing on the Java side calls, as the core
 * does when it starts. Every command sent through Core.callNative is accepted and none is
 * answered: callNative returns null, which the Java models read as "no reply" (null, false or 0).
 * Replies and notices reach the registered callbacks only through Core.onNativeEvent, which stays
 * callable from Java with a payload packed as the real core would pack it.
 */
#include <jni.h>

JNIEXPORT jint JNICALL
JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *env;
    (void) reserved;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_VERSION_1_6;
    }
    jclass core = (*env)->FindClass(env, "nativemap/java/Core");
    jmethodID init = core == NULL ? NULL : (*env)->GetStaticMethodID(env, core, "onInit", "()V");
    if (init != NULL) {
        (*env)->CallStaticVoidMethod(env, core, init);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    return JNI_VERSION_1_6;
}

JNIEXPORT jbyteArray JNICALL
Java_nativemap_java_Core_callNative(JNIEnv *env, jclass clazz, jint id, jbyteArray data)
{
    (void) env;
    (void) clazz;
    (void) id;
    (void) data;
    return NULL;
}

/* NativeApi's calls into the core: a transmitted service packet and the 500 ms timer tick. The
 * stand-in core keeps no channel logic, so both are taken and nothing follows. */
JNIEXPORT void JNICALL
Java_com_duowan_yylove_yysdkpackage_NativeApi_notifyTransmit(JNIEnv *env, jobject self, jint appId, jbyteArray data)
{
    (void) env;
    (void) self;
    (void) appId;
    (void) data;
}

JNIEXPORT void JNICALL
Java_com_duowan_yylove_yysdkpackage_NativeApi_onNativeTimer(JNIEnv *env, jobject self)
{
    (void) env;
    (void) self;
}
