/*
 * Builds the binary login request for the "lg_udb" module and turns the server's reply into a
 * LoginAck and then AccountData. getReqByteData collects the fields set through the setters,
 * encrypts the static password or takes a raw ticket, and encodes the dynamic-password answer
 * before handing everything to the native encoder. A reply is decoded in a fixed order:
 * parseResultAck unwraps the outer transport message, parseResultData decodes its trans_msg into a
 * UdbLoginRes, and transResultData copies that into a LoginAck. getAccountData then merges the
 * request's own user and password with the ack's login data.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.DynamicToken;
import com.yy.android.udbopensdk.entity.LoginAck;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.XXTea;

import java.util.ArrayList;
import java.util.List;

/**
 * Login request parameters; the constructor fills the MAC, app id and version fields from
 * CommonUtils and UdbConfig, so callers normally set only the user, password and login options.
 */
public class UdbLoginReq implements ISocketParams {
    private final String TAG = UdbLoginReq.class.getSimpleName();
    private String context = "UDBLoginReq";//Context信息
    private String appId = "";        //登录的AppId
    private String clientIp;                //客户端ip;明文传输
    /**
     * Overwritten in the constructor by the UdbConfig value, as are appId and verStr.
     */
    private int verInt = 1;
    private String verStr = "";
    private short loginType = 0;            //0：普通登录；1：外部构造票据登录;
    private short dynamicStra;              //动态密码策略;
    private  String user = "guest"; //用户名;
    private short stt = 0;                  //0 utf-8; 1 base64
    private String staticToken = ""; //静态密码;
    private DynamicToken dynamicToken;      //动态密码 实体类;
    private String extension = "";          //加载扩展信息
    private String[] jumpAppids;
    private String[] jumpSession;
    private byte[] ticket;  //直接穿进来的打票;
    /**
     * Prefix of the XXTea key; the user name is appended to it in getStaticTokenByte.
     */
    private String xxTeaHead = "4214c354df72c1f0d0b5cd221eb5aca6";
    private String macAddress;
    /**
     * Destination module name passed to the native encoder on every request.
     */
    private static final String DST_MODULE = "lg_udb";

    public UdbLoginReq() {
        // The macAddress field is filled from CommonUtils.getImei(); this is the value
        // getReqByteData sends as the MAC argument.
        setMacAddress(CommonUtils.getImei());
        setAppId(UdbConfig.INSTANCE.getAppId());
        setVerInt(UdbConfig.INSTANCE.getVerInt());
        setVerStr(UdbConfig.INSTANCE.getVerStr());
    }

    public String getContext() {
        return context;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public short getDynamicStra() {
        return dynamicStra;
    }

    public void setDynamicStra(short dynamicStra) {
        this.dynamicStra = dynamicStra;
    }

    public DynamicToken getDynamicToken() {
        return dynamicToken;
    }

    public void setDynamicToken(DynamicToken dynamicToken) {
        this.dynamicToken = dynamicToken;
    }

    public String[] getJumpAppids() {
        return jumpAppids;
    }

    public void setJumpAppids(String[] jumpAppids) {
        // Stores a copy, so later changes to the caller's array do not alter the request; the
        // getter returns the stored array itself.
        this.jumpAppids = jumpAppids.clone();
    }

    public String[] getJumpSession() {
        return jumpSession;
    }

    public void setJumpSession(String[] jumpTokens) {
        // Copies the array like setJumpAppids; the parameter name differs from the field it fills.
        this.jumpSession = jumpTokens.clone();
    }

    public short getLoginType() {
        return loginType;
    }

    public void setLoginType(short loginType) {
        this.loginType = loginType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getStaticToken() {
        return staticToken;
    }

    public void setStaticToken(String staticToken) {
        this.staticToken = staticToken;
    }

    /**
     * Raw ticket bytes sent unchanged as the static token when stt is 1 and loginType is 0.
     */
    public void setStaticTicket(byte[] tickets) {
        this.ticket = tickets;
    }

    public short getStt() {
        return stt;
    }

    public void setStt(short stt) {
        this.stt = stt;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getVerInt() {
        return verInt;
    }

    public void setVerInt(int verInt) {
        this.verInt = verInt;
    }

    public String getVerStr() {
        return verStr;
    }

    public void setVerStr(String verStr) {
        this.verStr = verStr;
    }

    @Override
    public byte[] getReqByteData() {
    // The local address is read fresh on each call and stored before getDataString runs, so the
    // logged string shows the same IP that is encoded.
    String localIpAddress = CommonUtils.getLocalIpAddress();
        LogUtil.i(TAG, " login getReqByteData , clientIp = %s ", localIpAddress);
        setClientIp(localIpAddress );

        String dataString = getDataString();
        LogUtil.e(TAG, "dataString = %s ", dataString);

        // Both token byte arrays are computed before the native call; each falls back to an empty
        // array when its input is missing, except the ticket path, which can yield null.
        byte[] stToken = getStaticTokenByte();
        byte[] dyToken = getDynamicByte();
        // The encoder receives the local IP variable directly rather than the clientIp field, and
        // the jump arrays as stored, which stay null if their setters were never called.
        byte[] bytes = UdbProtoNative.toLoginReq(getMacAddress(), getAppId(), DST_MODULE, getContext(),
                localIpAddress, getVerInt(),
                getVerStr(), getLoginType(), getDynamicStra(), getUser(), getStt(), stToken, dyToken, getJumpAppids(), getJumpSession(), getExtension());
        return bytes;
    }

    /**
     * Chooses the dynamic-token encoding from dynamicStra: 1 packs a picture code id and answer,
     * 16 packs a security question and answer, and any other value sends tokenContext as plain
     * bytes. A null token, or a null sub-object for the chosen strategy, yields an empty array
     * instead of null.
     */
    private byte[] getDynamicByte() {
        if (dynamicToken == null) {
            return "".getBytes();
        }
        switch (dynamicStra) {
            case 1://图片验证码
                if (dynamicToken.loginPicCode == null) {
                    return "".getBytes();
                }
                LogUtil.e(TAG, " dynamicToken.getPicCodeId() = %s,dynamicToken.getSecqAns() = %s",
                        dynamicToken.getPicCodeId(), dynamicToken.getPicValiCode());
                return UdbProtoNative.transLoginPicCode(dynamicToken.getPicCodeId(), dynamicToken.getPicValiCode());
            case 16://密保问题
                if (dynamicToken.loginSecq == null) {
                    return "".getBytes();
                }
                LogUtil.e(TAG, " dynamicToken.getSecqQue() = %s,dynamicToken.getSecqAns() = %s",
                        dynamicToken.getSecqQue(), "***");
                return UdbProtoNative.transLoginSecq(dynamicToken.getSecqQue(), dynamicToken.getSecqAns());
            default:
                if (dynamicToken.tokenContext != null) {
                    return dynamicToken.tokenContext.getBytes();
                }
                return "".getBytes();
        }
    }

    /**
     * Picks the static credential. With stt 1 and loginType 0 the stored ticket is returned as-is,
     * null if setStaticTicket was never called. Every other combination treats staticToken as a
     * password: it is hashed with CommonUtils.sha1, and the hash string's bytes are
     * XXTea-encrypted with xxTeaHead plus the user name as key. For example, user "guest" gives
     * the key xxTeaHead followed by "guest", so the same password encrypts differently for
     * different users.
     */
    private byte[] getStaticTokenByte() {
        if (stt == 1 && loginType == 0) {
            //如果是一个base64那么他应该回是从票据种获取的;
            return ticket;
        } else {
            if (staticToken == null) {
                return "".getBytes();
            }
            //进行密码和xteahaed进行加密;
            String decodePwd = CommonUtils.sha1(staticToken);
            String key = xxTeaHead + getUser();
            byte[] tokenAgain = XXTea.encrypt(decodePwd.getBytes(), key.getBytes());
            return tokenAgain;
        }
    }

    @Override
    public UdbProtoParser.TransMsgAck parseResultAck(byte[] data) {
        LogUtil.i(TAG, " parserResultAck  ");
        // Null or empty input returns null without calling the native parser.
        if (data == null || data.length <= 0) {
            LogUtil.e(TAG, "parseResultAck: no data!");
            return null;
        }
        //解析第一层,然后再去解析第2层
        UdbProtoParser.TransMsgAck udbProto = (UdbProtoParser.TransMsgAck) UdbProtoNative.nativeParse(data);

        LogUtil.e(TAG, " transMsgAck result  = %s ", udbProto.result.name());
        return udbProto;
    }

    @Override
    public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck ack) {
        // A missing ack or an empty inner payload yields null, which transResultData in turn maps
        // to null.
        if (ack == null || ack.trans_msg == null) {
            LogUtil.i(TAG, " udbLoginRes result == null ");
            return null;
        }
        //解析第二层
        UdbProtoParser.UdbLoginRes udbLoginRes = (UdbProtoParser.UdbLoginRes) UdbProtoNative.nativeProtocolParse(ack.trans_msg);
        LogUtil.e(TAG, " udbLoginRes resCode =  %s", udbLoginRes.resCode);
        LogUtil.i(TAG, " _login_data  = {%s} ", String.valueOf(udbLoginRes._login_data));
        return udbLoginRes;
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto protocol) {
        LogUtil.i(TAG, " transResult  ");
        // Rejects anything other than a UdbLoginRes, so a reply from another protocol gives null
        // rather than a partial ack.
        if (protocol == null || !(protocol instanceof UdbProtoParser.UdbLoginRes)) {
            LogUtil.i(TAG, " transResultData , loginAck  == null ");
            return null;
        }
        UdbProtoParser.UdbLoginRes udbLoginRes = (UdbProtoParser.UdbLoginRes) protocol;
        LoginAck loginAck = new LoginAck();
        if (udbLoginRes.context != null) {
            loginAck.context = CommonUtils.byteToString(udbLoginRes.context);
        }
        loginAck.resCode = udbLoginRes.resCode;
        if (udbLoginRes.reason != null) {
            loginAck.reason = CommonUtils.byteToString(udbLoginRes.reason);
        }
        int dynamicStra = udbLoginRes.dynamicStra;
        loginAck.dynamicStra = dynamicStra;
        if (udbLoginRes.extension != null) {
            loginAck.extension = CommonUtils.byteToString(udbLoginRes.extension);
        }
        loginAck.loginData = transLoginData(udbLoginRes);
        loginAck.jumpTokens = transToken(udbLoginRes);
        //nextNeedContent
        if (udbLoginRes.nextNeed != null) {
            LogUtil.e(TAG, " dynamicStra = %s ", dynamicStra);
            // Only bit 0 of the server's dynamicStra selects the picture-code decoder. For
            // example, 17 (16|1) gives 17 & 1 = 1 and takes this branch, while 16 gives 0 and the
            // nextNeed bytes are kept as text for the security-question case.
            if ((dynamicStra & 1) == 1) {
                LogUtil.e(TAG, "native parse next Need");
                UdbProtoParser.PPicCodeLoad picCodeLoad = (UdbProtoParser.PPicCodeLoad) UdbProtoNative.nativeParsePicCode(udbLoginRes.nextNeed);
                //图片验证码
                loginAck.nextNeedPicCode = transPicCode(picCodeLoad);
            } else {
                //secq    密保
                loginAck.nextNeedContext = CommonUtils.byteToString(udbLoginRes.nextNeed);
                LogUtil.e(TAG, "udbLoginRes.nextNeed = %s,  loginAck.nextNeedContext = %s ", udbLoginRes.nextNeed.length, loginAck.nextNeedContext);
            }
        }
        return loginAck;
    }

    /**
     * Copies the decoded picture-code challenge; the image bytes are kept as they are, while the
     * id and reason are converted to strings.
     */
    private LoginAck.PicCodeLoadAck transPicCode(UdbProtoParser.PPicCodeLoad picCodeLoad) {
        if (picCodeLoad == null) {
            LogUtil.i(TAG, " transPicCode , picCodeLoad  == null ");
            return null;
        }
        LoginAck.PicCodeLoadAck picCodeLoadAck = new LoginAck.PicCodeLoadAck();
        picCodeLoadAck.picCode = picCodeLoad._pic_code;
        picCodeLoadAck.picId = CommonUtils.byteToString(picCodeLoad._pic_id);
        picCodeLoadAck.reason = CommonUtils.byteToString(picCodeLoad._reason);
        return picCodeLoadAck;
    }

    /**
     * Returns null when the reply carries no login data, for example on a failed login, so callers
     * must check loginAck.loginData before use.
     */
    private LoginAck.LoginDataAck transLoginData(UdbProtoParser.UdbLoginRes udbLoginRes) {
        LogUtil.i(TAG, " transLoginData  begin");
        LoginAck.LoginDataAck loginDataAck;
        if (udbLoginRes._login_data != null) {
            LogUtil.i(TAG, " _login_data  = {%s} ", udbLoginRes._login_data.toString());
            loginDataAck = new LoginAck.LoginDataAck();
            loginDataAck.yyUid = udbLoginRes._login_data._yyuid;
            loginDataAck.yyId = udbLoginRes._login_data._yyid;
            LogUtil.i(TAG, "  loginDataAck.yyUid = %s,",loginDataAck.yyUid );
            loginDataAck.udbUid = udbLoginRes._login_data._udbuid;
            loginDataAck.passport = CommonUtils.byteToString(udbLoginRes._login_data._passport);
            loginDataAck.accessToken = CommonUtils.byteToString(udbLoginRes._login_data._accessToken);
            loginDataAck.accountInfo = CommonUtils.byteToString(udbLoginRes._login_data._accountInfo);
            loginDataAck.mobileMask = CommonUtils.byteToString(udbLoginRes._login_data._mobile_mask);
        } else {
            LogUtil.i(TAG, " transLoginData  loginDataAck == null ");
            return null;
        }
        return loginDataAck;
    }

    /**
     * Converts each jump token's byte fields to strings in server order; null from the parser
     * stays null, while an empty list gives an empty list.
     */
    private List<LoginAck.JumpTokenAck> transToken(UdbProtoParser.UdbLoginRes udbLoginRes) {
        List<LoginAck.JumpTokenAck> jumpTokens;
        if (udbLoginRes._jump_tokens != null) {
            int size = udbLoginRes._jump_tokens.size();
            LogUtil.i(TAG, " transLoginData_jump_tokens , list  size ==  " + size);
            jumpTokens = new ArrayList<LoginAck.JumpTokenAck>();
            for (int i = 0; i < size; i++) {
                UdbProtoParser.JumpToken jumpToken = udbLoginRes._jump_tokens.get(i);
                LoginAck.JumpTokenAck jumpTokenAck = new LoginAck.JumpTokenAck();
                jumpTokenAck.appId = CommonUtils.byteToString(jumpToken._appid);
                jumpTokenAck.reason = CommonUtils.byteToString(jumpToken._reason);
                jumpTokenAck.token = CommonUtils.byteToString(jumpToken._token);
                jumpTokenAck.result = jumpToken._result;
                jumpTokens.add(jumpTokenAck);
            }
        } else {
            LogUtil.i(TAG, " transLoginData , list == null ");
            return null;
        }
        return jumpTokens;
    }

    @Override
    public String getDataString() {
        String token = "";
        if (dynamicToken != null) {
            token = dynamicToken.toString();
        }
        // the static password is masked, this string goes to the log
        String dataString = String.format("context = %s,appId= %s,"
                        + "macAddress = %s,clientIp = %s,verInt = %s,verStr = %s,"
                        + "loginType = %s,dynamicStra = %s,user = %s,stt = %s,"
                        + "staticToken = %s,"
                        + "dynamicToken = %s", context,
                appId, macAddress, clientIp, verInt, verStr,
                loginType, dynamicStra, user, stt, "***", token);
        return dataString;
    }

    @Override
    public AccountData getAccountData(IUdbResult result) {
        // The account name and password always come from this request, so they are filled even
        // when the login result is absent or failed.
        AccountData accountData = new AccountData();
        accountData.accountName = getUser();
        accountData.loginType = getStt();
        // stt 0 means the static token is a plain password; otherwise it is stored as account
        // info, which the server's accountInfo overwrites below when login data is present.
        if (getStt() == 0) {
            accountData.pwd = staticToken;
        } else {
            accountData.accountInfo = staticToken;
        }
        // Without a LoginAck, or without login data in it, only the request-side fields are
        // returned and no login time is recorded.
        if (result == null || !(result instanceof LoginAck)) {
            return accountData;
        }
        LoginAck loginAck = (LoginAck) result;
        LoginAck.LoginDataAck loginData = loginAck.loginData;
        if (loginData == null) {
            return accountData;
        }
        accountData.mobilePhone = loginData.mobileMask;
        accountData.yyid = loginData.yyId;
        accountData.yyUid = loginData.yyUid;
        accountData.udbUid = loginData.udbUid;
        accountData.accountInfo = loginData.accountInfo;
        accountData.accessToken = loginData.accessToken;
        //本次登录成功
        accountData.last_loginTime = String.valueOf(System.currentTimeMillis());
        accountData.last_loginType = 0;//正常登录
        return accountData;
    }

    @Override
    public String toString4RepeatChecking() {
        // Object.toString gives the class name plus the identity hash, so each request instance
        // yields its own string and two separate requests never match in repeat checking.
        return super.toString();
    }

}
