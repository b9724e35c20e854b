/*
 * Holds one URL string given to the constructor in a public field that stays writable.
 */
package com.duowan.cydemex.common.event;

/**
 *
 * 当JS请求打开window后，需要主动通知上层
 */
public class JavaScripteProxyCallbacks_onOpenWindow_EventArgs {

    public String url;

    public JavaScripteProxyCallbacks_onOpenWindow_EventArgs(String url) {
        this.url = url;
    }
}
