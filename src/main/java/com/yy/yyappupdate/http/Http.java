/*
 * A static front door to the HttpService singleton, so callers need not reference the enum
 * instance.
 */
package com.yy.yyappupdate.http;

public final class Http {

    /**
     * Runs on the caller's thread and needs no initService call.
     */
    public static void get(String url, HttpService.onHttpConnectListener listener) {
        HttpService.INSTANCE.get(url, listener);
    }

    public static void get(String[] urls, HttpService.onHttpConnectListener listener) {
        HttpService.INSTANCE.get(urls, listener);
    }

    /**
     * Needs HttpService.initService first or throws IllegalStateException.
     */
    public static void getAsync(String[] urls, HttpService.onHttpConnectListener listener) {
        HttpService.INSTANCE.getAsync(urls, listener);
    }

    public static void downloadAsync(String[] urls, String tmpFilePath, HttpService.onHttpConnectListener listener) {
        HttpService.INSTANCE.downloadAsync(urls, tmpFilePath, listener);
    }

    public static void download(String[] urls, String tmpFilePath, HttpService.onHttpConnectListener listener) {
        HttpService.INSTANCE.download(urls, tmpFilePath, listener);
    }
}
