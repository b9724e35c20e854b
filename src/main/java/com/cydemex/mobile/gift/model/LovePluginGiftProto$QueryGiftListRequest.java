package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$QueryGiftListRequest extends LovePluginGiftProto$BaseRequest {
    long ssid;//	Long	请求参数(非空)
    String lastMd5Hash;//	String	请求参数(非空)之前保存的md5值（第一次拉取为空)
    long sid;//	Long	请求参数(非空)
    int usedChannel;//	Int	请求参数(非空)（默认值：0）
    /**
     * All fields are package-private, so only code in this package fills them.
     */
    String expand; //扩展字段
}
