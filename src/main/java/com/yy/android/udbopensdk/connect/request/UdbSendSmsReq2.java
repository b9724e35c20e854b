/*
 * Builds the second form of the SMS-code send request for lg_udb, where the caller chooses how the
 * user proves identity through userTokenType. The token sits in an Object field set by a String or
 * an OtpCode overload, with tickets in a separate field, and getUserTokenByte picks the encoding
 * by checking both the type number and the object's runtime type. Any mismatch yields an empty
 * byte array, and the request is still encoded and sent with it. getReqByteData refreshes the
 * client IP and passes all fields to the native encoder; replies become SendSmsCodeAck2 through
 * the shared parse steps, and getAccountData always returns null.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.OtpCode;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck2;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.XXTea;

public class UdbSendSmsReq2 implements ISocketParams {

    private final String TAG = UdbSendSmsReq2.class.getSimpleName();

    private String context = "UdbSendSmsReq2";

    /**
     * Device id, app id and the version values are read once when the instance is created; only
     * appId has a setter.
     */
    private int appType = 2;
    private String deviceId = CommonUtils.getImei();
    private String appId = UdbConfig.INSTANCE.getAppId();
    private String clientIp;

    private int sdkVerInt = UdbConfig.INSTANCE.getVerInt();
    private String sdkVerStr = UdbConfig.INSTANCE.getVerStr();
    private String protocolVer = UdbConfig.INSTANCE.getVerProto();

    /**
     * These three are public, so they can be assigned directly as well as through the setters.
     */
    public long yyuid = 0;
    public String user = "";
    public int userTokenType = 1;
    /**
     * Holds either a String (password or account info) or an OtpCode; which one is used depends on
     * userTokenType at send time.
     */
    private Object userToken;
    /**
     * Read only when userTokenType is 2; the other types ignore it.
     */
    private byte[] ticket;
    private String callbackData = "";
    private String extension = "";

    /**
     * Base of the XXTea key for password tokens; user is appended to it on each call.
     */
    private String xxTeaHead = "4214c354df72c1f0d0b5cd221eb5aca6";
    private static final String DST_MODULE = "lg_udb";

    public UdbSendSmsReq2() {
        super();
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setYYuid(long yyuid) {
        this.yyuid = yyuid;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserTokenType(int userTokenType) {
        this.userTokenType = userTokenType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserToken(OtpCode userToken) {
        this.userToken = userToken;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setTicket(byte[] ticket){
        this.ticket = ticket;
    }

    // token types: 1 password, 2 ticket, 3 account info, 4 otp
    private byte[] getUserTokenByte() {
        // Each branch needs the type number and the matching object; for example, type 1 with the
        // String "abc" and user "u" sends sha1("abc") encrypted with the key xxTeaHead + "u",
        // while type 4 holding a String falls through to the empty array.
        if (userTokenType == 1 && userToken instanceof String) {
            // 对密码进行加密
            String pwdHash = CommonUtils.sha1(userToken.toString());
            String str = xxTeaHead;
            str += user;
            LogUtil.e(TAG, " getUserTokenByte, password ");
            return XXTea.encrypt(pwdHash.getBytes(), str.getBytes());
        } else if (userTokenType == 2 && ticket != null && ticket.length > 0) {
            LogUtil.e(TAG, " getUserTokenByte, ticket ");
            return ticket;
        } else if (userTokenType == 3 && userToken instanceof String) {
            LogUtil.e(TAG, " getUserTokenByte, accountinfo ");
            return userToken.toString().getBytes();
        } else if (userTokenType == 4 && userToken instanceof OtpCode) {
            OtpCode tempOtp = (OtpCode) userToken;
            LogUtil.e(TAG, " getUserTokenByte, otp ");
            // Session id and OTP are encoded together with the current appId, so setAppId must
            // come before this call to take effect.
            return UdbProtoNative.transOtpCode(tempOtp.getSessionId(), tempOtp.getOtp(), appId);
        } else {
            LogUtil.e(TAG, " getUserTokenByte, illegal param ");
            // A zero-length array rather than null, so the native encoder always receives a byte
            // array.
            return new byte[0];
        }
    }

    @Override
    public byte[] getReqByteData() {
        // Looked up on each call and stored, so getDataString below logs the same IP that is sent.
        clientIp = CommonUtils.getLocalIpAddress();
        LogUtil.i(TAG, " SendSMS getReqByteData , clientIp = %s ", clientIp);
        String dataString = getDataString();
        LogUtil.e(TAG, "dataString = %s ", dataString);
        // getUserTokenByte runs here, so token, ticket and user changes made before this call are
        // picked up.
        return UdbProtoNative.toSendSmsReq2(DST_MODULE, context, appId, appType,
                deviceId, clientIp, sdkVerInt, sdkVerStr, protocolVer,
                yyuid, user, userTokenType, getUserTokenByte(), callbackData, extension);
    }

    @Override
    public UdbProtoParser.TransMsgAck parseResultAck(byte[] ackResultByte) {
        LogUtil.i(TAG, " parserResultAck  ");
        UdbProtoParser.TransMsgAck transMsgAck = null;
        // A null or empty reply returns null without calling the native parser.
        if (ackResultByte != null && ackResultByte.length > 0) {
            transMsgAck = (UdbProtoParser.TransMsgAck) UdbProtoNative.nativeParse(ackResultByte);
            LogUtil.e(TAG, " transMsgAck result  = %s ", transMsgAck.result.name());
        } else {
            LogUtil.e(TAG, "parseResultAck: no data!");
        }
        return transMsgAck;
    }

    @Override
    public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck transMsgAck) {
        UdbProtoParser.UdbProto resultData = null;
        if (transMsgAck != null && transMsgAck.trans_msg != null) {
            // The cast throws ClassCastException if the native parser returns a message other than
            // UDBSendSmscodeRes2.
            resultData = (UdbProtoParser.UDBSendSmscodeRes2) UdbProtoNative
                    .nativeProtocolParse(transMsgAck.trans_msg);
            LogUtil.e(TAG, " UDBSendSmscodeRes2 resCode =  %s", ((UdbProtoParser.UDBSendSmscodeRes2)resultData).resCode);
        } else {
            LogUtil.i(TAG, " UDBSendSmscodeRes2 result == null ");
        }

        return resultData;
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto resultData) {
        IUdbResult ack = null;
        // Null and any other result type both return null.
        if (resultData == null || !(resultData instanceof UdbProtoParser.UDBSendSmscodeRes2)) {
            LogUtil.i(TAG, " transResultData , ack = null ");
            return null;
        }
        UdbProtoParser.UDBSendSmscodeRes2 result = (UdbProtoParser.UDBSendSmscodeRes2) resultData;
        SendSmsCodeAck2 privateAck = new SendSmsCodeAck2();
        // resCode is always copied; context, reason, description and extension become strings only
        // when present.
        if (result.context != null) {
            String context = CommonUtils.byteToString(result.context);
            privateAck.context = context;
        }
        privateAck.resCode = result.resCode;
        if (result.reason != null) {
            privateAck.reason = CommonUtils.byteToString(result.reason);
        }
        if (result.description != null) {
            privateAck.description = CommonUtils.byteToString(result.description);
        }
        if (result.extension != null) {
            privateAck.extension = CommonUtils.byteToString(result.extension);
        }
        ack = privateAck;
        LogUtil.e(TAG, " transResultData, rescode = %d, reason = %s, description = %s ", privateAck.resCode, privateAck.reason, privateAck.description);
        return ack;
    }

    @Override
    public String getDataString() {
        // The user token and ticket are left out of this log string.
        String body = String.format("context = %s, appId = %s, appType = %d, deviceId = %s, "
                + "clientIp = %s, sdkVerInt = %d, sdkVerStr = %s, protocolVer = %s, "
                + "yyuid = %d, user = %s, userTokenType = %d, callbackData = %s ",
                context, appId, appType, deviceId,
                clientIp, sdkVerInt, sdkVerStr, protocolVer,
                yyuid, user, userTokenType, callbackData);
        return body;
    }

    @Override
    public String toString4RepeatChecking() {
        // Object.toString is built from the class name and identity hash code, so the key follows
        // this instance.
        return super.toString();
    }

    @Override
    public AccountData getAccountData(IUdbResult ack) {
        // This request produces no account data.
        return null;
    }

}
