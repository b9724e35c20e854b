package com.yy.yywebbridgesdk.javascript.webbus;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;

import java.util.List;

import org.json.JSONObject;

/**
 * webBus : an areaComponent bus can connect JavaScript and native.
 * Every module-business-area will have its component with a special ID, which can be registered as an areaComponent.
 * Registered methods can then be invoked on a single component, or broadcast to every component that registered them,
 * and a component can answer a single invocation through its callback.
 */
public interface IWebBusCore {

    /**
     * register a area - component
     */
    int registerWebComponent(String webId, List<String> method, WebComponentProxy webComponentProxy);

    /**
     * unregister a area component
     */
    int unRegisterWebComponent(String webId);

    /**
     * single invoke the method js
     * @return register result
     */
    int invokeToWeb(String  webId, String method, JSONObject jsonObject, IActApiModule.IJSCallback jsCallBack);

    /**
     * invoke js all using register method
     * @return register result
     */
    int invokeBroadcastToWeb(String method, JSONObject data);


    /**
     * Delivers data to the callback stored under the given bus context.
     */
    int callBackToWeb(String methodBusContext, String data);

}
