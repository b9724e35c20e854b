package com.cydemex.mobile.gift.model;

import androidx.annotation.Nullable;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;

/**
 * 礼物横幅信息
 */
@DontProguardClass
public class LovePluginGiftProto$GiftBannerInfo implements Serializable {
    public String bannerBg; //  背景图
    public String bannerContent;//  横幅内容
    public int type; // 1-weburl
    public String url; // win 底调url
    public int winType; //1: 底调webview； 2：中间webview
    public boolean winTitleBar; //webview是否显示titlebar
    /**
     * extra may be null, so null-check it before reading its size fields.
     */
    @Nullable
    public LovePluginGiftProto$GiftBannerInfoExtra extra;

    @Override
    public String toString() {
        // extra is printed through its own toString, or as "null" when absent.
        return "GiftBannerInfo{" +
                "bannerBg='" + bannerBg + '\'' +
                ", bannerContent='" + bannerContent + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", winType=" + winType +
                ", winTitleBar=" + winTitleBar +
                ", extra=" + extra +
                '}';
    }
}
