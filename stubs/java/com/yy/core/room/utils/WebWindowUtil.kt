// Stand-in for the live host's room utility (com.yy.core.room.utils): opens an action url in the
// room's web layer (asked on the plugin bus, at the given size ratio); the window types of the
// host's web window are not rebuilt.
package com.yy.core.room.utils

import app.event.args.ShowFullScreenWebviewWithRatioEventArgs
import com.duowan.cydemex.PluginBus

object WebWindowUtil {
    @JvmStatic
    fun openActionUrl(url: String?, winType: Int, winRadio: Float, defaultRadio: Float) {
        PluginBus.INSTANCE.get().post(ShowFullScreenWebviewWithRatioEventArgs(url, winRadio))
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
