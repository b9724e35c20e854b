/*
 * Handles webBusInvoke. With both webid and method it calls that method on one registered web
 * component and passes the callback along; with only method it broadcasts the call. A result is
 * sent back here only when the core does not report success.
 */
package com.yy.yywebbridgesdk.javascript.module.data.methods;

import android.util.Log;

import com.yy.yywebbridgesdk.javascript.ResultData;
import com.yy.yywebbridgesdk.javascript.apiModule.AbstractActApiMethod;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.javascript.webbus.WebBusCoreImpl;
import com.yy.yywebbridgesdk.javascript.webbus.WebComponentProxy;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * @name webBusInvoke
 * @method 【同步】网络总线调用Web组件方法
 * @params 由WebApp传送的WebId和参数
 */
public class WebBusInvoke extends AbstractActApiMethod {

    @Override
    public String invoke(String messageJsonStr, IActApiModule.IJSCallback callback, WeakReference<IYYWebView> iyyActWebViewWeakReference) {
        Log.i(methodName(), "param:" + messageJsonStr);

        ResultData resultData = new ResultData();
        // Starts at -1 so a missing method key or a parse error is reported as a failure.
        resultData.code = -1;
        try {
            JSONObject jsonObject = new JSONObject(messageJsonStr);
            if(jsonObject.has("webid")&&jsonObject.has("method")){
                // The callback goes to the core, which owns the reply on success; param is null
                // when absent or not a JSON object.
                resultData.code = WebBusCoreImpl.instance().invokeToWeb(jsonObject.optString("webid"),
                        jsonObject.optString("method"),
                        jsonObject.optJSONObject("param"),callback);
            }else if(jsonObject.has("method")){
                resultData.code = WebBusCoreImpl.instance().invokeBroadcastToWeb(jsonObject.optString("method"), jsonObject.optJSONObject("param"));
            }
        } catch (Throwable e) {
            Log.e(methodName(), "error=" + e);
        }
        //通知成功时不在此处返回结果
        if(resultData.code!=WebComponentProxy.YYWebNotificationSucceed) {
            // Any code other than success, including the -1 default, is returned and sent to the
            // callback at once.
            String resultJsonString = AppJsonParser.toJson(resultData);
            if (null != callback)
                callback.invokeCallback("'" + resultJsonString + "'");
            return resultJsonString;
        }
        // On success the caller gets an empty string here.
        return "";
    }

    @Override
    public String methodName() {
        return "webBusInvoke";
    }

}
