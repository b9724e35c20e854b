/*
 * Holds one splash-screen entry that ProcessUtils.dealMarketScreenJson fills from the data.screen
 * keys.
 */
package com.duowan.cydemex.prelogin.preloginprocessmodel;

/**
 * 闪屏信息
 */
public class MarketScreen {
    // 闪屏图片URL
    public String imageUrl;

    public String title;

    public String market;

    public String startDate;

    public String endDate;

    public String pageUrl;

}
