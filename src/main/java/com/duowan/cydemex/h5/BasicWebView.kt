/*
 * A WebView that sets mixed content, viewport, DOM storage and render options, and exposes
 * reflectively built objects to JavaScript. While attached to a window it is an observer in
 * NotificationCenter. onLoginSuccess reads a callback name from H5CallbackModel and runs it in the
 * page.
 */
package com.duowan.cydemex.h5

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.StringUtils
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.androidlib.util.notification.NotificationCenter

import java.lang.reflect.InvocationTargetException

open class BasicWebView(context: Context) : WebView(context), LoginApiCallback.LoginSuccess {

    companion object {

        private const val TAG = "BasicWebView"
    }

    fun setCompatibleWebViewSetting() {

        //API 21以后强制所有包含HTTP和HTTPS内容的网站，都必须使用安全链接
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ALWAYS_ALLOW lets HTTPS pages load HTTP resources on API 21 and above.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
    }

    fun speedUpWebView() {
        //提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        //硬软件选择
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hardware layers from KITKAT on, software layers on older versions.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
    }


    @SuppressLint("JavascriptInterface")
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * Loads jsObjTypeName through this class's loader and looks up a constructor taking
     * callbackTypeName. If found, it builds the object with callback and registers it under
     * jsObjName; a null callback returns without registering. getConstructor throws
     * NoSuchMethodException when that constructor is absent, so the no-argument else branch runs
     * only when the class loader is null.
     */
    fun <T : Any> addJsInterface(jsObjName: String, jsObjTypeName: String, callbackTypeName: Class<T>, callback: T?) {
        val clazz = javaClass.classLoader?.loadClass(jsObjTypeName)
        val constructor = clazz?.getConstructor(callbackTypeName)

        if (constructor != null) {
            callback ?: return
            addJavascriptInterface(constructor.newInstance(callback), jsObjName)
        } else {
            addJavascriptInterface(clazz?.newInstance(), jsObjName)
        }
    }

    /**
     * The stored name is appended after "javascript:" as is, so it must be a full expression, e.g.
     * "onLogin()" runs as "javascript:onLogin()". Nothing runs when the model is absent or the
     * name is null or empty.
     */
    override fun onLoginSuccess(uid: Long) {
        val h5CallbackModel = LoveModelManager.getModelNullable(H5CallbackModel::class.java)
        val callbackName = h5CallbackModel?.callback

        MLog.info(TAG, "onLoginSuccess to exec callback.")
        if (!StringUtils.isNullOrEmpty(callbackName)) {
            MLog.info(TAG, "callback name: %s", callbackName)

            loadUrl("javascript:" + callbackName)
        }
    }

    override fun onAttachedToWindow() {
        NotificationCenter.INSTANCE.addObserver(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        NotificationCenter.INSTANCE.removeObserver(this)
        super.onDetachedFromWindow()
    }
}
