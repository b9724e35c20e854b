/*
 * Answers the page's deviceName request with the phone model from Build.MODEL. The web view is
 * only checked for being alive and is not otherwise used; the encoded model goes single-quoted to
 * the JS callback, if any, and is returned unquoted.
 */
package com.yy.yywebbridgesdk.javascript.module.devices.methods;

import android.os.Build;

import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

/**
 * 设备信息:设备名称
 */
public class DeviceName extends AbstractActApiMethod {
    @Override
    public String invoke(String param, IActApiModule.IJSCallback iJSCallback, WeakReference<IYYWebView> iyyWebViewWeakReference) {
        IYYWebView appView = iyyWebViewWeakReference.get();
        if (null == appView) {
            return "";
        }
        if (null != iJSCallback) {
            // getPhoneModelInfo runs again for the return value below.
            iJSCallback.invokeCallback("'" + AppJsonParser.toJson(getPhoneModelInfo()) + "'");
        }
        return AppJsonParser.toJson(getPhoneModelInfo());
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号 e.g. , HUAWEI UMI
     */
    private String getPhoneModelInfo() {
        // The value stays "unknown" only if formatting throws; a null model would be formatted as
        // the text "null".
        String deviceName = "unknown";
        try {
            deviceName = String.format("%s", Build.MODEL);
        } catch (Exception e) {
            // 保留默认值 "unknown"
        }
        return deviceName;
    }

    @Override
    public String methodName() {
        return "deviceName";
    }
}
