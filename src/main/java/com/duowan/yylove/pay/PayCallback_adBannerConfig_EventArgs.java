/*
 * Event carrying the full list of parsed ad banners.
 */
package com.duowan.yylove.pay;

import java.util.List;

public class PayCallback_adBannerConfig_EventArgs {
    public List<AdBannerInfo> ads;

    public PayCallback_adBannerConfig_EventArgs(List<AdBannerInfo> ads) {
        this.ads = ads;
    }
}
