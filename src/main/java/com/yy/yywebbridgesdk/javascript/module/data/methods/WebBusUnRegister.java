/*
 * Handles webBusUnRegister by taking a webid from the page's JSON and asking the web-bus core to
 * unregister it. The core's code is sent to the callback as a quoted string and is also the return
 * value.
 */
package com.yy.yywebbridgesdk.javascript.module.data.methods;

import android.util.Log;

import com.yy.yywebbridgesdk.javascript.ResultData;
import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.webbus.WebBusCoreImpl;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * @name webBusUnRegister
 * @method 【同步】反注册网络总线转发能力
 * @params WebApp传入的自己的WebId
 */
public class WebBusUnRegister extends AbstractActApiMethod {

    @Override
    public String invoke(String messageJsonStr, IActApiModule.IJSCallback callback, WeakReference<IYYWebView> iyyActWebViewWeakReference) {
        Log.i(methodName(), "param:" + messageJsonStr);
        ResultData resultData = new ResultData();

        try {
            JSONObject jsonObject = new JSONObject(messageJsonStr);
            // Without webid, or when the JSON fails to parse, the core is untouched and the code
            // keeps ResultData's starting value.
            if(jsonObject.has("webid")){
                // This does not remove the id from WebBusRegister's list, so that method's destroy
                // may unregister it again.
                resultData.code = WebBusCoreImpl.instance().unRegisterWebComponent(jsonObject.optString("webid"));
            }
        } catch (Throwable e) {
            Log.e(methodName(), "error=" + e);
        }

        String resultJsonString = AppJsonParser.toJson(resultData);
        if (null != callback)
            callback.invokeCallback("'" + resultJsonString + "'");
        return resultJsonString;
    }

    @Override
    public String methodName() {
        return "webBusUnRegister";
    }
}
