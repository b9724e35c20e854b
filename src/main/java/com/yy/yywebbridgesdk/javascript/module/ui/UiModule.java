/*
 * Routes the page's calls for the "ui" module: invoke looks the method name up in a map filled by
 * addMethods and runs the match with the weakly held web view. Names with no entry go to the
 * not-found listener along with the module name, or yield an empty string when there is no
 * listener. moduleDestory tears every registered method down and empties the map.
 */
package com.yy.yywebbridgesdk.javascript.module.ui;

import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.module.INotFoundMethodListener;
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;
import com.yy.yywebbridgesdk.utils.FP;
import com.yy.yywebbridgesdk.utils.log.L;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ui 操作模块，未注册的方法交给 INotFoundMethodListener 处理
 */
public class UiModule implements IActApiModule {

    public static final String TAG = "UiModule";

    public static final String MODULE_NAME = "ui";

    private INotFoundMethodListener iNotFoundMethodListener ;

    private WeakReference<IYYWebView> mIyyActWebView = null;
    private Map<String, IActApiMethod> methodMap = new HashMap<>();

    public UiModule(IYYWebView iyyActWebView, INotFoundMethodListener notFoundMethodListener) {
        mIyyActWebView = new WeakReference<>(iyyActWebView);
        iNotFoundMethodListener = notFoundMethodListener ;
        registDefaultMethods();
    }

    @Override
    public String invoke(String method, String param, IJSCallback iJSCallback) {
        L.info(TAG, "invoke() called : method=" + method + " , param=" + param);
        IActApiMethod target = methodMap.get(method);
        if (null != target) {
            // The weak reference itself is passed on, so each method must handle a collected view.
            return target.invoke(param, iJSCallback, mIyyActWebView);
        } else {
            if (iNotFoundMethodListener != null) {
                return iNotFoundMethodListener.invoke(MODULE_NAME , method, param, iJSCallback, mIyyActWebView);
            } else {
                return "";
            }
        }
    }

    @Override
    public void addMethods(List<IActApiMethod> methods) {
        if (!FP.empty(methods)) {
            for(IActApiMethod method : methods) {
                if (methodMap.containsKey(method.methodName())) {
                    // A replaced method is destroyed before the new one takes its name; a list
                    // that repeats a name keeps only its last entry.
                    methodMap.remove(method.methodName()).methodDestory();
                }
                methodMap.put(method.methodName(), method);
            }
        }
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public void moduleDestory() {
        for (Map.Entry<String, IActApiMethod> entry : methodMap.entrySet()) {
            entry.getValue().methodDestory();
        }
        // Afterwards every call falls through to the listener until methods are added again.
        methodMap.clear();
    }

    private void registDefaultMethods() {
    }
}
