/*
 * Answers the page's deviceMac request with the Wi-Fi MAC address NetworkUtils reads through the
 * web view's context. The encoded address is sent single-quoted to the JS callback if one is given
 * and is also returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.NetworkUtils;

import java.lang.ref.WeakReference;

/**
 * 设备信息:设备Mac
 */
public class DeviceMac extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        if (null == appView) {
            return "";
        }
        // The address is read once and reused, so the callback and the return value carry the same
        // address.
        String deviceMac = NetworkUtils.getWifiMacAddr(appView.getActContext());
        if (null != iJSCallback) {
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(deviceMac) + "'");
        }
        return AppJsonParser.toJson(deviceMac);
    }

    @Override
    public String methodName() {
        return "deviceMac";
    }
}
