/*
 * Holds a room broadcast and turns its data map into SeltaDexInfo only when msgType is
 * MSG_TYPE_EMOJI.
 */
package com.cydemex.mobile.seat.emoji

import androidx.annotation.Keep
import app.log.Log2
import app.seat.emoji.SeltaDexInfo

@Keep
data class CommonRoomBroadcast(
    val result: Int,
    val msg: String,
    val msgType: Int,
    private val data: Map<String, Any>
) {

    val seltaDex: SeltaDexInfo?
        get() {
            // Other message types yield null, and each read builds a new instance.
            if (MSG_TYPE_EMOJI != msgType) return null
            return try {
                SeltaDexInfo(data)
            } catch (e: Exception) {
                Log2.errorWithThrowable("SeltaDexInfo", "constructor: ", e)
                // A map that fails to parse is logged and gives an empty instance, not null.
                SeltaDexInfo.getEmpty()
            }
        }


    companion object {
        const val MSG_TYPE_EMOJI = 301
    }
}
