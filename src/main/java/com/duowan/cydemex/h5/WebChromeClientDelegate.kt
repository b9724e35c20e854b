/*
 * Wraps an optional WebChromeClient and an optional progress lambda, so a WebView can use this
 * class as its chrome client while another client still gets the events. Callbacks without a
 * result call the wrapped client first and then the base WebChromeClient; onProgressChanged also
 * runs the lambda between those two calls. Boolean callbacks ask the wrapped client first and fall
 * back to the base only when no client is wrapped or it returns false. The getters and
 * onPermissionRequest use only the wrapped client when one is present. Many callbacks are logged
 * through MLog under one tag before they are forwarded.
 */
package com.duowan.cydemex.h5

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.support.annotation.RequiresApi
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import com.duowan.cydemex.common.log.MLog

/**
 * Forwards every callback to the wrapped [WebChromeClient] (if any) and then to the default implementation.
 */
open class WebChromeClientDelegate(private var mDelegate: WebChromeClient?, private var onProgressChanged: ((webView: WebView, newProgress: Int) -> Unit)?) : WebChromeClient() {

    /**
     * One log tag is shared by every MLog.info call in this class, so all messages from this
     * delegate can be filtered together.
     */
    private val tag = "BaseWebView_WebChromeClientDelegate"

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        mDelegate?.onProgressChanged(view, newProgress)
        // The lambda runs after the wrapped client and before the base. It sees each progress
        // value, for example 0 through 100, even when no client is wrapped.
        onProgressChanged?.invoke(view, newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        MLog.info(tag, "onReceivedTitle:$title")
        mDelegate?.onReceivedTitle(view, title)
        super.onReceivedTitle(view, title)
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        mDelegate?.onReceivedIcon(view, icon)
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTouchIconUrl(view: WebView, url: String, precomposed: Boolean) {
        mDelegate?.onReceivedTouchIconUrl(view, url, precomposed)
        super.onReceivedTouchIconUrl(view, url, precomposed)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        mDelegate?.onShowCustomView(view, callback)
        // The wrapped client gets the CustomViewCallback first, and the base call follows whatever
        // the client did with it.
        super.onShowCustomView(view, callback)
    }

    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        mDelegate?.onShowCustomView(view, requestedOrientation, callback)
        super.onShowCustomView(view, requestedOrientation, callback)
    }

    override fun onHideCustomView() {
        mDelegate?.onHideCustomView()
        super.onHideCustomView()
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        MLog.info(tag, "onCreateWindow: $resultMsg")
        // Elvis binds tighter than ||, so this reads as (delegate result ?: false) || base. If the
        // wrapped client returns true, the expression stops there and the base is not called. If
        // there is no client, or it returns false, the base decides the result.
        return mDelegate?.onCreateWindow(view, isDialog, isUserGesture, resultMsg) ?: false || super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onRequestFocus(view: WebView) {
        MLog.info(tag, "onRequestFocus")
        mDelegate?.onRequestFocus(view)
        super.onRequestFocus(view)
    }

    override fun onCloseWindow(window: WebView) {
        MLog.info(tag, "onCloseWindow")
        mDelegate?.onCloseWindow(window)
        super.onCloseWindow(window)
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        MLog.info(tag, "onJsAlert:$result")
        // The same short-circuit applies here: when the wrapped client returns true it has taken
        // the JsResult, and the base is not consulted.
        return mDelegate?.onJsAlert(view, url, message, result) ?: false || super.onJsAlert(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        MLog.info(tag, "onJsConfirm:$result")
        return mDelegate?.onJsConfirm(view, url, message, result) ?: false || super.onJsConfirm(view, url, message, result)
    }

    override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
        MLog.info(tag, "onJsPrompt:$result")
        return mDelegate?.onJsPrompt(view, url, message, defaultValue, result) ?: false || super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
        MLog.info(tag, "onJsBeforeUnload:$result")
        return mDelegate?.onJsBeforeUnload(view, url, message, result) ?: false || super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onExceededDatabaseQuota(url: String, databaseIdentifier: String, quota: Long, estimatedDatabaseSize: Long, totalQuota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        mDelegate?.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater)
    }

    override fun onReachedMaxAppCacheSize(requiredStorage: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater) {
        MLog.info(tag, "onReachedMaxAppCacheSize:$requiredStorage")
        mDelegate?.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater)
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        mDelegate?.onGeolocationPermissionsShowPrompt(origin, callback)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onGeolocationPermissionsHidePrompt() {
        mDelegate?.onGeolocationPermissionsHidePrompt()
        super.onGeolocationPermissionsHidePrompt()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest) {
        MLog.info(tag, "onPermissionRequest:${request.origin}")
        // When a wrapped client exists it alone answers the request; otherwise the default
        // implementation handles it.
        val delegate = mDelegate
        // Copying mDelegate into a local val lets the compiler smart-cast it. mDelegate is a
        // mutable property, so a null check on the property itself would not allow a non-null
        // call.
        if (delegate != null) delegate.onPermissionRequest(request) else super.onPermissionRequest(request)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequestCanceled(request: PermissionRequest) {
        MLog.info(tag, "onPermissionRequestCanceled:${request.origin}")
        mDelegate?.onPermissionRequestCanceled(request)
        // Unlike onPermissionRequest, a cancellation is passed to both the wrapped client and the
        // base.
        super.onPermissionRequestCanceled(request)
    }

    override fun onJsTimeout(): Boolean {
        MLog.info(tag, "onJsTimeout")
        // With no wrapped client, the result is whatever the base returns.
        return mDelegate?.onJsTimeout() ?: false || super.onJsTimeout()
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        MLog.info(tag, "onConsoleMessage:${consoleMessage.message()}")
        // The message is logged before forwarding, so it reaches MLog even when the wrapped client
        // returns true and the base is skipped.
        return mDelegate?.onConsoleMessage(consoleMessage) ?: false || super.onConsoleMessage(consoleMessage)
    }

    override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
        mDelegate?.onConsoleMessage(message, lineNumber, sourceID)
        super.onConsoleMessage(message, lineNumber, sourceID)
    }

    override fun getDefaultVideoPoster(): Bitmap? {
        // A wrapped client's poster is returned even when it is null; the base is used only when
        // no client is wrapped. The ?. is needed because mDelegate is a var and cannot be
        // smart-cast after the check.
        if (mDelegate != null) return mDelegate?.defaultVideoPoster
        return super.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View? {
        MLog.info(tag, "getVideoLoadingProgressView")
        // Same rule as the poster: a wrapped client's view, possibly null, wins over the base.
        if (mDelegate != null) return mDelegate?.videoLoadingProgressView
        return super.getVideoLoadingProgressView()
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
        mDelegate?.getVisitedHistory(callback)
        super.getVisitedHistory(callback)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        MLog.info(tag, "onShowFileChooser")
        // Returning true tells WebView that filePathCallback will be answered, so the base is
        // asked only when the wrapped client is absent or returns false.
        return mDelegate?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false || super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
