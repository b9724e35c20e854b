package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * Common header fields inherited by every request and response type below.
 */
@DontProguardClass
public class LovePluginGiftProto$BaseRequest {

    public int version = 1;
    public int cmd;
    public long uid;
    public long seq;
    public long appId;
    public String clientVersion;

}
