/*
 * Plain holder for one ad banner's image and link target.
 */
package com.duowan.yylove.pay;

public class AdBannerInfo {
    public String image;
    public String url;
}
