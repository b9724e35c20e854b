package com.cydemex.mobile.gift.model;

import NorneRiaParams.GiftSendParam;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$SendingGiftWrapper {
    /**
     * type is 0 and mParam is null until a caller sets both.
     */
    public int type;
    /**
     * 发送礼物的参数
     */
    public GiftSendParam mParam;
}
