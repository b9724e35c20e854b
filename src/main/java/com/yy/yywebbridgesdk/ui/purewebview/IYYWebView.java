/*
 * Contract for the activity web view. It can set a URL and optionally load it, return its
 * Activity, register JavaScript API methods for the UI, data, devices or a named module, add or
 * remove whole modules, and run script.
 */
package com.yy.yywebbridgesdk.ui.purewebview;

import android.app.Activity;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;

import java.util.List;

public interface IYYWebView {

    void setUrl(String url, boolean isToLoad);

    Activity getActContext();

    void addUiModuleMethods(List<IActApiModule.IActApiMethod> methods);

    void addDataModuleMethods(List<IActApiModule.IActApiMethod> methods);

    void addDevicesModuleMethods(List<IActApiModule.IActApiMethod> methods);

    void addOtherModuleMethods(String moduleName, List<IActApiModule.IActApiMethod> methods);

    void addApiModule(IActApiModule module);

    void removeApiModule(String module);

    void loadJavaScript(String js);

}
