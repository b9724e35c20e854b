package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$SendGiftMultipleRequest extends LovePluginGiftProto$BaseRequest {
    long sid;//	Long	请求参数(非空)
    long ssid;//	Long	请求参数(非空)
    int usedChannel;//	Int	请求参数(非空)（默认值：0）
    long propsId;//	Long	请求参数(非空)
    int count;//	Integer	请求参数(非空)礼物数量
    /**
     * comboCnt has no initializer here and starts at 0, unlike SendGiftRequest, where it starts at
     * 1.
     */
    int comboCnt; // 请求参数
    LovePluginGiftProto$GiftSendUser senderUserInfo;//	Object	请求参数(非空)发送者用户信息
    List<LovePluginGiftProto$GiftSendUser> recverUserInfos;//	Array	请求参数(非空)接收用户信息
    String expand;//	String	请求参数(非空)
    String payGateOrderId;//	String
}
