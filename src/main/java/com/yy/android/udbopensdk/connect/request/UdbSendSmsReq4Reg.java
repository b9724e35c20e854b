/*
 * Asks the registration module to send an SMS code to a phone number before registering, and
 * decodes the reply into a SendSmsCode4RegAck. getReqByteData passes the phone, device id, app id,
 * version strings, callback data and app type to the native encoder without any credential.
 * Replies take the same path as the other requests: parseResultAck unwraps the raw bytes,
 * parseResultData reads its trans_msg as UDBSendSmscodeRes4Reg, and transResultData converts the
 * byte fields to strings. getAccountData always returns null.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.SendSmsCode4RegAck;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;

public class UdbSendSmsReq4Reg implements ISocketParams {

    private final String TAG = UdbSendSmsReq4Reg.class.getSimpleName();

    /**
     * Device id, app id and version strings are read once when the instance is created; setters
     * can replace appType, deviceId and appId before sending.
     */
    private int appType = 2;
    private String deviceId = CommonUtils.getImei();
    private String appId = UdbConfig.INSTANCE.getAppId();
    private String sdkVerStr = UdbConfig.INSTANCE.getVerStr();
    private String protocolVer = UdbConfig.INSTANCE.getVerProto();

    /**
     * Must be set before getReqByteData; it is passed to the encoder as-is.
     */
    private String phone;
    private String callbackData = "";

    private String xxTeaHead = "4214c354df72c1f0d0b5cd221eb5aca6";
    /**
     * Public, static and not final, so one assignment changes the module for every instance; the
     * registration request class holds its own field with the same value.
     */
    public static String DST_MODULE = "flow_registerd";

    public UdbSendSmsReq4Reg() {
        super();
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCallbackData() {
        return callbackData;
    }

    public void setCallbackData(String callbackData) {
        this.callbackData = callbackData;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public byte[] getReqByteData() {
        // No credential is part of this request, only the phone and device and version fields.
        return UdbProtoNative.sendSmsReq4Reg(DST_MODULE, appId,
                deviceId, sdkVerStr, protocolVer, callbackData, phone, appType);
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
            // UDBSendSmscodeRes4Reg.
            resultData = (UdbProtoParser.UDBSendSmscodeRes4Reg) UdbProtoNative.nativeProtocolParse(transMsgAck.trans_msg);
            LogUtil.e(TAG, " UDBSendSmscodeRes4Reg resCode =  %s", ((UdbProtoParser.UDBSendSmscodeRes4Reg)resultData).resCode);
        } else {
            LogUtil.i(TAG, " UDBSendSmscodeRes4Reg result == null ");
        }

        return resultData;
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto resultData) {
        IUdbResult ack = null;
        // Null and any other result type both return null.
        if (resultData == null
                || !(resultData instanceof UdbProtoParser.UDBSendSmscodeRes4Reg)) {
            LogUtil.i(TAG, " transResultData , ack = null ");
            return null;
        }
        UdbProtoParser.UDBSendSmscodeRes4Reg result = (UdbProtoParser.UDBSendSmscodeRes4Reg) resultData;
        SendSmsCode4RegAck privateAck = new SendSmsCode4RegAck();
        // strSeq, reason and strCallBack become strings only when present, while resCode is always
        // copied.
        if (result.strSeq != null) {
            String strSeq = CommonUtils.byteToString(result.strSeq);
            privateAck.strSeq = strSeq;
        }
        privateAck.resCode = result.resCode;
        if (result.reason != null) {
            privateAck.reason = CommonUtils.byteToString(result.reason);
        }
        if (result.strCallBack != null) {
            privateAck.strCallBack = CommonUtils.byteToString(result.strCallBack);
        }
        ack = privateAck;
        LogUtil.e(TAG, " transResultData, rescode = %d, reason = %s, description = %s ", privateAck.resCode, privateAck.reason, privateAck.strCallBack);
        return ack;
    }

    @Override
    public String getDataString() {
        String body = String.format("deviceId[%s],callbackData[%s],phone[%s]", deviceId, callbackData, phone);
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
