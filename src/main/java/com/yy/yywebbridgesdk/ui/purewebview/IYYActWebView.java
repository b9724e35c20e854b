/*
 * Declares what a web view must offer its JavaScript bridge: the host Activity, running script
 * text, loading a URL, and adding or removing API modules or appending method lists to the UI,
 * data, device or a named module.
 */
package com.yy.yywebbridgesdk.ui.purewebview;

import android.app.Activity;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;

import java.util.List;

/**
 * 非业务相关的WebView
 */
public interface IYYActWebView {
    Activity getActContext();
    void loadJavaScript(String data);
    void addApiModule(IActApiModule api);
    void removeApiModule(String moduleName);
    void setUrl(String url, boolean isClean);
    void addUiModuleMethods(List<IActApiModule.IActApiMethod> methods);
    void addDataModuleMethods(List<IActApiModule.IActApiMethod> methods);
    void addDevicesModuleMethods(List<IActApiModule.IActApiMethod> methods);
    void addOtherModuleMethods(String actionModule, List<IActApiModule.IActApiMethod> methods);
}
