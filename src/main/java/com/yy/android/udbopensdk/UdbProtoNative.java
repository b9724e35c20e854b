/*
 * Binds Java to the native account protocol codec. The static block loads library udbproto when
 * the class is first used. After that, each native method either packs request fields into the
 * server's binary format or decodes answer bytes into UdbProtoParser objects. Request classes call
 * a to* builder for their bytes and the parse methods to unpack the reply envelope and the
 * protocol inside it.
 */
package com.yy.android.udbopensdk;

import com.yy.android.udbopensdk.parser.IProto;
import com.yy.android.udbopensdk.parser.UdbProtoParser;

/**
 * The account protocol's native codec (library "udbproto"): packs requests into the server's
 * binary format and unpacks its answers into the UdbProtoParser classes.
 */
public class UdbProtoNative {

    static {
        // Runs once, when the class is initialized; if the library cannot be loaded, loadLibrary
        // throws UnsatisfiedLinkError and the class fails to initialize, so none of its native
        // methods can be used.
        System.loadLibrary("udbproto");
    }

    /**
     * Decodes the outer envelope; UdbTransReq casts the result to UdbProtoParser.TransMsgAck.
     */
    public static native IProto nativeParse(byte[] data);

    /**
     * Decodes the trans_msg bytes found inside the envelope into a specific protocol object, which
     * request classes check with instanceof before converting it.
     */
    public static native UdbProtoParser.UdbProto nativeProtocolParse(byte[] data);

    public static native UdbProtoParser.UdbProto nativeParsePicCode(byte[] data);

    public static native byte[] toExchangeKeyReq(byte[] publicExponent, byte[] modulus);

    public static native byte[] toEncodeTicket(byte[] ticket);

    public static native byte[] transOtpCode(String sessionId, String otp, String appId);

    public static native byte[] transLoginSecq(String question, String answer);

    public static native byte[] transLoginPicCode(String picId, String picCode);

    /**
     * Builds a login request with short-typed login and token kinds; toLoginReq2 instead takes int
     * token types, a yyuid and picture-code fields.
     */
    public static native byte[] toLoginReq(String macAddress, String appId, String dstModule, String context,
            String clientIp, int verInt, String verStr, short loginType, short dynamicStra, String user,
            short stt, byte[] staticToken, byte[] dynamicToken, String[] jumpAppIds, String[] jumpSessions,
            String extension);

    public static native byte[] toLoginReq2(String dstModule, String headInfo, int sdkVerInt, String sdkVerStr,
            String protocolVer, long yyuid, String user, int userTokenType, byte[] userToken, String picId,
            String picCode, int dynamicTokenType, byte[] dynamicToken, byte[] vmToken, String[] jumpAppIds,
            String[] jumpSessionIds, String callbackData, String extension);

    public static native byte[] toSendSmsReq(String context, String appId, String macAddress, String dstModule,
            String clientIp, int verInt, String verStr, String user, short stt, byte[] staticToken,
            String extension);

    public static native byte[] toSendSmsReq2(String dstModule, String context, String appId, int appType,
            String deviceId, String clientIp, int sdkVerInt, String sdkVerStr, String protocolVer, long yyuid,
            String user, int userTokenType, byte[] userToken, String callbackData, String extension);

    public static native byte[] sendSmsReq4Reg(String dstModule, String appId, String deviceId, String sdkVerStr,
            String protocolVer, String callbackData, String phone, int appType);

    public static native byte[] registerByPhone(String dstModule, String appId, String deviceId, String sdkVerStr,
            String protocolVer, String callbackData, String phone, int appType, byte[] password, String smsCode);

    public static native byte[] toSendSMS4LoginReq(String dstModule, String appId, String deviceId, String sdkVerStr,
            String protocolVer, String mobile, String callbackData);

    /**
     * SMS2LoginReq passes empty picId and picCode unless its setters were called.
     */
    public static native byte[] toSMS2LoginReq(String dstModule, String appId, String deviceId, String sdkVerStr,
            String protocolVer, String mobile, String smsCode, String picId, String picCode, String callbackData);

    public static native byte[] toGetPicReq(String dstModule, String appId, String deviceId, String strSeq,
            int picCodeType, long yyuid, String extraData);

    /** A jump token that lets app tagAppId log in as yyuid with the account's access token. */
    public static native byte[] toJumpToken(long yyuid, byte[] accessToken, String tagAppId);
}
