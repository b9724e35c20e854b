/*
 * Serves the JavaScript-bridge module "ui". invoke recognises four close or dismiss method names,
 * posts a JsCallCloseWebEvent on the default EventBus, and returns an empty ResultData serialised
 * to JSON. That JSON goes both to the callback and into the returned InvokeResult. sharedInstance
 * creates one shared instance on first use.
 */
package com.cydemex.mobile.webview;

import jsbridge.JsCallCloseWebEvent;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.EventBus;
import com.yy.yywebbridgesdk.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.Logger;

/**
 * Api Dispatch
 */

public class CydeMexUiApiModule implements IApiModule {

    private static CydeMexUiApiModule instance;

    /**
     * Because the method is synchronized, concurrent first calls cannot each create an instance.
     */
    public static synchronized CydeMexUiApiModule sharedInstance() {
            LogInjectManager.info("Inject_CydeMexUIApiModule",new Object[]{"sharedInstance"});
if (instance == null) {
            instance = new CydeMexUiApiModule();
        }
        return instance;
    }

    @Override
    public InvokeResult invoke(String methodName, String params, Callback callback) {
                LogInjectManager.info("Inject_CydeMexUIApiModule",new Object[]{"invoke",methodName,params,callback});
Logger.debug("CydeMexUIApiModule", "methodName %s", methodName);
        InvokeResult result = new InvokeResult();
        // Any other method name returns the new InvokeResult without setting handled or data.
        if ("closeWebPage".equals(methodName)
                || "closeWebDialog".equals(methodName)
                || "dismissWebView".equals(methodName)
                || "dismissCommonWebDialog".equals(methodName)) {
            ResultData resultData = new ResultData();
            EventBus.getDefault().post(new JsCallCloseWebEvent());
            String js = JsonParser.toJson(resultData);
            if (callback != null) {
                // The callback gets the JSON wrapped in single quotes, while result.data keeps the
                // bare JSON; a null callback still gets the event posted and the result filled.
                callback.invokeCallback("'" + js + "'");
            }
            result.data = js;
            result.handled = true;
        }
        return result;
    }

    @Override
    public String moduleName() {
                LogInjectManager.info("Inject_CydeMexUIApiModule",new Object[]{"moduleName"});
return "ui";
    }

    @Override
    public void release() {
                LogInjectManager.info("Inject_CydeMexUIApiModule",new Object[]{"release"});
}
}
