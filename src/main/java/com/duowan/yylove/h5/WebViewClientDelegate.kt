/*
 * Wraps an optional WebViewClient and forwards most callbacks to it first, then to the base
 * WebViewClient, adding its own work along the way. That work is logging, switching the WebView's
 * layer type between page start and page finish, handing app-scheme URLs to external apps, and
 * posting an RxBus event when a parental-mode verification URL appears. Boolean callbacks OR the
 * delegate's answer with the base one, so either side can claim the event. Request interception
 * prefers the delegate's non-null response. The constructor's context is used to start external
 * activities and to resolve warning strings.
 */
package com.duowan.yylove.h5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.support.annotation.RequiresApi
import android.view.KeyEvent
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.R
import com.duowan.cydemex.common.EnvSetting
import com.duowan.cydemex.common.MFToast
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protect.event.Young_VerifyIdentify_Successed_Event
import com.duowan.yylove.share.ShareModel
import com.duowan.cydemex.util.CommonUtils
import com.duowan.cydemex.util.StringUtils
import com.yy.mobile.RxBus

/**
 * h5加载过程
 *
 */
class WebViewClientDelegate(val delegate: WebViewClient?, val context: Context) : WebViewClient() {

    /**
     * Tag used by every MLog call in this class.
     */
    private val TAG = "BaseWebView_WebViewClientDelegate"

    override fun onPageFinished(webView: WebView?, url: String?) {
        MLog.info(TAG, "onPageFinished")
        delegate?.onPageFinished(webView, url)
        // Undoes the hardware layer set in onPageStarted once loading ends, but only on
        // hardware-accelerated views; a software layer set on older APIs stays in place.
        if (null != webView && webView.isHardwareAccelerated) {
            webView.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        super.onPageFinished(webView, url)
    }


    override fun shouldOverrideKeyEvent(webView: WebView?, keyEvent: KeyEvent?): Boolean {
        // run{} turns a missing delegate or its null-safe result into false, and ||
        // short-circuits, so the base class is asked only when the delegate did not consume the
        // key.
        return run { delegate?.shouldOverrideKeyEvent(webView, keyEvent) ?: false } || super.shouldOverrideKeyEvent(webView, keyEvent)
    }

    @RequiresApi(Build.VERSION_CODES.O_MR1)
    override fun onSafeBrowsingHit(webView: WebView?, request: WebResourceRequest?, threatType: Int, callback: SafeBrowsingResponse?) {
        // The delegate and the base class both receive the same callback object, so any response
        // either one gives is applied to it.
        delegate?.onSafeBrowsingHit(webView, request, threatType, callback)
        super.onSafeBrowsingHit(webView, request, threatType, callback)
    }

    override fun doUpdateVisitedHistory(webView: WebView?, url: String?, isReload: Boolean) {
        delegate?.doUpdateVisitedHistory(webView, url, isReload)
        super.doUpdateVisitedHistory(webView, url, isReload)

    }

    /**
     * Older error overload without a WebResourceRequest; the delegate and the base class are both
     * notified, and the result is not intercepted.
     */
    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        delegate?.onReceivedError(webView, errorCode, description, failingUrl)
        super.onReceivedError(webView, errorCode, description, failingUrl)

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(webView: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        delegate?.onReceivedError(webView, request, error)
        super.onReceivedError(webView, request, error)
    }

    override fun onReceivedLoginRequest(webView: WebView?, realm: String?, account: String?, args: String?) {
        delegate?.onReceivedLoginRequest(webView, realm, account, args)
        super.onReceivedLoginRequest(webView, realm, account, args)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedHttpError(webView: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        MLog.info(TAG, "onReceivedHttpError:" + errorResponse?.statusCode)
        delegate?.onReceivedHttpError(webView, request, errorResponse)
        super.onReceivedHttpError(webView, request, errorResponse)
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        MLog.info(TAG, "onPageStarted:")
        delegate?.onPageStarted(webView, url, favicon)
        // On API 19 and above the page loads on a hardware layer; below that a software layer is
        // used for the whole load.
        if (Build.VERSION.SDK_INT >= 19) {
            if (webView != null) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        } else {
            if (webView != null) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        }
        super.onPageStarted(webView, url, favicon)
    }

    override fun onScaleChanged(webView: WebView?, oldScale: Float, newScale: Float) {
        MLog.info(TAG, "onScaleChanged:$oldScale, $newScale")
        delegate?.onScaleChanged(webView, oldScale, newScale)
        super.onScaleChanged(webView, oldScale, newScale)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        MLog.info(TAG, "shouldOverrideUrlLoading url:%s", url)
        // checkPay may already have launched an external activity here; detectUrlByDefine runs
        // whatever checkPay returned.
        val isPay = checkPay(url)
        detectUrlByDefine(url)
        // A handled app-scheme URL returns true so the WebView does not load it, and the delegate
        // is never asked. If the launch failed, checkPay returned false and the URL falls through
        // to the delegate and super as usual.
        return if (!isPay) {
            val intercept = delegate?.shouldOverrideUrlLoading(view, url) ?: false
            intercept || super.shouldOverrideUrlLoading(view, url)
        } else {
            true
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // This overload only logs and chains to the delegate and super; it runs neither checkPay
        // nor detectUrlByDefine.
        val url = request?.url.toString()
        MLog.info(TAG, "shouldOverrideUrlLoading request:$url")
        val intercept = run { delegate?.shouldOverrideUrlLoading(view, request) ?: false } || super.shouldOverrideUrlLoading(view, request)
        return intercept
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onPageCommitVisible(webView: WebView?, url: String?) {
        MLog.info(TAG, "onPageCommitVisible:$url")
        delegate?.onPageCommitVisible(webView, url)
        super.onPageCommitVisible(webView, url)
    }

    override fun onUnhandledKeyEvent(webView: WebView?, keyEvent: KeyEvent?) {
        MLog.info(TAG, "onUnhandledKeyEvent:" + keyEvent?.action)
        delegate?.onUnhandledKeyEvent(webView, keyEvent)
        super.onUnhandledKeyEvent(webView, keyEvent)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        MLog.info(TAG, "onReceivedClientCertRequest")
        delegate?.onReceivedClientCertRequest(view, request)
        super.onReceivedClientCertRequest(view, request)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        MLog.info(TAG, "onReceivedHttpAuthRequest:$realm")
        delegate?.onReceivedHttpAuthRequest(view, handler, host, realm)
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        MLog.info(TAG, "onReceivedSslErrorL:" + error?.url)
        // When the EnvSetting.mIsTestServer flag is set, handler.proceed() is called before the
        // delegate and the base class receive the same handler.
        if (EnvSetting.mIsTestServer) {
            handler?.proceed()
        }
        delegate?.onReceivedSslError(view, handler, error)
        super.onReceivedSslError(view, handler, error)
    }

    override fun onTooManyRedirects(view: WebView?, cancelMsg: Message?, continueMsg: Message?) {
        delegate?.onTooManyRedirects(view, cancelMsg, continueMsg)
        super.onTooManyRedirects(view, cancelMsg, continueMsg)
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        MLog.info(TAG, "onFormResubmission")
        delegate?.onFormResubmission(view, dontResend, resend)
        super.onFormResubmission(view, dontResend, resend)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        MLog.info(TAG, "onLoadResource: " + url)
        delegate?.onLoadResource(view, url)
        super.onLoadResource(view, url)
    }


    /**
     * h5 支付 微信 支付宝
     * 根据 地址中是否带有 特殊协议
     */
    private fun checkPay(url: String?): Boolean {
        MLog.info(TAG, "checkPay")
        if (url != null) {
            val items = whiteList
            run {
                var i = 0
                val len = items.size
                while (i < len) {
                    val item = items[i]
                    // No URL can start with two of these prefixes, because each one ends in "://"
                    // right after a distinct scheme. At most one pass through this branch happens
                    // per URL.
                    if (url.startsWith(item)) {
                        //处理第三方跳转
                        MLog.info(TAG, "checkPay really load url:%s", url)
                        try {
                            // URI_INTENT_SCHEME lets the page pass a full intent description. The
                            // BROWSABLE category limits resolution to activities that accept links
                            // from a browser.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            //不允许网页指定目标组件
                            intent.component = null
                            intent.selector = null
                            context.startActivity(intent)
                            // Returning true only after startActivity succeeds tells
                            // shouldOverrideUrlLoading to block the WebView load.
                            return true
                        } catch (e: Exception) {
                            MLog.error(TAG, "跳转错误:", e)
                            // The warning text may be null when the failure is not a missing
                            // WeChat or Alipay app. After the catch the loop continues and, with
                            // no other prefix able to match, ends at return false.
                            MFToast.showWarning(context, getUrlLoadErrorMessage(url, e))
                        }

                    }
                    i++
                }
            }
        }
        return false
    }

    private fun getUrlLoadErrorMessage(url: String?, e: Exception): String? {
        var msg: String? = null
        if (e is ActivityNotFoundException) {
            val shareModel = GlobalAppManager.getModel(ShareModel::class.java)
            if (shareModel != null) {
                if (isWeiXin(url) && !shareModel.isWXInstalled()) {
                    //是否安装微信
                    msg = context.getString(R.string.not_install_weixin)
                } else if (isAlipay(url) && !shareModel.isAliPlayInstalled()) {
                    //是否安装支付宝
                    msg = context.getString(R.string.not_install_alipay)
                }
            }
        }
        return msg
    }

    private fun detectUrlByDefine(url: String?) {
        url?.let {
            //家长模式验证密码回调
            if (url.contains(CommonUtils.PARENTSMODE_VERIFY_PSW_CALLBACK)) {
                MLog.debug(TAG, " url :%s", url)
                // The event is posted but the URL is not blocked; shouldOverrideUrlLoading still
                // passes it on to the delegate and super.
                RxBus.getDefault().post(Young_VerifyIdentify_Successed_Event())
            }

        }
    }

    /**
     * Scheme prefixes that checkPay hands to external apps instead of the WebView. isAlipay and
     * isWeiXin test subsets of this list to pick the warning text.
     */
    private val whiteList = arrayOf("taobao://", "alipayqr://", "alipays://",
            "wechat://", "weixin://", "mqq://", "mqqwpa://", "openApp.jdMobile://")

    private fun isAlipay(url: String?): Boolean {
        // The !! relies on StringUtils.isNullOrEmpty having returned false, which also covers the
        // null case.
        return !StringUtils.isNullOrEmpty(url) && (url!!.startsWith("alipayqr://") || url.startsWith("alipays://"))
    }

    private fun isWeiXin(url: String?): Boolean {
        // Both WeChat schemes from whiteList count, so either one leads to the not_install_weixin
        // check.
        return !StringUtils.isNullOrEmpty(url) && (url!!.startsWith("weixin://") || url.startsWith("wechat://"))
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Same OR chaining as the key callbacks: true from either side reports the lost render
        // process as handled.
        return run { delegate?.onRenderProcessGone(view, detail) ?: false } || super.onRenderProcessGone(view, detail)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The delegate gets first chance, and a non-null response is returned without consulting
        // the base class.
        var response = delegate?.shouldInterceptRequest(view, request)
        if (response != null) return response
        response = super.shouldInterceptRequest(view, request)
        return response
    }

    /**
     * Older string-URL overload with the same precedence: the delegate's non-null response wins,
     * otherwise the base class decides.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        var response = delegate?.shouldInterceptRequest(view, url)
        if (response != null) return response
        response = super.shouldInterceptRequest(view, url)
        return response
    }


}
