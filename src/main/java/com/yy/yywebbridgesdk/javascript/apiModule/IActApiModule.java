/*
 * Contract for a named bridge module that dispatches invoke by method name to its IActApiMethod
 * entries. Each method gets the JSON parameter string, a callback and a weak holder of the
 * IYYWebView.
 */
package com.yy.yywebbridgesdk.javascript.apiModule;

import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView;

import java.lang.ref.WeakReference;
import java.util.List;

public interface IActApiModule {
        public String moduleName();
        public String invoke(String name, String json, IJSCallback callback);
        public void addMethods(List<IActApiMethod> method);

        public void moduleDestory();
        public static interface IActApiMethod {
                public String methodName();
                public String invoke(String json, IJSCallback callback, WeakReference<IYYWebView> webViewHolder);
                public void methodDestory();
        }

        /**
         * Sends an event string back to the page. JavaScriptInterface passes null when the page
         * gave no callback name.
         */
        public static interface IJSCallback {
                void invokeCallback(String event);
        }
}
