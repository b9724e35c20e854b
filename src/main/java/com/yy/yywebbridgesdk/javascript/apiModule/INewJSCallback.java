package com.yy.yywebbridgesdk.javascript.apiModule;

/**
 * Callback that can also hand the page a payload that is already a script value.
 */
public interface INewJSCallback extends IActApiModule.IJSCallback {

    void invokeCallbackWithoutJsonParse(String event);
}
