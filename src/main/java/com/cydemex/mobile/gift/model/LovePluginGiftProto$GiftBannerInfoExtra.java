package com.cydemex.mobile.gift.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class LovePluginGiftProto$GiftBannerInfoExtra implements Serializable {
    /**
     * All three default to 0.0 when absent, so guard any division by them.
     */
    public double winRadio; // win宽高比
    public double w;//像素
    public double h;

    @Override
    public String toString() {
        return "GiftBannerInfoExtra{" +
                "winRadio=" + winRadio +
                ", w=" + w +
                ", h=" + h +
                '}';
    }
}
