/*
 * Receives filtered JSON broadcasts from the EntJsonFilterModel base class and parses each one
 * into a CommonRoomBroadcast. When its seltaDex passes EmojiUtils.isValidEmoji, it is posted to
 * the main thread and fanned out to every registered SeltaDexListener. The model is itself a
 * listener, so onGetSeltaDex is the single fan-out point.
 */
package app.seat.emoji

import app.log.Log2
import app.svc.EntJsonFilterModel
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.cydemex.mobile.seat.emoji.CommonRoomBroadcast
import tv.athena.util.JsonUtil

class EmojiDataModel: EntJsonFilterModel(), SeltaDexListener {
    /**
     * Linked set: listeners are notified in registration order, and adding the same one twice has
     * no effect.
     */
    private val listeners = linkedSetOf<SeltaDexListener>()

    override fun getEntAppid() = 0

    override fun getEntUri(): Int {
        return 6188
    }

    override fun getEntSubtype(): Int {
        return 542
    }

    override fun onEntJsonReceived(json: String) {
        try {
            val roomBroadcast = JsonUtil.fromJson(json, CommonRoomBroadcast::class.java)
            val seltaDex = roomBroadcast?.seltaDex
            if (EmojiUtils.isValidEmoji(seltaDex))
                YYTaskExecutor.postToMainThread {
                    // The !! relies on isValidEmoji having rejected a null seltaDex.
                    onGetSeltaDex(seltaDex!!)
                }
        } catch (e: Exception) {
            Log2.errorWithThrowable("EmojiSvcDataModel", "onDataReceive: json ", e)
        }
    }


    fun addListener(listener: SeltaDexListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: SeltaDexListener) {
        listeners.remove(listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.clear()
        Log2.info("EmojiSvcDataModel", "clear listeners")
    }

    override fun onGetSeltaDex(seat: SeltaDexInfo) {
        // Listeners may unregister themselves while being notified
        listeners.toList().forEach {
            it.onGetSeltaDex(seat)
        }
    }
}
