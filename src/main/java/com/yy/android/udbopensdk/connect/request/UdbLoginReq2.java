/*
 * Builds one login request for a socket transport, then turns the reply into a login result and a
 * stored account record. Callers fill the fields through setters. getReqByteData reads the client
 * IP, converts the user token and dynamic token to bytes according to their type codes, and passes
 * every field to a native encoder addressed to DST_MODULE. A reply goes through parseResultAck,
 * then parseResultData, then transResultData, each taking the previous one's output.
 * getAccountData merges the request's own credentials with the resulting LoginAck2, and setYYuid
 * and setUser also write into the shared OpenUdbSdk singleton.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.LoginAck2;
import com.yy.android.udbopensdk.entity.OtpCode;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.XXTea;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

public class UdbLoginReq2 implements ISocketParams {
    /**
     * Key prefix for the XXTea step in getUserTokenByte, which appends user to it; the key
     * therefore differs per account, and user must hold its final value before getReqByteData
     * runs.
     */
    private String xxTeaHead = "4214c354df72c1f0d0b5cd221eb5aca6";//XXTea加密密钥前缀
    private final String TAG = UdbLoginReq2.class.getSimpleName();

    /**
     * Passed first to the native encoder; being static and non-final, any change applies to the
     * next request of every instance.
     */
    public static String DST_MODULE = "lg_udb_mob";
    /*数据区*/
    private String context = "UdbLoginReq2";
    /**
     * These initializers run once when the object is built, so config or device values that change
     * later are not seen by this request.
     */
    private String appId = UdbConfig.INSTANCE.getAppId();
    private int appType = 2; // Default 2
    private int lcid = 2052; // Default 2052
    private long terminalType = 0L; //Default 0
    private String deviceId = CommonUtils.getImei();
    /**
     * Assigned only inside getReqByteData, so getDataString and toString show null here until a
     * request has been encoded.
     */
    private String clientIp;
    private int sdkVerInt = UdbConfig.INSTANCE.getVerInt();
    private String sdkVerStr = UdbConfig.INSTANCE.getVerStr();
    private String protocolVer = UdbConfig.INSTANCE.getVerProto();
    /*消息内容*/
    public long yyuid = 0L;    //yyuid
    public String user = ""; //登录账号名：UDB账号或第三方登陆(USERPWDTYPE:WB_CHECKLOGIN)
    /**
     * Chooses how getUserTokenByte encodes userToken: 1 password, 2 ticket, 3 account info, 4 OTP,
     * 5 access token; every other value sends an empty array.
     */
    public int userTokenType = 1; //Default 1
    /**
     * Holds a String, OtpCode or byte[] depending on which setter ran; getUserTokenByte, toString
     * and getAccountData test its runtime class before using it.
     */
    private Object userToken;
    private String picId = ""; //验证码图ID
    private String picCode = ""; //验证码校验结果
    /**
     * Only 16 changes the encoding, selecting the security-question form; 2, 4 and 8 only pick the
     * log text, since any String dynamic token is sent as its bytes.
     */
    public int dynamicTokenType = 0;
    private Object dynamicToken;
    private Object vmToken; //暂时不支持

    /**
     * Start empty rather than null so getDataString can read their lengths and Arrays.toString
     * prints [] before any setter runs.
     */
    private String[] jumpAppIds = new String[0];
    private String[] jumpSessionIds = new String[0];
    private String callbackData = "";
    private String extension = "";

    /**
     * Used as the user token only when userTokenType is 2 and the array holds at least one byte.
     */
    private byte[] ticket; //第三方登录
    /*数据区 end*/

    public void setContext(String context) {
        this.context = context;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setYYuid(long yyuid) {
        this.yyuid = yyuid;
        // Also stores the id as a decimal string on OpenUdbSdk, e.g. 12345 becomes "12345";
        // writing the public field yyuid directly skips this.
        OpenUdbSdk.INSTANCE.curryyuid = "" + yyuid;
    }

    public void setUser(String user) {
        this.user = user;
        // Also records the account name on OpenUdbSdk; assigning the public field user directly
        // leaves that shared value unchanged.
        OpenUdbSdk.INSTANCE.curruser = user;
    }

    public void setUserTokenType(int userTokenType) {
        this.userTokenType = userTokenType;
    }

    /**
     * 密码类型(userTokenType = UTOKTYPE_PASS)时使用
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    /**
     * OTP类型(userTokenType = UTOKTYPE_OTPCODE)时使用
     */
    public void setUserToken(OtpCode userToken) {
        this.userToken = userToken;
    }
    /**
     * 字节数组形式的userToken
     */
    public void setUserToken(byte[] userToken) {
        this.userToken = userToken;
    }



    /**
     * 验证码图ID
     */
    public void setPicId(String picId) {
        this.picId = picId;
    }

    /**
     * 验证码校验结果
     */
    public void setPicCode(String picCode) {
        this.picCode = picCode;
    }

    public void setDynamicTokenType(int dynamicTokenType) {
        this.dynamicTokenType = dynamicTokenType;
    }
    /**
     * 动态口令(dynamicTokenType = DYNAMIC_SMSCODE),移动密码(dynamicTokenType = DYNAMIC_MOBILE)
     * ,硬件令牌(dynamicTokenType = DYNAMIC_HARDWARE)时使用
     */
    public void setDynamicToken(String dynamicToken) {
        this.dynamicToken = dynamicToken;
    }

    /**
     * 敏感保护(dynamicTokenType = DYNAMIC_BODYGUARD)时使用
     */
    public void setDynamicToken(DynamicToken.LoginSecq dynamicToken) {
        this.dynamicToken = dynamicToken;
    }

    public void setJumpAppIds(String[] jumpAppIds) {
        // Clones so later edits to the caller's array don't alter the request; a null argument
        // throws NullPointerException here.
        this.jumpAppIds = jumpAppIds.clone();
    }

    public void setJumpSessionIds(String[] jumpSessionIds) {
        this.jumpSessionIds = jumpSessionIds.clone();
    }

    /*
     * 首次登录该值应为空字符串
     * 验证失败，恢复结果时，返回JToken要求的上下文环境
     *
     */
    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    /*
     * 扩展字段，暂时不用
     *
     */
    public void setExtension(String extension) {
        this.extension = extension;
    }

    /**
     * 第三方登录ticket
     */
    public void setTicket(byte[] ticket) {
        // Keeps the caller's array itself, so changes the caller makes afterwards show up in the
        // encoded request.
        this.ticket = ticket;
    }

    /*
     *密码sha1加密后再用XXTEA加密一次
     *
     */
    private byte[] getUserTokenByte(){
        // Each branch checks the type code and the runtime class together, so a mismatch such as
        // type 1 with an OtpCode falls to the final branch and sends an empty array instead of
        // failing a cast.
        if (userTokenType == 1
                && userToken instanceof String) {

            String tmpPassword = userToken.toString();
            // The SHA-1 text from CommonUtils is turned into bytes with the platform default
            // charset and encrypted with the prefix-plus-user key.
            String UTOKTYPE_PASS = CommonUtils.sha1(tmpPassword);
            String xxTeaKey = xxTeaHead + user;
            LogUtil.e(TAG, " getUserTokenByte, password ");
            return XXTea.encrypt(UTOKTYPE_PASS.getBytes(), xxTeaKey.getBytes());
        } else if (userTokenType == 2
                && this.ticket != null && this.ticket.length > 0) {

            LogUtil.e(TAG, " getUserTokenByte, ticket ");
            return this.ticket;
        } else if (userTokenType == 3 &&
                userToken instanceof String) {

            LogUtil.e(TAG, " getUserTokenByte, accountinfo ");
            return userToken.toString().getBytes();
        } else if (userTokenType == 5 &&
                userToken instanceof String
                ) {
            /*字符串转byte[]*/
            try {
                // ISO-8859-1 maps each char 0–255 to exactly one byte, so a token held as a string
                // of byte values turns back into the same bytes; transLoginData decodes
                // accessToken with this charset for that reason.
                byte[] data=userToken.toString().getBytes("iso8859-1");
                LogUtil.e(TAG, " getUserTokenByte, ACCESSTOK(len=" + data.length + ") ");
                return  data;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // On encoding failure the request still goes out, carrying an empty token.
                return new byte[0];
            }
        } else if (userTokenType == 4
                && userToken instanceof OtpCode) {
            OtpCode otpCode = (OtpCode) userToken;
            LogUtil.e(TAG, " getUserTokenByte, otp ");
            // The native call builds the token bytes from the OTP session id, the code and appId.
            return UdbProtoNative.transOtpCode(otpCode.getSessionId(), otpCode.getOtp(), appId);
        } else {
            LogUtil.e(TAG, " getUserTokenByte, illegal param ");
            return new byte[0];
        }
    }
    /**
     * Masking with 0xFF stops sign extension and single digits get a leading zero, so byte -1
     * gives "FF" and 10 gives "0A"; an empty array gives "". Concatenating in the loop makes cost
     * grow with the square of the length.
     */
    public static String bytes2HexString(byte[] bytes){
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Appends each char's lowercase hex with no padding or separator, so 'A' (65) gives "41" but
     * '\n' (10) gives "a", and the result cannot always be split back into chars.
     */
    public static String toHexString( String s){
        String str="";
        for (int i=0;i<s.length();i++){
            int ch = (int)s.charAt(i);
            String s4 = Integer.toHexString(ch);
            str = str + s4;
        }
        return str;
    }


    private byte[] getDynamicTokenByte() {
        /* 密保问题；其余为动态口令(SMS),(Mobile)移动令牌,(Hardware)硬件令牌 */
        if (dynamicTokenType == 16
                && dynamicToken instanceof DynamicToken.LoginSecq) {
            // Only the question is logged; the answer goes straight to the native encoder.
            DynamicToken.LoginSecq tmpLoginSecq = (DynamicToken.LoginSecq) dynamicToken;
            LogUtil.e(TAG, " getDynamicTokenByte, Sec Question[question=%s] ",
                    tmpLoginSecq.question);
            return UdbProtoNative.transLoginSecq(tmpLoginSecq.question, tmpLoginSecq.answer);
        } else if (dynamicToken != null && dynamicToken instanceof String) {
            String otpDesc = "illegal param";
            if (dynamicTokenType == 2) {
                otpDesc = "mobile token";
            } else if (dynamicTokenType == 4) {
                otpDesc = "hardware token";
            } else if (dynamicTokenType == 8) {
                otpDesc = "SMS code";
            }
            LogUtil.e(TAG, " getDynamicTokenByte, String[%s] ", otpDesc);
            return dynamicToken.toString().getBytes();
        } else {
            // A null token, or a LoginSecq with a type other than 16, gives an empty array.
            return new byte[0];
        }
    }

    /* TODO 暂时没做*/
    private byte[] getVmTokenByte() {
        // Always empty, so vmToken never reaches the encoded request.
        return new byte[0];
    }

    @Override
    public byte[] getReqByteData() {
        // Read again on every call, so two encodings of the same object can carry different
        // addresses.
        clientIp = CommonUtils.getLocalIpAddress();

        LogUtil.i(TAG, " login getReqByteData , clientIp = %s ", clientIp);
        String dataString = getDataString();

        LogUtil.e(TAG,"dataString = %s ",dataString);
        // Fields are joined by semicolons in a fixed order; with context "UdbLoginReq2", appId
        // "a1" and the defaults, the head starts "UdbLoginReq2;a1;2;2052;0;" followed by deviceId
        // and clientIp. A semicolon inside any field would shift the ones after it.
        String headInfo = String.format("%s;%s;%d;%d;%d;%s;%s", context, appId,  appType, lcid,
                terminalType, deviceId, clientIp);

        // The token converters run here as arguments, so hashing, encryption and their logging
        // repeat on each encode.
        return UdbProtoNative.toLoginReq2(DST_MODULE, headInfo, sdkVerInt, sdkVerStr,
                protocolVer, yyuid, user, userTokenType, getUserTokenByte(),
                picId, picCode, dynamicTokenType, getDynamicTokenByte(), getVmTokenByte(),
                jumpAppIds, jumpSessionIds, callbackData, extension);
    }

    @Override
    public UdbProtoParser.TransMsgAck parseResultAck(byte[] result) {
        //log a method entry.
        LogUtil.i(TAG, " parserResultAck  ");

        UdbProtoParser.TransMsgAck transMsgAck = null;
        if (result != null && result.length > 0) {
            // Null or empty input returns null without calling native code; otherwise the cast
            // expects the native parser to return a TransMsgAck, whose result is an enum, given
            // that name() is called on it.
            transMsgAck = (UdbProtoParser.TransMsgAck) UdbProtoNative.nativeParse(result);
            LogUtil.e(TAG, " transMsgAck result  = %s ", transMsgAck.result.name());

        } else {
            LogUtil.e(TAG, "parseResultAck: no data!");
        }
        return transMsgAck;
    }

    @Override
    public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck transMsgAck) {
        UdbProtoParser.UdbLoginRes2 udbLoginRes2 = null;
        if (transMsgAck != null && transMsgAck.trans_msg != null) {

            // The cast expects the inner message to decode to a login response.
            udbLoginRes2 = (UdbProtoParser.UdbLoginRes2) UdbProtoNative.nativeProtocolParse(transMsgAck.trans_msg);
            LogUtil.e(TAG, " resCode = %d", udbLoginRes2.resCode);

            // Only logs; the parsed response is returned whatever resCode holds.
            if (udbLoginRes2.loginData != null && udbLoginRes2.loginData instanceof UdbProtoParser.LoginData2) {
                //log a method success.
                if (udbLoginRes2.resCode == 0) {
                    LogUtil.i(TAG, " loginData = {%s} ", udbLoginRes2.loginData.toString());
                }
            }
        } else {
            LogUtil.i(TAG, " udbLoginRes2 result == null ");
        }

        return udbLoginRes2;
    }

    private LoginAck2.DynamicTokenReqAck transDynamicTokenReq(UdbProtoParser.DynamicTokenReq dynamicTokenReq){
        // Byte fields become strings through CommonUtils.byteToString's default form; tokenType is
        // copied as is.
        LoginAck2.DynamicTokenReqAck dynamicTokenReqAck = new LoginAck2.DynamicTokenReqAck();
        dynamicTokenReqAck.tokenType = dynamicTokenReq.tokenType;
        dynamicTokenReqAck.verificationSelectionTitle = CommonUtils.byteToString(dynamicTokenReq.verificationSelectionTitle);
        dynamicTokenReqAck.verificationTitle = CommonUtils.byteToString(dynamicTokenReq.verificationTitle);
        dynamicTokenReqAck.tokenData = CommonUtils.byteToString(dynamicTokenReq.tokenData);
        return dynamicTokenReqAck;
    }
    private LoginAck2.LoginDataAck.JumpTokenAck transJumpToken(UdbProtoParser.JumpToken jumpToken){
        LoginAck2.LoginDataAck.JumpTokenAck jumpTokenAck = new LoginAck2.LoginDataAck.JumpTokenAck();
        // Each jump token's byte fields become strings; the numeric result is copied unchanged.
        jumpTokenAck.appId = CommonUtils.byteToString(jumpToken._appid);
        jumpTokenAck.reason = CommonUtils.byteToString(jumpToken._reason);
        jumpTokenAck.token = CommonUtils.byteToString(jumpToken._token);
        jumpTokenAck.result = jumpToken._result;

        return jumpTokenAck;
    }
    private LoginAck2.LoginDataAck transLoginData(UdbProtoParser.LoginData2 loginData){

        LoginAck2.LoginDataAck loginDataAck = new LoginAck2.LoginDataAck();
        loginDataAck.yyid = loginData.yyid;
        loginDataAck.udbuid = loginData.udbuid;

        loginDataAck.passport = CommonUtils.byteToString(loginData.passport);
        // Unlike the other fields, decoded as ISO-8859-1 to keep one char per byte, so a later
        // request with userTokenType 5 can send exactly the bytes received.
        loginDataAck.accessToken = CommonUtils.byteToString(loginData.accessToken,"iso8859-1");

        loginDataAck.accountInfo = CommonUtils.byteToString(loginData.accountInfo);


        // Jump tokens are appended to the result in the order the server listed them.
        if (loginData.jumpTokens != null && loginData.jumpTokens instanceof List) {
            for (int i=0; i<loginData.jumpTokens.size(); i++){
                loginDataAck.jumpTokens.add(transJumpToken(loginData.jumpTokens.get(i)));
            }
        }
        // Ticket and yyCookie are passed through without conversion.
        loginDataAck.ticket = loginData.ticket;
        loginDataAck.yyCookie = loginData.yyCookie;
        loginDataAck.cookie = CommonUtils.byteToString(loginData.cookie);
        return loginDataAck;
    }


    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto udbProto) {

        // Any other proto type yields null, the same as a missing reply.
        if (udbProto == null || !(udbProto instanceof UdbProtoParser.UdbLoginRes2)) {
            LogUtil.i(TAG, " transResultData , loginAck = null ");
            return null;
        }

        UdbProtoParser.UdbLoginRes2 udbLoginRes2 = (UdbProtoParser.UdbLoginRes2) udbProto;

        LoginAck2 loginAck = new LoginAck2();

        // Byte fields are converted only when present, so absent ones keep LoginAck2's own
        // defaults.
        if (udbLoginRes2.context != null) loginAck.context = CommonUtils.byteToString(udbLoginRes2.context);
        loginAck.resCode = udbLoginRes2.resCode;
        if (udbLoginRes2.reason != null) loginAck.reason = CommonUtils.byteToString(udbLoginRes2.reason);
        if (udbLoginRes2.description != null) loginAck.description = CommonUtils.byteToString(udbLoginRes2.description);
        loginAck.yyuid = udbLoginRes2.yyuid;

        if (udbLoginRes2.dynamicTokenReqs != null && udbLoginRes2.dynamicTokenReqs instanceof List) {
            for(int i=0;i< udbLoginRes2.dynamicTokenReqs.size();i++){
                // Each dynamic-token request the server asks for is converted and appended in
                // order.
                loginAck.dynamicTokenReqs.add(transDynamicTokenReq(udbLoginRes2.dynamicTokenReqs.get(i)));
            }
        }
        if (udbLoginRes2.picId != null) loginAck.picId = CommonUtils.byteToString(udbLoginRes2.picId);
        loginAck.picData = udbLoginRes2.picData;

        // Login data is converted only when the reply carries it.
        if (udbLoginRes2.loginData != null) loginAck.loginData = transLoginData(udbLoginRes2.loginData);
        if (udbLoginRes2.callbackData != null) loginAck.callbackData = CommonUtils.byteToString(udbLoginRes2.callbackData);
        if (udbLoginRes2.extension != null) loginAck.extension = CommonUtils.byteToString(udbLoginRes2.extension);

        LogUtil.e(TAG, " transResultData, rescode = %d, reason = %s, yyuid = %d, picId = %s, picData.length = %d ", loginAck.resCode,
                loginAck.reason, loginAck.yyuid, loginAck.picId, loginAck.picData.length);

        return loginAck;
    }

    @Override
    public String getDataString() {
        // Summary for logging; user token, dynamic token, ticket and extension are not included.
        return String.format("context = %s, appId= %s, appType = %d, lcid = %d, terminalType = %d, "
                + "deviceId = %s, clientIp = %s, sdkVerInt = %d, sdkVerStr = %s, protocolVer = %s, "
                + "yyuid = %d, user = %s, userTokenType = %d, "
                + "picId = %s, picCode = %s, dynamicTokenType = %d, "
                + "jumpAppIds.length = %d, jumpSessionIds.length = %d, callbackData = %s ",
                context, appId, appType, lcid, terminalType,
                 deviceId, clientIp, sdkVerInt, sdkVerStr, protocolVer,
                  yyuid, user, userTokenType,
                  picId, picCode,dynamicTokenType,
                  jumpAppIds.length, jumpSessionIds.length, callbackData);
    }

    @Override
    public AccountData getAccountData(IUdbResult iUdbResult) {
        AccountData accountData = new AccountData();
        // These values come from the request itself and are partly replaced below when a LoginAck2
        // is supplied.
        accountData.loginType = userTokenType;

        if (accountData.loginType == 1) { //密码类型
            accountData.accountName = user;
            accountData.pwd = userToken.toString();
            accountData.yyUid = 0L;
        }else if (accountData.loginType == 2) { //ticket
            accountData.accountName = user;
            accountData.pwd = "";
            accountData.yyUid = yyuid;
        }else if (accountData.loginType == 3) { //accountinfo
            accountData.accountName = user;
            accountData.pwd = "";
            accountData.yyUid = 0L;
        }else if (accountData.loginType == 4) { //OTP code
            accountData.accountName = user;
            accountData.pwd = "";
            accountData.yyUid = yyuid;
        }

        LogUtil.e(TAG," getAccountData()");
        if (iUdbResult != null && iUdbResult instanceof LoginAck2){
            LoginAck2 loginAck2 = (LoginAck2) iUdbResult;
            LoginAck2.LoginDataAck loginData = loginAck2.loginData;
            // The reply's yyuid replaces the request-based value whenever a LoginAck2 is given,
            // even one without login data.
            accountData.yyUid = loginAck2.yyuid;
            if (loginData != null){
                LogUtil.e(TAG," getAccountData, record ");
                // The login time is recorded as the current epoch milliseconds in string form.
                accountData.last_loginTime = String.valueOf(System.currentTimeMillis());
                accountData.last_loginType = 0;
                accountData.udbUid = loginData.udbuid;
                accountData.accountInfo = loginData.accountInfo;
                accountData.accessToken = loginData.accessToken;
                // The account name becomes the passport returned by the server, replacing the name
                // the request was sent with.
                accountData.accountName = loginData.passport;
                accountData.yyid = loginData.yyid;
                accountData.udbUid = loginData.udbuid;
                try {
                    // Only measures the access token's byte length for the log; the bytes are not
                    // kept.
                    byte[] data = accountData.accessToken.toString().getBytes("iso8859-1");
                    LogUtil.e(TAG, " getUserTokenByte , revice:ACCESSTOK(len=" + data.length + ") ");
                } catch (UnsupportedEncodingException e) {
                }
                accountData.yyid = loginData.yyid;
            }
        }


        return accountData;
    }

    @Override
    public String toString() {
        // Renders the token as bytes: byte[] as it is, String via ISO-8859-1, OtpCode through its
        // otp alone; anything else leaves null for bytes2HexString.
        byte[] userToken = null;
        try {
            if (this.userToken instanceof byte[]) {
                userToken = (byte[]) this.userToken;
            }
            if (this.userToken instanceof String) {
                userToken= ((String) this.userToken).getBytes("iso8859-1");
            }
            if (this.userToken instanceof OtpCode) {
                OtpCode otpCode = (OtpCode) this.userToken;
                if (otpCode != null && otpCode.getOtp() != null) {
                    userToken = otpCode.getOtp().getBytes("iso8859-1");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "UdbLoginReq2 [xxTeaHead=" + xxTeaHead + ", TAG=" + TAG
                + ", context=" + context + ", appId=" + appId + ", appType=" + appType + ", lcid="
                + lcid + ", terminalType=" + terminalType + ", deviceId=" + deviceId
                + ", clientIp=" + clientIp + ", sdkVerInt=" + sdkVerInt + ", sdkVerStr=" + sdkVerStr
                + ", protocolVer=" + protocolVer + ", yyuid=" + yyuid + ", user=" + user + ", userTokenType=" + userTokenType
                + ", userToken=" +  CommonUtils.bytes2HexString(userToken)
                + ", picId=" + picId + ", picCode=" + picCode + ", dynamicTokenType=" + dynamicTokenType
                + ", dynamicToken=" + dynamicToken + ", vmToken=" + vmToken
                + ", jumpAppIds=" + Arrays.toString(jumpAppIds) + ", jumpSessionIds=" + Arrays.toString(jumpSessionIds)
                + ", callbackData=" + callbackData + ", extension=" + extension
                + ", ticket=" + Arrays.toString(ticket) + "]";
    }

    /**
     * Description: 用于比较2次登录所有参数是否有变化
     */
    @Override
    public String toString4RepeatChecking() {
        // Token bytes are built as in toString so that two logins with equal tokens give equal
        // text.
        byte[] userToken = null;
        try {
            if (this.userToken instanceof byte[]) {
                userToken = (byte[]) this.userToken;
            }
            if (this.userToken instanceof String) {
                userToken= ((String) this.userToken).getBytes("iso8859-1");
            }
            if (this.userToken instanceof OtpCode) {
                OtpCode otpCode = (OtpCode) this.userToken;
                if (otpCode != null && otpCode.getOtp() != null) {
                    userToken = otpCode.getOtp().getBytes("iso8859-1");
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Covers the fields a caller sets; appId, device, IP and version fields are left out, so
        // requests differing only in those compare as equal.
        final StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName());
        sb.append("[");
        sb.append("context=" + context);
        sb.append(", yyuid=" + yyuid);
        sb.append(", user=" + user);
        sb.append(", userTokenType=" + userTokenType);
        sb.append(", userToken=" +  CommonUtils.bytes2HexString(userToken));
        sb.append(", dynamicTokenType=" + dynamicTokenType);
        sb.append(", dynamicToken=" + dynamicToken);
        sb.append(", picId=" + picId);
        sb.append(", picCode=" + picCode);
        sb.append(", jumpAppIds=" + Arrays.toString(jumpAppIds));
        sb.append(", jumpSessionIds=" + Arrays.toString(jumpSessionIds));
        sb.append(", callbackData=" + callbackData);
        sb.append(", extension=" + extension);
        sb.append(", ticket=" + Arrays.toString(ticket));
        sb.append("]");
        return sb.toString();
    }
}
