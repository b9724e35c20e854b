/*
 * Answers the page's appBuild request with the build version VersionUtil reads from the web view's
 * context. The JSON text goes to the JS callback wrapped in single quotes, when a callback exists,
 * and is also returned unwrapped.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.VersionUtil;

import java.lang.ref.WeakReference;

/**
 * 设备信息:App构建版本
 */
public class AppBuild extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        // The view is held weakly; once it is collected, nothing is read and the callback is
        // skipped.
        if (null == appView) {
            return "";
        }
        String version = String.valueOf(VersionUtil.getSvnBuildVersion(appView.getActContext()));
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(version) + "'");
        }
        return AppJsonParser.toJson(version);
    }

    @Override
    public String methodName() {
        return "appBuild";
    }
}
