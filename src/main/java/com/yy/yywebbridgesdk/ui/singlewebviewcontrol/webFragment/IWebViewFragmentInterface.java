/*
 * Describes a fragment that hosts a WebView: it holds a URL and an event listener, exposes the
 * WebView, runs JavaScript and toggles pull-to-refresh.
 */
package com.yy.yywebbridgesdk.ui.singlewebviewcontrol.webFragment;

import android.webkit.WebView;

public interface IWebViewFragmentInterface {

    void setWebViewEventLister(IWebViewEventListener iWebViewEventListener);

    IWebViewEventListener getWebViewEventLister();

    String getUrl();

    void setUrl(String url);

    void setUrl(String url, boolean isUseORMAM);

    WebView getWebView();

    void loadJavaScript(String jsScript);

    void setEnablePullRefresh(boolean enable);
}
