package com.yy.yywebbridgesdk.ui.purewebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.yy.yywebbridgesdk.javascript.JavaScriptInterface;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.utils.log.L;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bridge's web view: page scripts reach the api modules ("ui", "data", "device", others)
 * through the JavaScriptInterface bound under its name; other objects can be bound beside it.
 */
public class YYActWebView extends WebView implements IYYWebView, IYYActWebView {

    private static final String TAG = "YYActWebView";

    private JavaScriptInterface mJsInterface;
    private final Map<String, Object> mJsInterfaces = new LinkedHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUrl;

    public YYActWebView(Context context) {
        super(context);
    }

    /** Binds the bridge interface under the given name (pages use "AndroidJSInterfaceV2"). */
    public void addYYActWebJavascriptInterface(JavaScriptInterface jsInterface, String name) {
        mJsInterface = jsInterface;
        addOtherJavascriptInterface(name, jsInterface);
    }

    @SuppressLint("JavascriptInterface")
    public void addOtherJavascriptInterface(String name, Object object) {
        mJsInterfaces.put(name, object);
        addJavascriptInterface(object, name);
    }

    public void removeOtherJavascriptInterface(String name) {
        mJsInterfaces.remove(name);
        removeJavascriptInterface(name);
    }

    /** Binds again every interface added so far. */
    @SuppressLint("JavascriptInterface")
    void bindJavascriptInterfaces() {
        for (Map.Entry<String, Object> entry : mJsInterfaces.entrySet()) {
            addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public void setUrl(String url, boolean isToLoad) {
        mUrl = url;
        if (isToLoad && url != null) {
            loadUrl(url);
        }
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        return url != null ? url : mUrl;
    }

    @Override
    public Activity getActContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void loadJavaScript(final String js) {
        if (js == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadUrl(js);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(js);
                }
            });
        }
    }

    @Override
    public void addApiModule(IActApiModule module) {
        if (mJsInterface != null) {
            mJsInterface.addApiModule(module);
        }
    }

    @Override
    public void removeApiModule(String module) {
        if (mJsInterface != null) {
            mJsInterface.removeApiModule(module);
        }
    }

    @Override
    public void addUiModuleMethods(List<IActApiModule.IActApiMethod> methods) {
        addOtherModuleMethods("ui", methods);
    }

    @Override
    public void addDataModuleMethods(List<IActApiModule.IActApiMethod> methods) {
        addOtherModuleMethods("data", methods);
    }

    @Override
    public void addDevicesModuleMethods(List<IActApiModule.IActApiMethod> methods) {
        addOtherModuleMethods("device", methods);
    }

    @Override
    public void addOtherModuleMethods(String moduleName, List<IActApiModule.IActApiMethod> methods) {
        IActApiModule module = mJsInterface == null || moduleName == null ? null : mJsInterface.getModule(moduleName);
        if (module != null) {
            module.addMethods(methods);
        } else {
            L.warn(TAG, "no module " + moduleName + " for its methods");
        }
    }

    /** Releases the bridge (its modules are destroyed) and the view itself. */
    public void destroyForce() {
        if (mJsInterface != null) {
            mJsInterface.release();
            mJsInterface = null;
        }
        for (String name : mJsInterfaces.keySet()) {
            removeJavascriptInterface(name);
        }
        mJsInterfaces.clear();
        stopLoading();
        destroy();
    }
}
