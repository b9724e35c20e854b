/*
 * Routes calls from web pages in the "data" module to method objects kept in a map keyed by method
 * name. The constructor fills the map with the four web-bus methods. invoke looks up the name and
 * hands the parameter string, callback and weak web-view reference to the matching method, and
 * falls back to the not-found listener otherwise. Adding a method under a name already present
 * destroys the old one first, and moduleDestory destroys every entry and empties the map.
 */
package com.yy.yywebbridgesdk.javascript.module.data;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.module.INotFoundMethodListener;
import com.yy.yywebbridgesdk.javascript.module.data.methods.WebBusCallBack;
import com.yy.yywebbridgesdk.javascript.module.data.methods.WebBusInvoke;
import com.yy.yywebbridgesdk.javascript.module.data.methods.WebBusRegister;
import com.yy.yywebbridgesdk.javascript.module.data.methods.WebBusUnRegister;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Content:网页过来的API调用（数据）
 */

public class DataModule implements IActApiModule {
    public static final String MODULE_NAME = "data";

    private static final String TAG = "DataModule";

    /**
     * One method object per name; a later addMethods call with the same name replaces and destroys
     * the earlier one.
     */
    private Map<String, IActApiMethod> methodMap = new HashMap<>();
    /**
     * Held weakly so this module does not keep the web view alive; each method receives this same
     * reference.
     */
    private WeakReference<IYYWebView> mIyyActWebView = null;
    private INotFoundMethodListener iNotFoundMethodListener;


    public DataModule(IYYWebView iyyActWebView,INotFoundMethodListener iNotFoundMethodListener) {
        mIyyActWebView = new WeakReference<>(iyyActWebView);
        this.iNotFoundMethodListener=iNotFoundMethodListener;
        //注册所有默认接口
        registDefaultMethods();
    }

    @Override
    public String invoke(String method, String param, IJSCallback callback) {
        IActApiMethod actApiMethod = methodMap.get(method);
        if (actApiMethod != null)
            return actApiMethod.invoke(param, callback, mIyyActWebView);
        else if(iNotFoundMethodListener!=null){
            // The module name passed here is "data"; DeviceModule passes "device" to the same
            // listener type.
            return iNotFoundMethodListener.invoke(MODULE_NAME,method,param,callback,mIyyActWebView);
        }
        // With no entry and no listener the caller gets an empty string, not a JSON result.
        return "";
    }

    @Override
    public void addMethods(List<IActApiMethod> methods) {
        if (FP.empty(methods)) {
            return;
        }

        //添加所有接口
        for (IActApiMethod method : methods) {
            // remove returns the old method so it is destroyed before the new one is stored;
            // otherwise it would drop out of the map and moduleDestory would never reach it.
            if (methodMap.containsKey(method.methodName())) {
                methodMap.remove(method.methodName()).methodDestory();
            }
            methodMap.put(method.methodName(), method);
        }
    }

    @Override
    public void moduleDestory() {
        for (Map.Entry<String, IActApiMethod> entry : methodMap.entrySet()) {
            entry.getValue().methodDestory();
        }
        methodMap.clear();
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }


    /**
     * 注册所有默认接口
     */
    public void registDefaultMethods() {
        addMethods(new ArrayList<IActApiMethod>() {
            {
                add(new WebBusCallBack());
                add(new WebBusInvoke());
                add(new WebBusRegister());
                add(new WebBusUnRegister());
            }
        });
    }

}
