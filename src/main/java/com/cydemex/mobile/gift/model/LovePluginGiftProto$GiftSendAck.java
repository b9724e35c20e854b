package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GiftSendAck {
    public int result; // 应答参数(非空)
    public long propsId;// 请求参数(非空)
    public int appid;
    public int count;
    public long seq;

    public long  senderimid;                    //   送礼者yymobile的id（公聊里的from）
    public long  senderuid;                     //   送礼者的yyno
    public String sendernickname;               //   送礼者的昵称
    public long   recverimid;                   //   主播的yymobile id (公聊里的to)
    public long   recveruid;                    //   主播的yyno
    public String recvernickname;               //   主播的昵称

    /**
     * The realRecver fields are kept apart from the recver fields, so one ack can name two
     * receivers.
     */
    public long  realRecverimid;     //  真实用户的IM ID
    public long  realRecveruid;      //  真实用户UID
    public String realRecvernickname; //  真实用户昵称
    public long uid;

    public String message;
    public String expand;


    /**
     * Only result, the ids, seq and message are logged; nicknames and user ids are left out.
     */
    @Override
    public String toString() {
        return "GiftSendAck{" +
                "result=" + result +
                ", propsId=" + propsId +
                ", appid=" + appid +
                ", seq=" + seq +
                ", message='" + message + '\'' +
                '}';
    }
}
