/*
 * Plain data for one home-screen banner: its image, title, optional apk value and a link whose
 * type field is compared against the four TYPE_ constants, with sid, ssid or url as target.
 */
package com.duowan.cydemex.main.data;

/**
 * 主界面广告位
 */
public class Banner {
    public String imgUrl;
    public String title;
    public LinkValue linkValue;
    public String apk;

    public static class LinkValue {
        /**
         * The type field is expected to hold one of these values.
         */
        public static final int TYPE_CHANNEL = 1;
        public static final int TYPE_WEB = 2;
        public static final int TYPE_WEB_NEED_AUTH = 3;
        public static final int TYPE_DOWNLOAD_APP = 4;

        public int type;
        public long sid;
        public long ssid;
        public String url;
    }
}
