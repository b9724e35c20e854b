package com.duowan.yylove.engagement.data;

/**
 * Holds only a public integer result code.
 */
public class GiftPayConfirmResult {
    public int code;
}
