// Stand-in for the outside gift library (com.solvario.giftlib): the background the send button
// takes for a gift's seat mode. The library's art is not here, so every mode gets none (0).
package com.solvario.giftlib.core.bean

import android.content.Context

object GiftTypeBgUtil {
    @JvmStatic
    fun getSendGiftTypeBg(context: Context?, mode: Int): Int = 0
}
