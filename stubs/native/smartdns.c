/*
 * Stand-in for "smartdns", the native half of the DNS SDK that SmartDnsJni loads. The Java side
 * (com/privonix/smartdns) does the resolving; the native core that calls back into it is not
 * rebuilt, so its init has nothing to set up.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_privonix_smartdns_SmartDnsJni_InitSmartDNS(JNIEnv *env, jclass cls) {
    (void) env;
    (void) cls;
}
