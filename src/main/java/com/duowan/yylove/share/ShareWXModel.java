package com.duowan.yylove.share;

/**
 * WeChat side of sharing and sign-in.
 */
public class ShareWXModel {

    /** The app's id at WeChat, sent with a WeChat sign-in. */
    public static final String appIdWeXin = "0";
}
