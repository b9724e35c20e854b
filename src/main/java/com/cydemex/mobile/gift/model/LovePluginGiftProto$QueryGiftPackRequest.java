package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$QueryGiftPackRequest extends LovePluginGiftProto$BaseRequest {
    long sid;//	Long	请求参数(非空)
    long ssid;//	Long	请求参数(非空)
    /**
     * This type differs from QueryGiftPackageRequest only by usedChannel, which defaults to 0.
     */
    int usedChannel;// Int	请求参数(非空) // 默认值 0
}
