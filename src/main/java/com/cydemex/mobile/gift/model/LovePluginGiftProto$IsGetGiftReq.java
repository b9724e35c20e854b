package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$IsGetGiftReq extends LovePluginGiftProto$BaseRequest {
    long ssid;//	Long	请求参数(非空)
    String  ticket = "";  //String 请求参数(非空)
    long sid;//	Long	请求参数(非空)
    int usedChannel;//	Int	请求参数(非空)（默认值：0）
    /**
     * propsIds starts as an empty list, so callers can add ids without creating it first.
     */
    List<Long> propsIds = new ArrayList<>();
}
