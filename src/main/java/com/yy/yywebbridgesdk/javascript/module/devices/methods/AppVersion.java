/*
 * Answers the page's appVersion request with the local version name, minus its snapshot part as
 * VersionUtil defines it, read through the web view's context. The encoded name is passed
 * single-quoted to the JS callback if present and returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.VersionUtil;

import java.lang.ref.WeakReference;

/**
 * 设备信息:App版本
 */
public class AppVersion extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        // Without a live view there is no context, so an empty string is returned and no callback
        // fires.
        if (null == appView) {
            return "";
        }
        String version = VersionUtil.getLocalVer(appView.getActContext()).getVersionNameWithoutSnapshot();
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(version) + "'");
        }
        return AppJsonParser.toJson(version);
    }

    @Override
    public String methodName() {
        return "appVersion";
    }
}
