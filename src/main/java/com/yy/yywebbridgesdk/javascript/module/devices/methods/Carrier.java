/*
 * Answers the page's carrier request with DeviceModule.getIsType for the web view's context,
 * turned into text and JSON-encoded. The same value goes single-quoted to the JS callback, if any,
 * and is returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.module.devices.DeviceModule;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:电信运行商
 */
public class Carrier extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        if (null == appView) {
            return "";
        }
        if (null != iJSCallback) {
            // getIsType is evaluated twice, once here and once for the return; appending an empty
            // string makes its result text before encoding.
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(DeviceModule.getIsType(appView.getActContext()) + "") + "'");
        }
        return AppJsonParser.toJson(DeviceModule.getIsType(appView.getActContext()) + "");
    }

    @Override
    public String methodName() {
        return "carrier";
    }
}
