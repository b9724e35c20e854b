package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 礼物次数信息
 */
@DontProguardClass
public class LovePluginGiftProto$GiftNumber implements Serializable {

    public String number;
    public String desc;
    public String priority; // 1. 默认不传或传0，该礼物次数按照num字段升序排序； 2. 传1，无论num字段值如何，该次数永远排列于普通次数(priority为0)之前；3.传2，永远排列于普通次数之后。
    /**
     * comboCnt defaults to "1" and, like number and priority, is a string.
     */
    public String comboCnt = "1";
}
