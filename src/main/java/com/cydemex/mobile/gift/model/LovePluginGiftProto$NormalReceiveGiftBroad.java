package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * The ids and the count default to 0 when the broadcast omits them.
 */
@DontProguardClass
public class LovePluginGiftProto$NormalReceiveGiftBroad {
    public long fromUid; // 赠送者uid
    public long toUid;  //接受礼物用户uid
    public String toName;  //收礼物的名字
    public String fromName;  //送礼物的名字
    public int propsId;  //礼物的id
    public int giftCount;  //礼物的数量




}
