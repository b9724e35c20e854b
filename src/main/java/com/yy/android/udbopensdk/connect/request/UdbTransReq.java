/*
 * Base request class. Its fields hold the client's app id, device id and versions, read when each
 * request object is created. Its two ISocketParams parse steps unpack an answer: first the
 * envelope with nativeParse, then the envelope's trans_msg with nativeProtocolParse. Subclasses
 * build the request bytes and convert the protocol object.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbConfig;
import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.connect.ISocketParams;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;

/**
 * What the sms-login and picture-code requests share: the client's ids, and unpacking the
 * answer's envelope and the protocol inside it with the native codec.
 */
abstract class UdbTransReq implements ISocketParams {

    protected final String TAG = getClass().getSimpleName();

    protected String appId = UdbConfig.INSTANCE.getAppId();
    protected String deviceId = CommonUtils.getImei();
    protected String sdkVerStr = UdbConfig.INSTANCE.getVerStr();
    protected String protocolVer = UdbConfig.INSTANCE.getVerProto();

    @Override
    public UdbProtoParser.TransMsgAck parseResultAck(byte[] ackResultByte) {
        if (ackResultByte == null || ackResultByte.length == 0) {
            LogUtil.e(TAG, "parseResultAck: no data!");
            return null;
        }
        // The cast throws ClassCastException if the codec returns another IProto type.
        return (UdbProtoParser.TransMsgAck) UdbProtoNative.nativeParse(ackResultByte);
    }

    @Override
    public UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck transMsgAck) {
        if (transMsgAck == null || transMsgAck.trans_msg == null) {
            LogUtil.i(TAG, " parseResultData, no trans_msg ");
            return null;
        }
        return UdbProtoNative.nativeProtocolParse(transMsgAck.trans_msg);
    }

    @Override
    public String toString4RepeatChecking() {
        // Two requests clash when their log strings match, so every field in getDataString counts
        // toward the repeat check.
        return getDataString();
    }
}
