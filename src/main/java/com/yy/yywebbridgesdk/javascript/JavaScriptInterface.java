/*
 * Bridge object exposed to a WebView's JavaScript. A call to invoke looks up a registered module
 * by name in its ApiModuleManager, passes it the method name, the parameter string and a callback
 * wrapper, and returns the module's string result, or a JSON ResultData with code -1 when nothing
 * usable came back. Callbacks raised by modules are posted to the main looper and run as
 * javascript: code that calls window.YYApiCore.invokeWebMethod with the page's callback name. The
 * WebView is held weakly, so once it is collected, pending callbacks are dropped without error.
 */
package com.yy.yywebbridgesdk.javascript;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.yywebbridgesdk.javascript.apiModule.ApiModuleManager;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.apiModule.INewJSCallback;
import com.yy.yywebbridgesdk.javascript.json.AppJsonParser;
import com.yy.yywebbridgesdk.utils.log.L;

import java.lang.ref.WeakReference;

public class JavaScriptInterface {
        private static final String TAG = "JavaScriptInterface";
        /**
         * Stays null when the constructor gets a null WebView, in which case callbacks are never
         * delivered and release skips interface removal.
         */
        private WeakReference<WebView> webViewHolder = null;
        private ApiModuleManager v2ApiModuleManager;
        private Handler mtHandler;
        /**
         * The second argument is placed unquoted inside JSON.parse(), so the event text must
         * itself be a JavaScript expression that yields a JSON string, such as an escaped, quoted
         * string literal; any error is caught and logged to the page console.
         */
        public static final String INVOKE_WEB_METHOD = "javascript:try{window.YYApiCore.invokeWebMethod('%s',JSON.parse(%s))}catch(e){if(console)console.log(e)}";

        /**
         * Here the event text is inserted directly as a JavaScript value, so it can be an object
         * literal such as {"a":1}.
         */
        public static final String INVOKE_WEB_METHOD_WITHOUT_JSON_PARSE = "javascript:try{window.YYApiCore.invokeWebMethod('%s',%s)}catch(e){if(console)console.log(e)}";
        public JavaScriptInterface(WebView webView) {
                v2ApiModuleManager = new ApiModuleManager();
                mtHandler = new Handler(Looper.getMainLooper());
                if(webView != null) {
                        this.webViewHolder = new WeakReference<WebView>(webView);
                }
        }

        /**
         * removeJavascriptInterface exists only from API 11, hence the version check; the name
         * must match the one this object was registered under.
         */
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void release() {
                if (null != this.webViewHolder) {
                        WebView webview = this.webViewHolder.get();
                        if (null != webview && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                webview.removeJavascriptInterface("AndroidJSInterfaceV2");
                        }
                }

                if (v2ApiModuleManager != null) {
                        v2ApiModuleManager.release();
                }
        }

        /**
         * Any Throwable from lookup or dispatch is logged and swallowed. A missing module, a null
         * result and an empty result all return the serialized ResultData(-1), giving
         * {"code":-1,"msg":"","data":""}.
         */
        @JavascriptInterface
        public String invoke(String module, String name, String parameters, String callback) {
                String result = null;
                try {
                        IActApiModule apiModule = v2ApiModuleManager.getModule(module);
                        if (null != apiModule) {
                                result = apiModule.invoke(name, parameters, genJSCallback(callback));
                                L.debug(TAG, String.format("module %s name %s params %s callback %s result %s", module, name, parameters, callback, result));
                        }
                } catch (Throwable e) {
                        L.error(TAG, "invoke module = " + module + ", name = " + name + ", parameters = " + parameters +", error happen e = " + e, e);
                }

                if (("".equals(result)) || null == result) {
                        result = AppJsonParser.toJson(new ResultData(-1));
                }

                return result;
        }

        /**
         * An empty or null callback name yields a null callback, so modules must accept null.
         * Otherwise both callback styles keep the page's callback name and route to the matching
         * invoker below.
         */
        private IActApiModule.IJSCallback genJSCallback(String callback) {
                if (callback != null && callback.length() > 0) {
                        final String callbackName = callback;
                        return new INewJSCallback() {

                                @Override
                                public void invokeCallback(String event) {
                                        invokeJSCallback(callbackName, event);
                                }

                                @Override
                                public void invokeCallbackWithoutJsonParse(String event) {
                                        invokeJSCallbackWithOutJsonParse(callbackName, event);
                                }
                        };
                }
                return null;
        }

        /**
         * The WebView is re-read inside the posted Runnable because it may have been collected
         * between posting and running.
         */
        private void invokeJSCallback(final String callbackName, final String json) {
                final Runnable rb = new Runnable() {

                        @Override
                        public void run() {
                                if (webViewHolder != null) {
                                        WebView webView = webViewHolder.get();
                                        if (null != webView) {
                                                try {
                                                        String execJS = String.format(INVOKE_WEB_METHOD, callbackName, json);
                                                        L.verbose(TAG, execJS);
                                                        webView.loadUrl(execJS);
                                                } catch (Exception e) {
                                                        L.error(TAG, e.toString());
                                                }
                                        }
                                }
                        }
                };
                this.mtHandler.post(rb);
        }

        private void invokeJSCallbackWithOutJsonParse(final String callbackName, final String json) {
                final Runnable rb = new Runnable() {
                        @Override
                        public void run() {
                                if (null != webViewHolder) {
                                        WebView webView = webViewHolder.get();
                                        if (null != webView) {
                                                try {
                                                        String execJS = String.format(INVOKE_WEB_METHOD_WITHOUT_JSON_PARSE, callbackName, json);
                                                        L.verbose(TAG, execJS);
                                                        // API 18 and below use loadUrl. Newer versions use
                                                        // evaluateJavascript and fall back to loadUrl if
                                                        // that call throws.
                                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                                                webView.loadUrl(execJS);
                                                        } else {
                                                                try {
                                                                        webView.evaluateJavascript(execJS, null);
                                                                } catch (Exception e) {
                                                                        L.error(TAG, e.toString());
                                                                        L.info(TAG, "switch to call loadUrl");
                                                                        webView.loadUrl(execJS);
                                                                }
                                                        }

                                                } catch (Exception e) {
                                                        L.error(TAG, e.toString());
                                                }
                                        }
                                }
                        }
                };
                this.mtHandler.post(rb);
        }

        /**
         * A module with the same name replaces the registered one, and modules with an empty name
         * are skipped by the manager.
         */
        public void addApiModule(IActApiModule module) {
                v2ApiModuleManager.addModule(module);
        }

        public IActApiModule getModule(String name) {
                return v2ApiModuleManager.getModule(name);
        }

        /**
         * This only unmaps the module; moduleDestory is not called on this path.
         */
        public void removeApiModule(String moduleName) {
                v2ApiModuleManager.removeModuleByName(moduleName);
        }
}
