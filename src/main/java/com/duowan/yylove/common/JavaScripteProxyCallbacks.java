/*
 * Listener types that JavascriptProxy looks up in NotificationCenter to ask observers to open a
 * URL or close the current web window.
 */
package com.duowan.yylove.common;

/**
 * Javascript 回调接口
 */
public interface JavaScripteProxyCallbacks {
    /**
     * 打开窗口
     */
    interface OnOpenWindowCallback {
        void onOpenWindow(String url);
    }

    /**
     * 关闭Web
     */
    interface OnCloseWindowCallback {
        void onCloseWindow();
    }
}
