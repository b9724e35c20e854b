/*
 * Packs a request for a login sms code from the mobile and callback data with the native codec. It
 * turns a decoded UDBSendSmscodeRes2 into a SendSMS4LoginResAck that holds the result code and
 * texts. It logs nobody in, so getAccountData returns null; setMobile must come before
 * getReqByteData.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.SendSMS4LoginResAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;

/**
 * Asks the server to send a login sms code to a mobile number.
 */
public class sendSMS4LoginReq extends UdbTransReq {

    public static String DST_MODULE = "lg_udb_mob";

    private String mobile;
    /**
     * Empty by default, so the native builder gets a string even when no callback data is set.
     */
    private String callback_data = "";

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCallback_data(String callback_data) {
        this.callback_data = callback_data;
    }

    @Override
    public byte[] getReqByteData() {
        return UdbProtoNative.toSendSMS4LoginReq(DST_MODULE, appId, deviceId, sdkVerStr, protocolVer, mobile,
                callback_data);
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto udbProto) {
        // Null or any other protocol type gives null.
        if (!(udbProto instanceof UdbProtoParser.UDBSendSmscodeRes2)) {
            return null;
        }
        UdbProtoParser.UDBSendSmscodeRes2 result = (UdbProtoParser.UDBSendSmscodeRes2) udbProto;
        SendSMS4LoginResAck ack = new SendSMS4LoginResAck();
        ack.resCode = result.resCode;
        // Absent optional fields are skipped, leaving the ack's own values.
        if (result.context != null) ack.context = CommonUtils.byteToString(result.context);
        if (result.reason != null) ack.reason = CommonUtils.byteToString(result.reason);
        if (result.description != null) ack.description = CommonUtils.byteToString(result.description);
        if (result.extension != null) ack.extension = CommonUtils.byteToString(result.extension);
        return ack;
    }

    @Override
    public String getDataString() {
        // Also the repeat-check key inherited from UdbTransReq, so two sends to the same mobile
        // with the same callback data clash.
        return String.format("appId = %s, deviceId = %s, mobile = %s, callbackData = %s", appId, deviceId, mobile,
                callback_data);
    }

    @Override
    public AccountData getAccountData(IUdbResult ack) {
        return null;
    }
}
