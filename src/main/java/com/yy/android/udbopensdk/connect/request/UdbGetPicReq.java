/*
 * Packs a picture-code request from its public fields with the native codec and turns a decoded
 * GetPicCodeRes into a GetPicCodeAck; because it logs nobody in, getAccountData returns null.
 */
package com.yy.android.udbopensdk.connect.request;

import com.yy.android.udbopensdk.UdbProtoNative;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;

/**
 * Asks the server for a new picture code (the identify code shown at login).
 */
public class UdbGetPicReq extends UdbTransReq {

    public static String DST_MODULE = "lg_udb_mob";

    /**
     * Empty by default; the ack's strSeq is decoded from the answer so that it can be matched.
     */
    public String strSeq = "";
    public int uPicCodeType;
    public long uYyuid;
    public String strExtraData = "";

    @Override
    public byte[] getReqByteData() {
        return UdbProtoNative.toGetPicReq(DST_MODULE, appId, deviceId, strSeq, uPicCodeType, uYyuid, strExtraData);
    }

    @Override
    public IUdbResult transResultData(UdbProtoParser.UdbProto udbProto) {
        if (!(udbProto instanceof UdbProtoParser.GetPicCodeRes)) {
            return null;
        }
        UdbProtoParser.GetPicCodeRes result = (UdbProtoParser.GetPicCodeRes) udbProto;
        GetPicCodeAck ack = new GetPicCodeAck();
        ack.resCode = result.resCode;
        // Unlike the other requests, these fields are converted without null checks, so how
        // byteToString treats null decides what a missing field becomes.
        ack.strSeq = CommonUtils.byteToString(result.strSeq);
        ack.reason = CommonUtils.byteToString(result.reason);
        ack.picId = CommonUtils.byteToString(result.picId);
        // picData is copied only when present, leaving the ack's empty array otherwise.
        if (result.picData != null) ack.picData = result.picData;
        ack.strExtraData = CommonUtils.byteToString(result.strExtraData);
        return ack;
    }

    @Override
    public String getDataString() {
        return String.format("strSeq = %s, picCodeType = %d, yyuid = %d, extra = %s", strSeq, uPicCodeType, uYyuid,
                strExtraData);
    }

    @Override
    public AccountData getAccountData(IUdbResult ack) {
        return null;
    }
}
