/*
 * Answers the page's systemName request with the fixed text "Android", JSON-encoded.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:系统名称
 */
public class SystemName extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        // Unlike the other device methods, this one checks no web view, so the answer is given
        // even after the view is gone; the callback gets it single-quoted and the return is
        // unquoted.
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson("Android") + "'");
        }
        return AppJsonParser.toJson("Android");
    }

    @Override
    public String methodName() {
        return "systemName";
    }
}
