package com.yy.yywebbridgesdk.javascript.webbus;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.utils.FP;
import com.yy.yywebbridgesdk.utils.log.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for WebComponent
 */

public abstract class WebComponentProxy {

    //NotificationError
    public static int YYWebNotificationSucceed = 0;
    /**
     * Result codes returned by WebBusCoreImpl. They are public static but not final.
     */
    public static int YYWebNotificationErrorNoRegister = 1;
    public static int YYWebNotificationErrorArgs = 2;
    public static int YYWebNotificationErrorOther = 3;
    public static int YYWebNotificationErrorWebIdExist = 4;


    private List<String> registerMethods = new ArrayList<>();

    /**
     * Holds one pending callback per bus context. A reply removes its entry, so a second reply
     * with the same context is ignored. This is a synchronized map.
     */
    private Map<String, IActApiModule.IJSCallback> mCallBackMap = Collections.synchronizedMap(new HashMap<String, IActApiModule.IJSCallback>());

    private long mIndex;

    /**
     *  implemented by subclasses to run the JS method with its data
     */
    protected abstract void invokeJsMethod(String method, JSONObject data);

    /**
     *  this can register some method js
     */
    public void registerMethods(List<String> method) {
        if (!FP.empty(method)) {
            this.registerMethods.addAll(method);
        }
    }

    /**
     * This can to Web invoke method
     */
    public void invokeToWeb(String method, JSONObject data, String webBusContext, IActApiModule.IJSCallback jsCallBack) {

        // The callback is stored, and the context written into data, only when both are present.
        // This puts a "webBusContext" key into the caller's JSONObject.
        if (!FP.empty(webBusContext) && null != jsCallBack) {
            try {
                if (null == data) {
                    data = new JSONObject();
                }
                data.put("webBusContext", webBusContext);
            } catch (JSONException e) {
                L.error("invokeToWeb", "add context error");
            }
            mCallBackMap.put(webBusContext, jsCallBack);
        }
        invokeJsMethod(method, data);

    }


    /**
     *  this can let JavaScript call back the jsCallBack which is store the map of mCallBackMap
     */
    public void callBackToWeb(String webBusContext, String data) {

        if (mCallBackMap.containsKey(webBusContext)) {

            IActApiModule.IJSCallback jsCallBack = mCallBackMap.remove(webBusContext);

            if (null != jsCallBack) {
                // The reply is passed as one single-quoted JS string, and a null reply arrives as
                // the text "null".
                jsCallBack.invokeCallback("'" + escapeJsString(String.valueOf(data)) + "'");
            }

        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'' || c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Increments before returning, so the first value is 1 and every call, even a read-only one,
     * consumes a number.
     */
    public long getIndex() {
        mIndex++;
        return mIndex;
    }


    public List<String> getRegisterMethods() {
        return registerMethods;
    }

}
