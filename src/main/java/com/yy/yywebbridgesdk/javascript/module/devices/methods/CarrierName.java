/*
 * Answers the page's carrierName request with DeviceModule.getIsTypeName for the web view's
 * context. The JSON-encoded name is handed single-quoted to the JS callback when one exists and is
 * also returned unquoted, so callers may use either path.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.module.devices.DeviceModule;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:电信运行商名字
 */
public class CarrierName extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        // A collected web view leaves no context to query, so the result is an empty string and
        // the callback is not called.
        if (null == appView) {
            return "";
        }
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(DeviceModule.getIsTypeName(appView.getActContext())) + "'");
        }
        return AppJsonParser.toJson(DeviceModule.getIsTypeName(appView.getActContext()));
    }

    @Override
    public String methodName() {
        return "carrierName";
    }
}
