/*
 * Static-callable helpers that pass toasts and tips to GameApi.instance.uiApi, which is looked up
 * again on every call. Tips differ only in the two position arguments given to tipsResult, and
 * text toasts only in the duration passed to toast.
 */
package app.ui

import app.gameapi.GameApi

object ToastHelper {

    /**
     * Same as showTipsAt(message, -1, 0).
     */
    @JvmStatic
    fun showTipsNoOffset(message: CharSequence) {
        val uiApi = GameApi.instance.uiApi
        uiApi.tipsResult(message, -1, 0)
    }

    @JvmStatic
    fun showIconToast2(icon: Int, msg: String, duration: Int) {
        val uiApi = GameApi.instance.uiApi
        uiApi.showIconToast(icon, msg, duration)
    }

    /**
     * Same as showToastFor(message, 0).
     */
    @JvmStatic
    fun showToast(message: CharSequence) {
        val uiApi = GameApi.instance.uiApi
        uiApi.toast(message, 0)
    }

    /**
     * 显示toast
     */
    @JvmStatic
    fun showTips(message: CharSequence) {
        val uiApi = GameApi.instance.uiApi
        uiApi.tipsResult(message, 0, 0)
    }

    @JvmStatic
    fun showTipsAt(message: CharSequence, x: Int, y: Int) {
        val uiApi = GameApi.instance.uiApi
        uiApi.tipsResult(message, x, y)
    }

    /**
     * Uses the one-argument toast overload with a resource id, so no duration is given here.
     */
    @JvmStatic
    fun showToastResId(resId: Int) {
        val uiApi = GameApi.instance.uiApi
        uiApi.toast(resId)
    }

    @JvmStatic
    fun showToastFor(message: CharSequence, show_time: Int) {
        val uiApi = GameApi.instance.uiApi
        uiApi.toast(message, show_time)
    }

}
