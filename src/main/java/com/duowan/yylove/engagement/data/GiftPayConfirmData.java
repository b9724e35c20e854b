/*
 * Plain holder of a result code, display message, url key, url type and callback address.
 */
package com.duowan.yylove.engagement.data;

public class GiftPayConfirmData {
    public int code;
    public String displayMessage;
    public String urlKey;
    public String urlType;
    public String callbackAddr;
}
