package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.parser.UdbProtoParser;

/**
 * One request to the account server: its bytes, and the three steps that turn the answer's
 * bytes into the SDK's result (the ack envelope, the protocol inside it, the result entity).
 */
public interface ISocketParams {

    byte[] getReqByteData();

    UdbProtoParser.TransMsgAck parseResultAck(byte[] ackResultByte);

    UdbProtoParser.UdbProto parseResultData(UdbProtoParser.TransMsgAck transMsgAck);

    IUdbResult transResultData(UdbProtoParser.UdbProto udbProto);

    /** The request's fields for the log. */
    String getDataString();

    /** Equal for two requests that must not run at the same time. */
    String toString4RepeatChecking();

    /** The account that a successful answer logs in, or null. */
    AccountData getAccountData(IUdbResult ack);
}
