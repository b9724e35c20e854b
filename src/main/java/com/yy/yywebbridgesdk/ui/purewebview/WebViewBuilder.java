/*
 * Creates a YYActWebView and configures it step by step. The constructor creates the view. The
 * apply methods set its WebSettings, its chrome and web view clients, and its JavaScript bridge
 * modules. The add methods pass extra API method lists on to the view. setUrl loads the page, and
 * build returns the view. Each step does nothing when the view is null. The static factories fix
 * the call order: settings, clients, default API modules, method lists, then the URL. The
 * overloads that take IModuleApiFactory first unpack its three method lists.
 */
package com.yy.yywebbridgesdk.ui.purewebview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;

import com.yy.yywebbridgesdk.WebBridgeSdk;
import com.yy.yywebbridgesdk.javascript.IModuleApiFactory;
import com.yy.yywebbridgesdk.javascript.JavaScriptInterface;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule;
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule.IActApiMethod;
import com.yy.yywebbridgesdk.javascript.module.INotFoundMethodListener;
import com.yy.yywebbridgesdk.javascript.module.data.DataModule;
import com.yy.yywebbridgesdk.javascript.module.devices.DeviceModule;
import com.yy.yywebbridgesdk.javascript.module.ui.UiModule;
import com.yy.yywebbridgesdk.utils.VersionUtil;
import com.yy.yywebbridgesdk.utils.log.L;

import java.util.List;

public class WebViewBuilder {

    private static final String TAG = "WebViewBuilder";

    /**
     * Private, so instances come only from builder() or the static factories. The view is created
     * from the given context.
     */
    private WebViewBuilder(Context context) {
        if (yyWebView == null) {
            yyWebView = new YYActWebView(context);
        }
    }

    private YYActWebView yyWebView;

    /**
     * Unlike applyWebClient, this does not call onAddJavascriptInterface, because the default
     * clients are not given the view.
     */
    public WebViewBuilder applyDefaultWebClient() {
        if (yyWebView != null) {
            yyWebView.setWebChromeClient(new YYActWebChromeClient());
            yyWebView.setWebViewClient(new YYActWebViewClient());
        }
        return this;
    }

    /**
     * webClient is called directly after both clients are set, so it must not be null.
     */
    public WebViewBuilder applyWebClient(YYActWebChromeClient chromeClient, YYActWebViewClient webClient) {
        if (yyWebView != null) {
            yyWebView.setWebChromeClient(chromeClient);
            yyWebView.setWebViewClient(webClient);
            webClient.onAddJavascriptInterface(yyWebView);
        }
        return this;
    }

    public WebViewBuilder applyDefaultSetting() {
        if (yyWebView != null) {

            WebSettings webSettings = yyWebView.getSettings();
            // 支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // LOAD_NO_CACHE makes the WebView ignore its HTTP cache and load from the network on
            // every request.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // A color int of 0 is fully transparent, so whatever is behind the view shows through
            // transparent parts of the page.
            yyWebView.setBackgroundColor(0);
            // setMixedContentMode exists only from API 21, so older devices keep their platform
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webSettings.setLoadsImagesAutomatically(true);
            } else {
                webSettings.setLoadsImagesAutomatically(false);
            }


            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // Pages are drawn on a hardware layer from API 19 and on a software layer below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                yyWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                yyWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            // Wraps the platform user agent with app tokens, so the page can read the client
            // version from it.
            String ua = sharedVersionString(
                    webSettings.getUserAgentString(), yyWebView.getActContext());
            webSettings.setUserAgentString(ua);


            // Any exception from these setters is only logged. The JavaScript setting then stays
            // whatever the view already had.
            try {
                webSettings.setAllowFileAccess(true);
                // These two file-URL access setters exist only from API 16.
                if (Build.VERSION.SDK_INT >= 16) {
                    webSettings.setAllowFileAccessFromFileURLs(false);
                    webSettings.setAllowUniversalAccessFromFileURLs(false);
                }
                // Checks the URL at the moment settings are applied. The static factories run this
                // before setUrl, which checks the URL it sets again just before it is loaded.
                String url = yyWebView.getUrl();
                if (url != null && url.startsWith("file://")) {
                    webSettings.setJavaScriptEnabled(false);
                } else {
                    webSettings.setJavaScriptEnabled(true);
                }
            } catch (Exception e) {
                L.debug(TAG, "BaseWebControl setJavaScriptEnabled exception: " + e.getMessage());
            }

        }
        return this;
    }

    /**
     * Builds the user agent by joining the Platform, APP, Model and Browser tokens, then the
     * original agent, then the YY suffix. For example, with release "10", app id "A" and version
     * name "1.2", the result starts "Platform/Android10 APP/A1.2 Model/…". It ends with "
     * YY(ClientVersion:1.2,ClientVerCode:<ver>，ClientEdition:A)", where the separator before
     * ClientEdition is a full-width comma.
     */
    private String sharedVersionString(String userAgent, Activity context) {
        VersionUtil.Ver serverVer = null;
        serverVer = VersionUtil.getLocalVer(context);
        // clientVerCode holds the app id. That same id also goes into the APP token.
        String clientVerCode = WebBridgeSdk.getAppId();
        String clientVerExtend = " YY(ClientVersion:" + serverVer.getVersionNameWithoutSnapshot() + ",ClientVerCode:" + serverVer.toString() + "，ClientEdition:" + clientVerCode + ")";
        String platform = "Platform/Android" + Build.VERSION.RELEASE;
        String app = " APP/" + WebBridgeSdk.getAppId() + serverVer.getVersionNameWithoutSnapshot();
        String model = " Model/" + Build.MODEL;
        String browser = " Browser/Default ";
        return platform + app + model + browser + userAgent + clientVerExtend;
    }


    // 使用默认的API，不传监听器，要求提供默认的Activity
    public WebViewBuilder applyDefaultApiModule() {
        // Modules are registered only when the view's context is an Activity. Otherwise no
        // JavaScript interface is added, and the builder is returned unchanged.
        if (yyWebView != null && yyWebView.getContext() != null && yyWebView.getContext() instanceof Activity) {
            // Adds the UI, data and device modules to one JavaScriptInterface and registers it on
            // the view as "AndroidJSInterfaceV2". None of the modules gets a not-found listener.
            JavaScriptInterface jsi = new JavaScriptInterface(yyWebView);
            UiModule ui = new UiModule(yyWebView, null);
            DataModule dm = new DataModule(yyWebView, null);
            DeviceModule dvm = new DeviceModule(yyWebView, null);
            jsi.addApiModule(ui);
            jsi.addApiModule(dm);
            jsi.addApiModule(dvm);
            yyWebView.addYYActWebJavascriptInterface(jsi, "AndroidJSInterfaceV2");
        }
        return this;
    }

    /**
     * 使用默认的API
     */
    public WebViewBuilder applyApiModule(INotFoundMethodListener mMethodListener) {
        // Same registration as applyDefaultApiModule, but each of the three modules receives
        // mMethodListener.
        if (yyWebView != null && yyWebView.getContext() != null && yyWebView.getContext() instanceof Activity) {
            JavaScriptInterface jsi = new JavaScriptInterface(yyWebView);
            UiModule ui = new UiModule(yyWebView, mMethodListener);
            DataModule dm = new DataModule(yyWebView, mMethodListener);
            DeviceModule dvm = new DeviceModule(yyWebView, mMethodListener);
            jsi.addApiModule(ui);
            jsi.addApiModule(dm);
            jsi.addApiModule(dvm);
            yyWebView.addYYActWebJavascriptInterface(jsi, "AndroidJSInterfaceV2");
        }
        return this;
    }

    /**
     * Only the view is null-checked. The list, which may be null when a factory has no
     * IModuleApiFactory, is passed through as given.
     */
    public WebViewBuilder addUiModuleMethods(List<IActApiMethod> methods) {
        if (yyWebView != null) {
            yyWebView.addUiModuleMethods(methods);
        }
        return this;
    }

    public WebViewBuilder addDataModuleMethods(List<IActApiMethod> methods) {
        if (yyWebView != null) {
            yyWebView.addDataModuleMethods(methods);
        }
        return this;
    }

    public WebViewBuilder addDevicesModuleMethods(List<IActApiMethod> methods) {
        if (yyWebView != null) {
            yyWebView.addDevicesModuleMethods(methods);
        }
        return this;
    }

    /**
     * A null module is ignored, and the builder is returned unchanged.
     */
    public WebViewBuilder addApiModule(IActApiModule module) {
        if (yyWebView != null && module != null) {
            yyWebView.addApiModule(module);
        }
        return this;
    }

    public WebViewBuilder addOtherModuleMethods(String moduleName, List<IActApiMethod> methods) {
        if (yyWebView != null) {
            yyWebView.addOtherModuleMethods(moduleName, methods);
        }
        return this;
    }


    /**
     * Passes true for isToLoad, so call this after all settings, clients and modules are in place.
     * A file:// URL turns JavaScript off before it is loaded.
     */
    public WebViewBuilder setUrl(String url) {
        Log.i(TAG, "setUrl: " + url);
        if (yyWebView != null) {
            if (url != null && url.startsWith("file://")) {
                yyWebView.getSettings().setJavaScriptEnabled(false);
            }
            yyWebView.setUrl(url, true);
        }
        return this;
    }

    // 提供默认的WebView，使用默认的WebChromeClient、WebViewClient和默认的API模块
    public static YYActWebView buildDefaultYYWebView(Context context, String url, List<IActApiMethod> mUiModuleMethods, List<IActApiMethod> mDataModuleMethods, List<IActApiMethod> mDevicesModuleMethods) {
        // The calls run in order: settings, default clients, default API modules, then the three
        // method lists added to those modules, and finally the URL load.
        return (new WebViewBuilder(context)).applyDefaultSetting().applyDefaultWebClient().applyDefaultApiModule()
                .addUiModuleMethods(mUiModuleMethods)
                .addDataModuleMethods(mDataModuleMethods)
                .addDevicesModuleMethods(mDevicesModuleMethods)
                .setUrl(url).build();
    }


    public static YYActWebView buildYYWebViewByCustomWebClient(Context context, String url, YYActWebChromeClient chromeClient, YYActWebViewClient webClient,
                                                             List<IActApiMethod> uiModuleMethods,
                                                             List<IActApiMethod> dataModuleMethods,
                                                             List<IActApiMethod> devicesModuleMethods) {
        // The custom clients are set before the default API modules. webClient therefore gets its
        // onAddJavascriptInterface call before the JavaScript interface is registered.
        return (new WebViewBuilder(context)).applyDefaultSetting().applyWebClient(chromeClient, webClient).applyDefaultApiModule()
                .addUiModuleMethods(uiModuleMethods)
                .addDataModuleMethods(dataModuleMethods)
                .addDevicesModuleMethods(devicesModuleMethods)
                .setUrl(url).build();
    }

    // 提供默认的WebView，使用默认的WebChromeClient、WebViewClient和默认的API模块
    public static YYActWebView buildDefaultYYWebView(Context context, String url, IModuleApiFactory mApiFactory) {
        // These stay null when mApiFactory is null, so the view is built with no extra methods.
        List<IActApiMethod> uiModuleMethods = null;
        List<IActApiMethod> dataModuleMethods = null;
        List<IActApiMethod> devicesModuleMethods = null;

        if (mApiFactory != null) {
            uiModuleMethods = mApiFactory.createUiModuleMethods();
            dataModuleMethods = mApiFactory.createDataModuleMethods();
            devicesModuleMethods = mApiFactory.createDevicesModuleMethods();
        }

        return buildDefaultYYWebView(context, url, uiModuleMethods, dataModuleMethods, devicesModuleMethods);
    }


    public static YYActWebView buildYYWebViewByCustomWebClient(Context context, String url, YYActWebChromeClient chromeClient, YYActWebViewClient webClient,
                                                         IModuleApiFactory mApiFactory) {
        List<IActApiMethod> uiModuleMethods = null;
        List<IActApiMethod> dataModuleMethods = null;
        List<IActApiMethod> devicesModuleMethods = null;

        if (mApiFactory != null) {
            uiModuleMethods = mApiFactory.createUiModuleMethods();
            dataModuleMethods = mApiFactory.createDataModuleMethods();
            devicesModuleMethods = mApiFactory.createDevicesModuleMethods();
        }

        return buildYYWebViewByCustomWebClient(context, url, chromeClient, webClient, uiModuleMethods, dataModuleMethods, devicesModuleMethods);
    }

    /**
     * Returns a bare builder, so the caller must choose the order of calls, ending with setUrl and
     * then build.
     */
    public static WebViewBuilder builder(Context context){
        return new WebViewBuilder(context);
    }

    /**
     * Returns the builder's single view instance, so repeated calls give the same object.
     */
    public YYActWebView build() {
        return yyWebView;
    }

}
