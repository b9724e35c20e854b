package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class LovePluginGiftProto$GiftSendMultiAck {
    public int result; // 应答参数(非空)
    public long uid; // 应答参数(非空)
    public long propsId;// 请求参数(非空)
    public int appid;
    public String message;
    public LovePluginGiftProto$GiftSendUser senderUserInfo;
    /**
     * This ack has one sender and a list of receivers, where GiftSendAck has single receiver
     * fields.
     */
    public List<LovePluginGiftProto$GiftSendUser> recverUserInfos;
    public int count; //	Integer	请求参数(非空)礼物数量
    public String expand;
}
