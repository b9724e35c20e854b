package com.duowan.yylove.share;

/**
 * Sina Weibo side of sharing and sign-in.
 */
public class ShareWBModel {

    /** The app's key at Sina Weibo, sent with a Weibo sign-in. */
    public static final String appKeySina = "0";
}
