/*
 * Keeps a process-wide registry that maps each web component ID to its WebComponentProxy, and
 * routes native calls into JavaScript through those proxies. A single call builds a bus context
 * string from the ID, the method and the proxy's counter, and the proxy stores the caller's
 * callback under that string. A later callBackToWeb with that context is offered to each
 * registered proxy, and the one holding it consumes the callback. Broadcasts reach every proxy
 * that registered the method but carry no callback. Every method returns one of the integer codes
 * defined on WebComponentProxy.
 */
package com.yy.yywebbridgesdk.javascript.webbus;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.utils.FP;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class WebBusCoreImpl implements IWebBusCore {

    public static String TAG = "WebBusCoreImpl";

    private static WebBusCoreImpl mInstance;

    private Map<String, WebComponentProxy> mWebProxyMap = new ConcurrentHashMap<>();


    /**
     * Creates the single instance on first use. The null check runs under the class lock, so
     * concurrent first calls get the same object.
     */
    public static WebBusCoreImpl instance() {

        synchronized (WebBusCoreImpl.class) {
            if (null == mInstance) {
                mInstance = new WebBusCoreImpl();
            }
            return mInstance;
        }
    }

    @Override
    public int registerWebComponent(String webId, List<String> methods, WebComponentProxy webComponentProxy) {
        if (FP.empty(webId) || webComponentProxy == null || FP.empty(methods)) {
            return WebComponentProxy.YYWebNotificationErrorArgs;
        }
        // A repeated ID is refused with code 4. The proxy already registered stays in place, and
        // the new proxy's methods are not added.
        if (mWebProxyMap.containsKey(webId)) {
            return WebComponentProxy.YYWebNotificationErrorWebIdExist;
        }
        mWebProxyMap.put(webId,webComponentProxy);
        webComponentProxy.registerMethods(methods);
        return WebComponentProxy.YYWebNotificationSucceed;

    }

    @Override
    public int unRegisterWebComponent(String webId) {

        // An unknown ID also returns code 2. Callbacks still pending in the removed proxy can no
        // longer be reached, because callBackToWeb walks only the map.
        if (FP.empty(webId) || !mWebProxyMap.containsKey(webId)) {
            return WebComponentProxy.YYWebNotificationErrorArgs;
        }
        mWebProxyMap.remove(webId);
        return WebComponentProxy.YYWebNotificationSucceed;

    }

    /**
     * single invoke the method js
     *
     * @return register result
     */
    @Override
    public int invokeToWeb(String webId, String method, JSONObject jsonObject, IActApiModule.IJSCallback jsCallBack) {
        WebComponentProxy webComponentProxy = FP.empty(webId) ? null : mWebProxyMap.get(webId);
        // A missing method, an unknown ID, or a method the proxy did not register all return code
        // 1.
        if (FP.empty(method) || webComponentProxy == null || !webComponentProxy.getRegisterMethods().contains(method)) {
            return WebComponentProxy.YYWebNotificationErrorNoRegister;
        }


        // Example: webId "chat", method "open" and the third read of that proxy's counter give
        // "chat_open_3". The counter belongs to each proxy and advances on every read.
        String busContextProxy = webId + "_" + method + "_" + webComponentProxy.getIndex();

        // An empty object is supplied so the proxy has somewhere to add the webBusContext key.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        webComponentProxy.invokeToWeb(method, jsonObject, busContextProxy, jsCallBack);

        return WebComponentProxy.YYWebNotificationSucceed;
    }

    /**
     * invoke js all using register method
     */
    @Override
    public int invokeBroadcastToWeb(String method, JSONObject data) {
        if (FP.empty(method)) {
            return WebComponentProxy.YYWebNotificationErrorNoRegister;
        }

        // The data is passed on as given, possibly null, with an empty context and no callback, so
        // no reply can be routed back from a broadcast.
        for (Map.Entry<String, WebComponentProxy> entry : mWebProxyMap.entrySet()) {
            if (entry.getValue().getRegisterMethods().contains(method)) {
                // The proxy is looked up again and skipped if the ID was unregistered during the
                // iteration.
                WebComponentProxy proxy = mWebProxyMap.get(entry.getKey());
                if (proxy != null) {
                    proxy.invokeToWeb(method, data, "", null);
                }

            }
        }

        return WebComponentProxy.YYWebNotificationSucceed;
    }

    @Override
    public int callBackToWeb(String methodBusContext, String data) {

        if (FP.empty(methodBusContext)) {
            return WebComponentProxy.YYWebNotificationErrorOther;
        }
        // The context is offered to every proxy. A proxy that stored a callback under it removes
        // it and invokes it; the others ignore it.
        for (Map.Entry<String, WebComponentProxy> entry : mWebProxyMap.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                entry.getValue().callBackToWeb(methodBusContext, data);
            }
        }
        return WebComponentProxy.YYWebNotificationSucceed;
    }
}
