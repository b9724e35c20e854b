package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class LovePluginGiftProto$GiftPackItemInfo {
    public int propsId;
    public int count;
    public int expireCount;
    /**
     * expireDate stays a raw string. expireCount is kept apart from count, and both default to 0.
     */
    public String expireDate;

    @Override
    public String toString() {
        return "GiftPackItemInfo{" +
                "propsId=" + propsId +
                ", count=" + count +
                ", expireCount=" + expireCount +
                ", expireDate='" + expireDate + '\'' +
                '}';
    }
}
