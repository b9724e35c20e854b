/*
 * Stand-in for libyyshell, the protector library that MakeFriendsApplication2 loads in its static
 * initializer. The app's activity lifecycle methods it held are Java methods in this build, so the
 * stand-in registers nothing: it only lets System.loadLibrary("yyshell") succeed on this machine.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
