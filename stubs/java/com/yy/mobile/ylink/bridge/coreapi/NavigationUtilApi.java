// Stand-in for the platform SDK's navigation API (com.yy.mobile.ylink.bridge.coreapi), which the app
// implements (NavigationUtilApiImpl). Only the members that callers in the build use are declared.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class NavigationUtilApi {

    public abstract void toJSSupportedWebView(Activity act, String url);

    /** The refresh and auto-finish options are the platform's own; the app's pages open the plain way. */
    public void toJSSupportedWebView(Activity act, String url, boolean showRefresh, boolean autoFinish) {
        toJSSupportedWebView(act, url);
    }

    /** The account's phone binding page; the host's account pages are not rebuilt. */
    public void toBindPhoneNumberActivity(android.content.Context context, boolean fromGift) {
    }
}
