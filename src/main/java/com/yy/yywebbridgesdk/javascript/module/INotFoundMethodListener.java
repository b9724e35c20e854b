/*
 * Fallback a module calls when JavaScript names a method the module has no entry for; it receives
 * module and method names, raw params, callback and a weak web-view reference, and returns the
 * reply string.
 */
package com.yy.yywebbridgesdk.javascript.module;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

public interface INotFoundMethodListener {
    /**
     *
     * @param moduleName:模块名
     * @param methodName:方法名
     * @param params:参数
     * @param callback：回调
     * @param iyyWebView：webview
     */
    String invoke(String moduleName, String methodName, String params, IActApiModule.IJSCallback callback, WeakReference<IYYWebView> iyyWebView);
}
