package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class LovePluginGiftProto$GiftPriceInfo implements Serializable {
    public int currencyAmount;  //价格
    /**
     * PropInfo.getCurrencyAmount prefers the entry whose currencyType is 32.
     */
    public int currencyType;// 货币类型
}
