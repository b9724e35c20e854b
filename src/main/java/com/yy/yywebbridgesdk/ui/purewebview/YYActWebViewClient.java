package com.yy.yywebbridgesdk.ui.purewebview;

import android.webkit.WebViewClient;

/**
 * Web client of the bridge's web views. onAddJavascriptInterface is called once the client is
 * set on a view: it binds the view's bridge interface, and subclasses add their own after it.
 */
public class YYActWebViewClient extends WebViewClient {

    public void onAddJavascriptInterface(YYActWebView webView) {
        webView.bindJavascriptInterfaces();
    }
}
