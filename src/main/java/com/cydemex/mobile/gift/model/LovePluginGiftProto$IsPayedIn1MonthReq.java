package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$IsPayedIn1MonthReq extends LovePluginGiftProto$BaseRequest {
    /**
     * ticket starts empty, and sid and ssid stay 0 until assigned.
     */
    String  ticket = "";  //String 请求参数(非空)
    long sid;//	Long	请求参数(非空)
    int usedChannel;//	Int	请求参数(非空)（默认值：0）
    long ssid;//	Long	请求参数(非空)
}
