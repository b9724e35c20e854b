/*
 * Plain data holder for one banner: a title and image, a channel pair (sid, ssid) or a url, and an
 * int type for which the TYPE_ constants give values.
 */
package com.duowan.cydemex.home.banner;

public class Banner {

    /**
     * 主播频道
     */
    public static final int TYPE_CHANNEL     = 1;

    /**
     * 外部网页
     */
    public static final int TYPE_WEB         = 2;

    /**
     * 外部网页 ，需要授权
     */
    public static final int TYPE_WEB_NEED_AUTH = 3;

    /**
     * 跳转 webview 下载页面
     */
    public static final int TYPE_DOWNLOAD_APP = 4;
    public String title;
    public long ssid;
    public long sid;
    public String url;
    public String image;
    public int type;
}
