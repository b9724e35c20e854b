/*
 * Stand-in for "cydemex-jni", the app's server-facing native core, which the tree does not hold.
 * It implements the one native method of nativemap.java.Core. Every command is accepted and none
 * is answered: callNative returns null, which the Java models read as "no reply" (null, false or
 * 0). Replies and notices reach the registered callbacks only through Core.onNativeEvent, which
 * stays callable from Java with a payload packed as the real core would pack it.
 */
#include <jni.h>

JNIEXPORT jbyteArray JNICALL
Java_nativemap_java_Core_callNative(JNIEnv *env, jclass clazz, jint id, jbyteArray data)
{
    (void) env;
    (void) clazz;
    (void) id;
    (void) data;
    return NULL;
}
