/*
 * Handles webBusCallBack by reading a JSON object from the page. If the object carries a
 * webBusContext, that context and the param string go to the web-bus core, and the core's return
 * becomes the result code.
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
 * @name webBusCallBack
 * @method 【同步】网络总线回调Web组件方法
 * @params 由Web组件传送的WebBusContext和参数
 */
public class WebBusCallBack extends AbstractActApiMethod {

    @Override
    public String invoke(String messageJsonStr, IActApiModule.IJSCallback callback, WeakReference<IYYWebView> iyyActWebViewWeakReference) {
        Log.i(methodName(), "param:" + messageJsonStr);
        ResultData resultData = new ResultData();

        try {
            JSONObject jsonObject = new JSONObject(messageJsonStr);
            // Without webBusContext the core is not called and the code keeps whatever ResultData
            // starts with; parse errors are logged and take the same path.
            if(jsonObject.has("webBusContext")){
                resultData.code = WebBusCoreImpl.instance().callBackToWeb(jsonObject.optString("webBusContext"),jsonObject.optString("param",""));
            }
        } catch (Throwable e) {
            Log.e(methodName(), "error=" + e);
        }

        String resultJsonString = AppJsonParser.toJson(resultData);
        // The JSON is wrapped in single quotes so the callback receives it as a JavaScript string
        // literal; the same JSON is also returned.
        if (null != callback)
            callback.invokeCallback("'" + resultJsonString + "'");
        return resultJsonString;
    }

    @Override
    public String methodName() {
        return "webBusCallBack";
    }
}
