package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GetAnchorContractRequest extends LovePluginGiftProto$BaseRequest {
    long anchorUid;
    /**
     * sid stays 0 unless the caller assigns it.
     */
    long sid = 0;
}
