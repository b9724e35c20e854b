/*
 * Builds a WebView with fixed page settings and a JavaScript bridge, and keeps the objects exposed
 * to page scripts so they can be registered again during each load. Each constructor applies debug
 * and scale defaults, writes the settings, installs wrapped default clients and then registers the
 * bridge holding the ui, data and device modules. Objects given to addJavascriptInterface are
 * stored by name, and the chrome-client progress callback re-adds them once per load. The load and
 * reload overrides re-arm that step and log exceptions instead of throwing them.
 */
package com.duowan.cydemex.h5


import com.duowan.yylove.h5.WebViewClientDelegate
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.duowan.cydemex.application.CydeMexAppVersion
import com.duowan.cydemex.common.EnvSetting
import com.duowan.cydemex.common.log.MLog
import com.yy.yywebbridgesdk.javascript.JavaScriptInterface
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule
import com.yy.yywebbridgesdk.javascript.module.data.DataModule
import com.yy.yywebbridgesdk.javascript.module.devices.DeviceModule
import com.yy.yywebbridgesdk.javascript.module.ui.UiModule
import com.yy.yywebbridgesdk.ui.purewebview.IYYWebView

private const val TAG = "BaseWebView"
open class BaseWebView : WebView, IYYWebView {
    private var mJsInterfaceName: String? = null

    var webSettings: WebSettings? = null
        private set
    /**
     * Arms the one-shot re-registration in the progress callback; set true by each load and reload
     * override and false once the re-registration has run.
     */
    private var mCallProgressCallback:Boolean = true
    /**
     * Progress percentage, on the 0 to 100 scale WebChromeClient reports, at which the stored
     * objects are re-added: 79 does nothing, 80 triggers it.
     */
    private val mProgressFinishThreshold:Int = 80

    /**
     * Objects exposed to scripts, keyed by their JavaScript name in insertion order; filled by
     * addJavascriptInterface, pruned by removeJavascriptInterface and emptied by destroy.
     */
    private var mJSProxys:MutableMap<String, Any> = LinkedHashMap()
    private var mJSInterface: JavaScriptInterface?= null
    /**
     * Each constructor keeps the same order, and the client assignments go through the overrides
     * below, so even these default clients are wrapped.
     */
    constructor(context: Context) : super(context) {
        initDefault()

        // 配置H5网页设置
        setDefaultWebSettings(this)

        // webview client
        this.webViewClient = WebViewClient()

        // webview ChromeClient
        this.webChromeClient = WebChromeClient()

        // inject support yy javascript method
        injectJavaScriptSupportYY()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefault()
        // 配置H5网页设置
        setDefaultWebSettings(this)
        // webview client
        this.webViewClient = WebViewClient()
        // webview ChromeClient
        this.webChromeClient = WebChromeClient()
        // inject support yy javascript method
        injectJavaScriptSupportYY()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDefault()
        // 配置H5网页设置
        setDefaultWebSettings(this)
        // webview client
        this.webViewClient = WebViewClient()
        // webview ChromeClient
        this.webChromeClient = WebChromeClient()
        // inject support yy javascript method
        injectJavaScriptSupportYY()
    }

    /**
     * The bridge is created before the modules are added, because the add*ModuleMethods calls find
     * modules through it by the names ui, data and device; registering through the override also
     * stores it in mJSProxys, so it is re-added with the others during each load.
     */
    private fun injectJavaScriptSupportYY() {
        MLog.info(TAG, "injectJavaScriptSupportYY called")
        mJSInterface =  JavaScriptInterface(this)
        mJSInterface?.addApiModule(UiModule(this, null))
        mJSInterface?.addApiModule(DataModule(this, null))
        mJSInterface?.addApiModule(DeviceModule(this, null))
        addJavascriptInterface(mJSInterface, "AndroidJSInterfaceV2")
        mJsInterfaceName = "AndroidJSInterfaceV2"
    }

    override fun getActContext(): Activity? {
        return context as? Activity
    }

    @Deprecated("我是垃圾接口，不要使用")
    override fun setUrl(url: String?, force: Boolean) {
    }

    override fun addApiModule(module: IActApiModule?) {
        mJSInterface?.addApiModule(module)
    }

    /**
     * Null input is ignored; otherwise the string goes to loadUrl on the view's message queue,
     * through the override below, which re-arms the progress step.
     */
    @Deprecated("我是垃圾接口，不要使用")
    override fun loadJavaScript(javaScript: String?) { if (javaScript != null) post { loadUrl(javaScript) }
    }

    override fun removeApiModule(moduleName: String?) {
        mJSInterface?.removeApiModule(moduleName)
    }

    /**
     * If getModule finds nothing for the name, the null-aware calls stop and the methods are
     * dropped without notice; the same holds below, including for a null module name.
     */
    override fun addUiModuleMethods(methods: List<IActApiModule.IActApiMethod>?) {
        val module = mJSInterface?.getModule("ui")
        module?.addMethods(methods)
    }

    override fun addDataModuleMethods(methods: List<IActApiModule.IActApiMethod>?) {
        val module = mJSInterface?.getModule("data")
        module?.addMethods(methods)
    }

    override fun addDevicesModuleMethods(methods: List<IActApiModule.IActApiMethod>?) {
        val module = mJSInterface?.getModule("device")
        module?.addMethods(methods)
    }

    override fun addOtherModuleMethods(moduleName:String?, methods: List<IActApiModule.IActApiMethod>?) {
        val module = moduleName?.let { mJSInterface?.getModule(it) }
        module?.addMethods(methods)
    }

    override fun setWebViewClient(client: WebViewClient?) {
        // Any client, null included, is wrapped in WebViewClientDelegate with the view's context
        // before WebView receives it.
        super.setWebViewClient(WebViewClientDelegate(client, context))
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // With a non-empty map, progress 50 does nothing, 80 clears the flag and re-adds each
        // stored object through the given WebView, and later updates such as 100 are skipped until
        // a load or reload sets the flag again; an empty map leaves the flag set.
        super.setWebChromeClient(WebChromeClientDelegate(client) { webView, progress ->
            if(mCallProgressCallback && progress >= mProgressFinishThreshold
                    && !mJSProxys.isEmpty()) {
                mCallProgressCallback = false
                for ((key, value) in mJSProxys) {
                    MLog.info(TAG, "real add javascript interface: $key")
                    webView.addJavascriptInterface(value, key)
                }
            }
        })
    }

    override fun setOverScrollMode(mode: Int) {
        // Only failures whose stack trace text names a missing WebView package or provider are
        // logged and swallowed; any other Throwable is rethrown after its cause is logged.
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            MLog.error(TAG, "messageCause:${(if (e.cause == null) e.toString() else e.cause.toString())}")
            val detail = Log.getStackTraceString(e)
            if (detail.contains("android.content.pm.PackageManager\$NameNotFoundException")
                    || detail.contains("java.lang.RuntimeException: Cannot load WebView")
                    || detail.contains("android.webkit.WebViewFactory\$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                MLog.error(TAG, e)
            } else {
                throw e
            }
        }

    }

    @SuppressLint("JavascriptInterface")
    override fun addJavascriptInterface(`object`: Any?, name: String?) {
        MLog.info(TAG, "addJavascriptInterface: ${`object`}, $name")
        // Only pairs with both values non-null are stored, and a repeated name replaces its stored
        // object; super receives the call either way.
        if(`object` != null && name != null) {
            mJSProxys[name] = `object`
        }
        super.addJavascriptInterface(`object`, name)
    }

    override fun removeJavascriptInterface(name: String) {
        super.removeJavascriptInterface(name)
        // Dropping the name from the map keeps the progress callback from re-adding it on the next
        // load.
        mJSProxys.remove(name)
    }

    override fun loadUrl(url: String?) {
        // Re-arming before the call lets this load run the re-registration even if an earlier load
        // already did.
        mCallProgressCallback = true
        try {
            super.loadUrl(url)
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        mCallProgressCallback = true
        try {
            super.loadUrl(url, additionalHttpHeaders)
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }
    }

    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        mCallProgressCallback = true
        try {
            super.loadData(data, mimeType, encoding)
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        mCallProgressCallback = true
        try {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }
    }

    override fun reload() {
        mCallProgressCallback = true
        try {
            super.reload()
        } catch (e: Exception) {
            MLog.error(TAG, e)
        }
    }

    override fun destroy() {
        super.destroy()
        // Clearing after destroy releases the references to the exposed objects.
        mJSProxys.clear()
    }

    private fun initDefault() {
        // Script debugging is enabled only under the test-server setting; the call is static and
        // applies to every WebView in the app.
        if(EnvSetting.mIsTestServer) {
            setWebContentsDebuggingEnabled(true)
        }
        setInitialScale(100)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setDefaultWebSettings(webView: WebView) {
        webSettings = webView.settings

        // setMixedContentMode exists from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        webSettings?.setLoadWithOverviewMode(true)
        webSettings?.setUseWideViewPort(true)

        webSettings?.setJavaScriptEnabled(true)
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setDisplayZoomControls(false)
        webSettings?.setBuiltInZoomControls(false)
        webSettings?.setTextZoom(100)

        webSettings?.setAppCacheEnabled(true)
        webSettings?.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).path)
        webSettings?.setAllowFileAccess(true)
        // The user agent becomes the default string plus ;jylove/ and the version name; a null
        // version name is concatenated as the text null.
        webSettings?.setUserAgentString(webSettings?.userAgentString + ";jylove/" + getVersionName(webView.context))
        webSettings?.setLoadsImagesAutomatically(true)
        // Several settings are written twice and the later call wins, so zoom ends supported, with
        // built-in zoom on and on-screen zoom controls hidden.
        webSettings?.setDomStorageEnabled(true)
        webSettings?.setUseWideViewPort(true)
        webSettings?.setLoadWithOverviewMode(true)
        webSettings?.setSupportZoom(true)
        webSettings?.setBuiltInZoomControls(true)
        webSettings?.setDisplayZoomControls(false)
        MLog.info(TAG, "setting:" + webSettings?.userAgentString)

    }

    private fun getVersionName(context: Context): String? {
        val versionName = CydeMexAppVersion.getAppVersionWithPlatform(context)
        MLog.info(TAG, "getVersionName:" + versionName)
        return versionName
    }
}
