/*
 * Stand-in for libudbproto, the native codec of the account (UDB) sign-in protocol. The sign-in
 * service is not rebuilt: requests are packed as empty frames, and no answer is ever unpacked
 * (the parsers return null), so every sign-in call ends in the SDK's own failure path.
 */
#include <jni.h>

static jbyteArray empty(JNIEnv *env) {
    return (*env)->NewByteArray(env, 0);
}

JNIEXPORT jobject JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_nativeParse(JNIEnv *env, jclass cls, jbyteArray data) {
    return NULL;
}

JNIEXPORT jobject JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_nativeProtocolParse(JNIEnv *env, jclass cls, jbyteArray data) {
    return NULL;
}

JNIEXPORT jobject JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_nativeParsePicCode(JNIEnv *env, jclass cls, jbyteArray data) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toExchangeKeyReq(JNIEnv *env, jclass cls, jbyteArray publicExponent, jbyteArray modulus) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toEncodeTicket(JNIEnv *env, jclass cls, jbyteArray ticket) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_transOtpCode(JNIEnv *env, jclass cls, jstring sessionId, jstring otp, jstring appId) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_transLoginSecq(JNIEnv *env, jclass cls, jstring question, jstring answer) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_transLoginPicCode(JNIEnv *env, jclass cls, jstring picId, jstring picCode) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toLoginReq(JNIEnv *env, jclass cls, jstring macAddress, jstring appId, jstring dstModule, jstring context, jstring clientIp, jint verInt, jstring verStr, jshort loginType, jshort dynamicStra, jstring user, jshort stt, jbyteArray staticToken, jbyteArray dynamicToken, jobjectArray jumpAppIds, jobjectArray jumpSessions, jstring extension) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toLoginReq2(JNIEnv *env, jclass cls, jstring dstModule, jstring headInfo, jint sdkVerInt, jstring sdkVerStr, jstring protocolVer, jlong yyuid, jstring user, jint userTokenType, jbyteArray userToken, jstring picId, jstring picCode, jint dynamicTokenType, jbyteArray dynamicToken, jbyteArray vmToken, jobjectArray jumpAppIds, jobjectArray jumpSessionIds, jstring callbackData, jstring extension) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toSendSmsReq(JNIEnv *env, jclass cls, jstring context, jstring appId, jstring macAddress, jstring dstModule, jstring clientIp, jint verInt, jstring verStr, jstring user, jshort stt, jbyteArray staticToken, jstring extension) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toSendSmsReq2(JNIEnv *env, jclass cls, jstring dstModule, jstring context, jstring appId, jint appType, jstring deviceId, jstring clientIp, jint sdkVerInt, jstring sdkVerStr, jstring protocolVer, jlong yyuid, jstring user, jint userTokenType, jbyteArray userToken, jstring callbackData, jstring extension) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_sendSmsReq4Reg(JNIEnv *env, jclass cls, jstring dstModule, jstring appId, jstring deviceId, jstring sdkVerStr, jstring protocolVer, jstring callbackData, jstring phone, jint appType) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_registerByPhone(JNIEnv *env, jclass cls, jstring dstModule, jstring appId, jstring deviceId, jstring sdkVerStr, jstring protocolVer, jstring callbackData, jstring phone, jint appType, jbyteArray password, jstring smsCode) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toSendSMS4LoginReq(JNIEnv *env, jclass cls, jstring dstModule, jstring appId, jstring deviceId, jstring sdkVerStr, jstring protocolVer, jstring mobile, jstring callbackData) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toSMS2LoginReq(JNIEnv *env, jclass cls, jstring dstModule, jstring appId, jstring deviceId, jstring sdkVerStr, jstring protocolVer, jstring mobile, jstring smsCode, jstring picId, jstring picCode, jstring callbackData) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toGetPicReq(JNIEnv *env, jclass cls, jstring dstModule, jstring appId, jstring deviceId, jstring strSeq, jint picCodeType, jlong yyuid, jstring extraData) {
    return empty(env);
}

JNIEXPORT jbyteArray JNICALL
Java_com_yy_android_udbopensdk_UdbProtoNative_toJumpToken(JNIEnv *env, jclass cls, jlong yyuid, jbyteArray accessToken, jstring tagAppId) {
    return NULL;
}
