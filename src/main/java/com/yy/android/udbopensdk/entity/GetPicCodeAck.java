package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * A new picture code from the server, for the request with the same strSeq.
 */
public class GetPicCodeAck implements IUdbResult {

    public int resCode;
    public String strSeq = "";
    public String reason = "";
    public String picId = "";
    public byte[] picData = new byte[0];
    public String strExtraData = "";
}
