// Stand-in for the platform SDK's web view access contract (com.yy.mobile.js.webapi).
package com.yy.mobile.js.webapi;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewApi {

    WebView getWebView();

    void addJavascriptInterface(Object object, String interfaceName);

    void loadUrl(String url);

    void setWebViewClient(WebViewClient client);

    void setWebChromeClient(WebChromeClient client);
}
