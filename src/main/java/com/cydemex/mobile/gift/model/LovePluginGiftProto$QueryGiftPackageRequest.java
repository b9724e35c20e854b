package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * Same as QueryGiftPackRequest but without usedChannel: only sid and ssid.
 */
@DontProguardClass
public class LovePluginGiftProto$QueryGiftPackageRequest extends LovePluginGiftProto$BaseRequest {
    long sid;//	Long	请求参数(非空)
    long ssid;//	Long	请求参数(非空)
}
