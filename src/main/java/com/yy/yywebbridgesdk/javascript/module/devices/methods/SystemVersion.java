/*
 * Answers the page's systemVersion request with the Android release string Build.VERSION.RELEASE,
 * JSON-encoded. It is passed single-quoted to the JS callback if one exists and returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import android.os.Build;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:系统版本
 */
public class SystemVersion extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        // The release string does not need the view, but a collected view still ends the call with
        // an empty string and no callback.
        if (appView == null) {
            return "";
        }
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(Build.VERSION.RELEASE) + "'");
        }
        return AppJsonParser.toJson(Build.VERSION.RELEASE);
    }

    @Override
    public String methodName() {
        return "systemVersion";
    }
}
