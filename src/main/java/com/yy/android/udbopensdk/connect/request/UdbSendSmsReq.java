/*
 * Builds an SMS-code send request for the lg_udb module, authenticated by staticToken, and decodes
 * the reply into a SendSmsCodeAck. getReqByteData looks up the local IP, then turns the token into
 * bytes according to stt: with stt 0 it hashes the token with CommonUtils.sha1 and encrypts the
 * hash with XXTea keyed by xxTeaHead plus the user name; with any other stt it sends the token's
 * raw bytes. An empty or null token skips the native encoder and yields a zero-length array.
 * Replies take the same parseResultAck, parseResultData, transResultData path as the other
 * requests, and getAccountData always returns null.
 */
package com.yy.android.udbopensdk.connect.request;

import android.text.TextUtils;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.SendSmsCodeAck;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.XXTea;

public class UdbSendSmsReq implements ISocketParams {

    private final String TAG = UdbSendSmsReq.class.getSimpleName();

    /**
     * No setter exists, so every request carries this fixed context string.
     */
    private String context = "UDBSendSmscodeReq";
    private String appId = "";
    private String macAddress;
    private String clientIp;
    private int verInt = 1;
    private String verStr = "";
    /**
     * Default user "guest"; while stt is 0 it is also appended to the encryption key, so changing
     * it changes the encrypted token bytes.
     */
    private String user = "guest";
    /**
     * 0 selects hashing and encryption of staticToken; any other value sends the token's bytes
     * unchanged.
     */
    private short stt = 0;
    /**
     * Must be non-empty, or getReqByteData returns an empty array instead of a request.
     */
    private String staticToken = "";
    private String extension = "";

    private String xxTeaHead = "4214c354df72c1f0d0b5cd221eb5aca6";
    private static final String DST_MODULE = "lg_udb";

    public UdbSendSmsReq() {
        super();
        // macAddress is filled from CommonUtils.getImei; the constructor also copies appId, verStr
        // and verInt from UdbConfig.
        this.macAddress = CommonUtils.getImei();
        appId = UdbConfig.INSTANCE.getAppId();
        this.setVerStr(UdbConfig.INSTANCE.getVerStr());
        this.setVerInt(UdbConfig.INSTANCE.getVerInt());
    }

    public String getContext() {
        return context;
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

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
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
        // The IP is looked up on every call and stored, so getDataString and getClientIp report
        // the address actually sent.
        String clientIpStr = CommonUtils.getLocalIpAddress();
        LogUtil.i(TAG, " login toSendSmsReq , clientIp = %s ", clientIpStr);
        this.setClientIp(clientIpStr);
        String dataString = getDataString();
        LogUtil.e(TAG, "dataString = %s ", dataString);
        byte[] tempbb = null;
        // TextUtils.isEmpty treats null and "" alike, so both take the error branch.
        if (!TextUtils.isEmpty(staticToken)) {
            // Raw token bytes are the default and are what gets sent when stt is non-zero.
            tempbb = staticToken.getBytes();
            if (stt == 0) {
                String pwdHash = CommonUtils.sha1(staticToken);
                String str = xxTeaHead;
                // With user "guest" the key is xxTeaHead followed by "guest", so the same token
                // encrypts differently for different users.
                str += getUser();
                tempbb = XXTea.encrypt(pwdHash.getBytes(), str.getBytes());
            }
            return UdbProtoNative.toSendSmsReq(getContext(), getAppId(),
                    getMacAddress(), DST_MODULE, clientIpStr,
                    getVerInt(), getVerStr(), getUser(), getStt(),
                    tempbb, getExtension());
        } else {
            LogUtil.e(TAG, " staticToken error ");
            // A zero-length array, not null, is returned, so callers receive an empty payload
            // rather than a null one.
            return ("").getBytes();
        }
    }

    @Override
    public UdbProtoParser.TransMsgAck parseResultAck(byte[] ackResultByte) {
        LogUtil.i(TAG, " UdbSendSmsAck parserResultAck  ");
        UdbProtoParser.TransMsgAck transMsgAck = null;
        // A null or empty reply returns null without calling the native parser.
        if (ackResultByte != null && ackResultByte.length > 0) {
            transMsgAck = (UdbProtoParser.TransMsgAck) UdbProtoNative.nativeParse(
                    ackResultByte);
        } else {
            LogUtil.e(TAG, "parseResultAck: no data!");
        }
        return transMsgAck;
    }

    @Override
    public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck transMsgAck) {
        UdbProtoParser.UdbProto udbProto = null;
        if (transMsgAck != null && transMsgAck.trans_msg != null) {
            // The cast throws ClassCastException if the native parser returns a message other than
            // UDBSendSmscodeRes.
            udbProto = (UdbProtoParser.UDBSendSmscodeRes) UdbProtoNative.nativeProtocolParse(
                    transMsgAck.trans_msg);
        } else {
            LogUtil.i(TAG, " UDBSendSmscodeRes result == null ");
        }
        return udbProto;
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto udbProto) {
        IUdbResult ack = null;
        // instanceof is false for null, so a missing or foreign result lands in the else branch
        // and returns null.
        if (udbProto instanceof UdbProtoParser.UDBSendSmscodeRes) {
            UdbProtoParser.UDBSendSmscodeRes result = (UdbProtoParser.UDBSendSmscodeRes) udbProto;
            SendSmsCodeAck localAck = new SendSmsCodeAck();
            // resCode is always copied; the context, extension and reason bytes become strings
            // only when present.
            localAck.resCode = result._rescode;
            if (result._context != null) {
                String context = CommonUtils.byteToString(result._context);
                localAck.context = context;
            }
            if (result._extension != null) {
                String extension = CommonUtils.byteToString(result._extension);
                localAck.extension = extension;
            }
            if (result._reason != null) {
                String reason = CommonUtils.byteToString(result._reason);
                localAck.reason = reason;
            }
            ack = localAck;
        } else {
            LogUtil.i(TAG, " sendSmsCodeAck  ResultData == null ");
            return null;
        }
        return ack;
    }

    @Override
    public String getDataString() {
        // the static token is a credential, so only show whether it is set
        String body = String.format("context = %s,appId= %s,macAddress = %s,clientIp = %s,verInt = %s,verStr = %s,"
                        + "user = %s,stt = %s,staticToken = %s",
                context, appId, macAddress, clientIp, verInt, verStr, user, stt,
                TextUtils.isEmpty(staticToken) ? staticToken : "***");
        return body;
    }

    @Override
    public String toString4RepeatChecking() {
        // Object.toString is built from the class name and identity hash code, so the key follows
        // this instance, not its fields.
        return super.toString();
    }

    @Override
    public AccountData getAccountData(IUdbResult ack) {
        // This request produces no account data.
        return null;
    }

}
