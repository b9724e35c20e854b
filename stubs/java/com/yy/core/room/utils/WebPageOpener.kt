// Stand-in for the live host's web page opener (com.yy.core.room.utils): opens the url in the app's web dialog;
// the window type and height of the host's web window are not rebuilt.
package com.yy.core.room.utils

object WebPageOpener {
    @JvmStatic
    fun open(url: String?, winType: Int, heightScale: Float = 0f) =
        WebWindowUtil.openActionUrl(url, winType, heightScale, heightScale)
}
