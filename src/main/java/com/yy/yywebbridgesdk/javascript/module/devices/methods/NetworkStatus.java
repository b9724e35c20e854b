/*
 * Answers the page's networkStatus request with DeviceModule.getNetState for the web view's
 * context, converted to text by appending an empty string and then JSON-encoded. The result is
 * sent single-quoted to the JS callback when present and returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.module.devices.DeviceModule;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:网络状态
 */
public class NetworkStatus extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        // No live view means no context, so an empty string is returned.
        if (null == appView) {
            return "";
        }
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(DeviceModule.getNetState(appView.getActContext()) + "") + "'");
        }
        return AppJsonParser.toJson(DeviceModule.getNetState(appView.getActContext()) + "");
    }

    @Override
    public String methodName() {
        return "networkStatus";
    }
}
