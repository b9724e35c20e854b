/*
 * Handles webBusRegister by reading a web id and a list of method names. It registers a proxy with
 * the web-bus core that runs only those names as JavaScript functions in this page's web view. Ids
 * the core reports as registered are kept in mWebIds, and methodDestory unregisters each of them
 * when the owning module is destroyed.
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @name webBusRegister
 * @method 【同步】注册网络总线转发能力
 * @params webId：网络总线ID，methods：组件的方法
 */
public class WebBusRegister extends AbstractActApiMethod {

    /**
     * Ids this instance registered successfully, without duplicates; guarded by its own lock since
     * invoke and methodDestory both touch it.
     */
    private final List<String> mWebIds = new ArrayList<>();

    @Override
    public String invoke(final String messageJsonStr, final IActApiModule.IJSCallback callback, final WeakReference<IYYWebView> iyyActWebViewWeakReference) {

        Log.i(methodName(), "param:" + messageJsonStr);

        ResultData resultData = new ResultData();

        try {
            JSONObject jsonObject = new JSONObject(messageJsonStr);
            if (jsonObject.has("webid") && jsonObject.has("methods")) {

                String webId = jsonObject.optString("webid");
                // If methods is not a JSON array this is null, the length call below throws, and
                // the catch leaves the code at its default.
                JSONArray jsonArray = jsonObject.optJSONArray("methods");

                // Final so the proxy below keeps this copy of the names for its whole life.
                final List<String> jsMethods = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsMethods.add(jsonArray.getString(i));
                }

                //注册方法
                resultData.code = WebBusCoreImpl.instance().registerWebComponent(webId, jsMethods, new WebComponentProxy() {
                    @Override
                    public void invokeJsMethod(String method, JSONObject param) {
                        //只调用本组件注册过的方法
                        if (method == null || !jsMethods.contains(method)) {
                            Log.e(methodName(), "unregistered method:" + method);
                            return;
                        }
                        // Nothing runs once the web view has been collected.
                        IYYWebView webView = iyyActWebViewWeakReference.get();
                        if (webView != null) {
                            //转义后放入单引号JS字符串
                            String escapedParam = String.valueOf(param).replace("\\", "\\\\").replace("'", "\\'");
                            webView.loadJavaScript("javascript:" + method + "(JSON.parse('" + escapedParam + "'))");
                        }
                    }
                });
                // Only an id this page did register is unregistered at destroy; a taken id stays its owner's.
                if (resultData.code == WebComponentProxy.YYWebNotificationSucceed) {
                    synchronized (mWebIds) {
                        // Registering the same id twice keeps one entry, so destroy unregisters it
                        // once.
                        if (!mWebIds.contains(webId)) {
                            mWebIds.add(webId);
                        }
                    }
                }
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
        return "webBusRegister";
    }

    @Override
    public void methodDestory() {
        super.methodDestory();

        // Only ids recorded above are unregistered, then the list is cleared so a second destroy
        // does nothing.
        synchronized (mWebIds) {
            for (String webId : mWebIds) {
                WebBusCoreImpl.instance().unRegisterWebComponent(webId);
            }
            mWebIds.clear();
        }

    }
}
