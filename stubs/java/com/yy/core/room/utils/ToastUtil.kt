// Stand-in for the live host's room utility (com.yy.core.room.utils): opens an action url in the
// app's web dialog; the window type and size ratio of the host's web window are not rebuilt.
package com.yy.core.room.utils

import com.duowan.cydemex.dialog.TransparentWebDialog

object ToastUtil {
    @JvmStatic
    fun openActionUrl(url: String?, winType: Int, winRadio: Float, defaultRadio: Float) {
        TransparentWebDialog.showWebDialog(url, false)
    }

    /** Opens the url in the web window of this type (WinType) and size ratio. */
    @JvmStatic
    fun showWindow(url: String?, winType: Int, winRadio: Float, defaultRadio: Float) =
        openActionUrl(url, winType, winRadio, defaultRadio)

    /** Opens the url in the web window of this type over a dimmed room (the dim is the host's). */
    @JvmStatic
    fun openDialog(url: String?, winType: Int, dimAmount: Float = 0f) =
        openActionUrl(url, winType, 0f, dimAmount)
}
