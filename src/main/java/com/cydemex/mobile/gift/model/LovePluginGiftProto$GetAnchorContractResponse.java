package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * This response reuses the request header, so cmd, uid and seq come back with the result.
 */
@DontProguardClass
public class LovePluginGiftProto$GetAnchorContractResponse extends LovePluginGiftProto$BaseRequest {
    public String message = "";
    public int result;
    public long contractSid;
    public long contractAsid;
    public long anchorUid;
}
