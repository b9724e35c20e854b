package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GiftSendUser {
    public long uid; //	Long	请求参数(非空)用户uid
    public long yyno; //	Long	请求参数(非空)用户yyno
    public String nickName; //	String	请求参数(非空)用户昵称
    public String seatName;
    public String expand;


    /**
     * 复制一份用户信息
     */
    public LovePluginGiftProto$GiftSendUser copy() {
        // Shallow copy field by field, sharing the same immutable String instances. Any field
        // added later must also be copied here.
        LovePluginGiftProto$GiftSendUser giftSendUser = new LovePluginGiftProto$GiftSendUser();
        giftSendUser.uid = uid;
        giftSendUser.yyno = yyno;
        giftSendUser.nickName = nickName;
        giftSendUser.seatName = seatName;
        giftSendUser.expand = expand;
        return giftSendUser;
    }

    @Override
    public String toString() {
        return "GiftSendUser{" +
                "uid=" + uid +
                ", yyno=" + yyno +
                ", nickName='" + nickName + '\'' +
                ", seatName='" + seatName + '\'' +
                ", expand='" + expand + '\'' +
                '}';
    }
}
