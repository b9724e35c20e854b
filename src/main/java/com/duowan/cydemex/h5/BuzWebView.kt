/*
 * Extends the base web view with a JavascriptProxy exposed as nativeApp and extra bridge methods,
 * and runs a script callback after login. Each constructor registers the proxy through the base
 * override, so it joins the objects re-added during each load, then adds method lists to the ui,
 * data and device modules that the base constructor already created. The callback name is read
 * from H5CallbackModel, and NotificationCenter observation lasts from window attach to detach.
 */
package com.duowan.cydemex.h5

import android.content.Context
import android.util.AttributeSet

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.WebFragmentCallback
import com.duowan.yylove.engagement.web.JavascriptProxy
import com.duowan.cydemex.h5.method.UIModuleMethod
import com.duowan.cydemex.util.StringUtils
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.yywebbridgesdk.javascript.apiModule.IActApiModule

import java.util.ArrayList

private val TAG = "BuzWebView"
class BuzWebView : BaseWebView, LoginApiCallback.LoginSuccess {
    private val mJavascriptProxy = JavascriptProxy()

    constructor(context: Context) : super(context) {
        addJavascriptInterface(mJavascriptProxy, "nativeApp")
        injectUIModuleMethod()
        injectDataModuleMethod()
        injectDeviceModuleMethod()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addJavascriptInterface(mJavascriptProxy, "nativeApp")
        injectUIModuleMethod()
        injectDataModuleMethod()
        injectDeviceModuleMethod()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addJavascriptInterface(mJavascriptProxy, "nativeApp")
        injectUIModuleMethod()
        injectDataModuleMethod()
        injectDeviceModuleMethod()
    }

    /**
     * With a callback such as foo(), this loads javascript:foo() through the base loadUrl
     * override; a missing model or an empty name loads nothing.
     */
    override fun onLoginSuccess(uid: Long) {
        val callbackModel = LoveModelManager.getModelNullable(H5CallbackModel::class.java)
        var callback = callbackModel?.callback
        MLog.info(TAG, "onLoginSuccess to exec callback.")
        if (!StringUtils.isNullOrEmpty(callback)) {
            MLog.info(TAG, "callback name: %s", callback)
            loadUrl("javascript:" + callback)
        }
    }

    override fun onAttachedToWindow() {
        // Adding the observer here and removing it on detach ties observation to the time the view
        // is in a window.
        NotificationCenter.addObserver(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        NotificationCenter.removeObserver(this)
        super.onDetachedFromWindow()
    }

    /**
     * 注入UI扩展方法
     */
    private fun injectUIModuleMethod() {
        MLog.info(TAG, "injectUIModuleMethod called")
        val methods = ArrayList<IActApiModule.IActApiMethod>()
        /**登录绑定成功**/
        methods.add(UIModuleMethod.lgnBindMobileSuccess)
        // Only the ui module receives a method; the data and device lists below are passed empty.
        addUiModuleMethods(methods)
    }

    /**
     * 注入设备扩展方法
     */
    private fun injectDeviceModuleMethod() {
        MLog.info(TAG, "injectDeviceModuleMethod called")
        val methods = ArrayList<IActApiModule.IActApiMethod>()
        /**业务扩展方法放在这里**/
        addDevicesModuleMethods(methods)
    }

    /**
     * 注入数据扩展方法
     */
    private fun injectDataModuleMethod() {
        MLog.info(TAG, "injectDataModuleMethod called")
        val methods = ArrayList<IActApiModule.IActApiMethod>()
        /**业务扩展方法放在这里**/
        addDataModuleMethods(methods)
    }

    /**
     * Forwards the callback to the proxy exposed to scripts as nativeApp.
     */
    fun setWebFragmentCallback(webFragmentCallback: WebFragmentCallback) {
        mJavascriptProxy.setWebFragmentCallback(webFragmentCallback)
    }
}
