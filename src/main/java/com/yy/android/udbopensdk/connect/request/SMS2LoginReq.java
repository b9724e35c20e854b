/*
 * Builds an sms-code login request and converts its answer. getReqByteData packs the mobile, sms
 * code, optional picture code and callback data with the native codec. transResultData turns a
 * decoded UdbLoginRes2 into an SMS2LoginResAck, and getAccountData takes the logged-in account
 * from that ack. The setters must run before getReqByteData, because the bytes are built from the
 * fields at call time.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.SMS2LoginResAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;

/**
 * Logs in with a mobile number and the sms code sent to it (and a picture code when asked).
 */
public class SMS2LoginReq extends UdbTransReq {

    /**
     * Public and not final, so any code can change the target module for all later requests.
     */
    public static String DST_MODULE = "lg_udb_mob";

    private String mobile;
    private String smscode;
    /**
     * Empty by default, so the native builder gets strings rather than null when no picture code
     * was asked for.
     */
    private String pic_id = "";
    private String pic_code = "";
    private String callback_data = "";

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setPic_id(String pic_id) {
        this.pic_id = pic_id;
    }

    public void setPic_code(String pic_code) {
        this.pic_code = pic_code;
    }

    public void setCallback_data(String callback_data) {
        this.callback_data = callback_data;
    }

    @Override
    public byte[] getReqByteData() {
        return UdbProtoNative.toSMS2LoginReq(DST_MODULE, appId, deviceId, sdkVerStr, protocolVer, mobile, smscode,
                pic_id, pic_code, callback_data);
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto udbProto) {
        // Null or any other protocol type yields null rather than a failed cast.
        if (!(udbProto instanceof UdbProtoParser.UdbLoginRes2)) {
            return null;
        }
        UdbProtoParser.UdbLoginRes2 result = (UdbProtoParser.UdbLoginRes2) udbProto;
        SMS2LoginResAck ack = new SMS2LoginResAck();
        ack.resCode = result.resCode;
        ack.yyuid = result.yyuid;
        ack.picData = result.picData;
        // Optional byte fields are converted only when present; absent ones keep whatever
        // SMS2LoginResAck starts them with.
        if (result.context != null) ack.context = CommonUtils.byteToString(result.context);
        if (result.reason != null) ack.reason = CommonUtils.byteToString(result.reason);
        if (result.description != null) ack.description = CommonUtils.byteToString(result.description);
        if (result.extension != null) ack.extension = CommonUtils.byteToString(result.extension);
        if (result.picId != null) ack.picId = CommonUtils.byteToString(result.picId);
        if (result.callbackData != null) ack.callbackData = CommonUtils.byteToString(result.callbackData);
        UdbProtoParser.LoginData2 data = result.loginData;
        if (data != null) {
            SMS2LoginResAck.LoginDataAck loginData = new SMS2LoginResAck.LoginDataAck();
            loginData.yyid = data.yyid;
            loginData.udbuid = data.udbuid;
            loginData.passport = CommonUtils.byteToString(data.passport);
            // The access token is decoded as ISO-8859-1, which maps each byte to exactly one char,
            // so the raw token bytes survive the conversion; the other fields use the one-argument
            // byteToString.
            loginData.accessToken = CommonUtils.byteToString(data.accessToken, "iso8859-1");
            loginData.accountInfo = CommonUtils.byteToString(data.accountInfo);
            loginData.cookie = CommonUtils.byteToString(data.cookie);
            // ticket and yyCookie stay raw bytes and are copied only when non-null.
            if (data.ticket != null) loginData.ticket = data.ticket;
            if (data.yyCookie != null) loginData.yyCookie = data.yyCookie;
            ack.loginData = loginData;
        }
        return ack;
    }

    @Override
    public String getDataString() {
        return String.format("appId = %s, deviceId = %s, mobile = %s, picId = %s, callbackData = %s", appId,
                deviceId, mobile, pic_id, callback_data);
    }

    /** The account that the sms login logged in, as the login requests keep it. */
    @Override
    public AccountData getAccountData(IUdbResult ack) {
        AccountData accountData = new AccountData();
        // The mobile is the fallback name, kept when the answer is not an SMS2LoginResAck or
        // carries no login data.
        accountData.accountName = mobile;
        if (ack instanceof SMS2LoginResAck) {
            SMS2LoginResAck loginAck = (SMS2LoginResAck) ack;
            accountData.yyUid = loginAck.yyuid;
            if (loginAck.loginData != null) {
                // Set only when login data arrived, as the local clock's milliseconds written as
                // decimal text.
                accountData.last_loginTime = String.valueOf(System.currentTimeMillis());
                accountData.udbUid = loginAck.loginData.udbuid;
                accountData.yyid = loginAck.loginData.yyid;
                accountData.accountInfo = loginAck.loginData.accountInfo;
                accountData.accessToken = loginAck.loginData.accessToken;
                // Once login data is present, the passport replaces the mobile as the account
                // name.
                accountData.accountName = loginAck.loginData.passport;
            }
        }
        return accountData;
    }
}
