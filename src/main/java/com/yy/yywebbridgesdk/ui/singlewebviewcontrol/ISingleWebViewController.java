/*
 * Shows and closes web content under a caller-chosen key, either as an embedded view or as a
 * dialog. The overloads differ only in how many size and margin values they pass, and destroy
 * tears everything down.
 */
package com.yy.yywebbridgesdk.ui.singlewebviewcontrol;

public interface ISingleWebViewController {

    void destroy();

    void showWebView(String key, WebUIType webUIType, String url, int width, int height, int leftMargin, int topMargin, int rightMargin, int bottomMargin);

    void showWebView(String key, WebUIType webUIType, String url);

    void showWebView(String key, WebUIType webUIType, String url, int width, int height);

    void showWebView(String key, WebUIType webUIType, String url, int width, int height, int rightMargin, int bottomMargin);

    void closeWebView(String key);

}
