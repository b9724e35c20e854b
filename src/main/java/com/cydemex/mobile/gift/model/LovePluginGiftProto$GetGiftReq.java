package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GetGiftReq extends LovePluginGiftProto$BaseRequest {
    int propsId;//	Long	请求参数(非空)
    long ssid;//	Long	请求参数(非空)
    /**
     * ticket starts as an empty string, and the numeric fields start at zero.
     */
    String ticket = "";  //String 请求参数(非空)
    long sid;//	Long	请求参数(非空)
    int usedChannel;//	Int	请求参数(非空)（默认值：0）
}
