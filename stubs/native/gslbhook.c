/*
 * Stand-in for libgslbhook, the native library that hooks the process's DNS lookups so they go
 * through GSLB HTTP DNS: the hook is not installed and lookups stay with the system resolver.
 * Both entry points report that.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_yy_android_gslbhook_HooklibcdnsService_dns_1native_1hook(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_yy_android_gslbhook_HooklibcdnsService_dns_1native_1hook_1with_1config(
        JNIEnv *env, jobject self, jboolean gslbSwitch, jobjectArray whiteDomain, jobjectArray blackDomain) {
    return JNI_FALSE;
}
