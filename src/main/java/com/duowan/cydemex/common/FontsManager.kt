/*
 * Loads the alternate font from the application's assets on first use and caches it, so later
 * calls return the same Typeface. If the application or its assets are missing, the call returns
 * null and the next call tries again.
 */
package com.duowan.cydemex.common

import android.graphics.Typeface
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog

object FontsManager {

    private val TAG = "FontsManager"
    private var AlternateFont: Typeface? = null
    private val AlternateFontPath = "fonts/DINMittelschrift_Alternate.otf"

    fun getFontType(): Typeface? {
        if (AlternateFont != null) {
            return AlternateFont
        }
        val app = GlobalAppManager.application
        val assets = app?.getAssets()
        if (assets != null) {
            MLog.debug(TAG, "Typeface.createFromAsset success")
            AlternateFont = Typeface.createFromAsset(assets, AlternateFontPath)
            return AlternateFont
        } else {
            return null
        }
    }

}
