// Stand-in for the YY mobile UI SDK's toast helper (com.yy.mobile.ui.utils): shows an Android toast
// with the app's context; a text or a string resource, short or long.
package com.yy.mobile.ui.utils

import android.widget.Toast
import com.yy.mobile.config.BasicConfig

object ToastUtils {
    private fun toast(text: CharSequence?, duration: Int) {
        val context = BasicConfig.getInstance().appContext ?: return
        Toast.makeText(context, text ?: "", duration).show()
    }

    private fun text(resId: Int): CharSequence? = BasicConfig.getInstance().appContext?.getText(resId)

    @JvmStatic
    fun show(resId: Int) = toast(text(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(text: String?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(resId: Int) = toast(text(resId), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShortToast(text: String?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(text: String?) = toast(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLongToast(resId: Int) = toast(text(resId), Toast.LENGTH_LONG)
}
