package app.plugin.event

import app.gameapi.GameApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus

/**
 * Each UI callback forwards unchanged to GameApi.plugin.
 */
object PluginEventPoster : LoveRoomUiCallback {
    /** The poster itself, under the name the video dating model and cores reach it by. */
    @JvmField
    val instance: PluginEventPoster = this

    /** The same poster, under the name the fight result popup posts through. */
    @JvmField
    val pluginPoster: PluginEventPoster = this

    override fun onShowGiftToast(tips: String) {
        GameApi.plugin.onShowGiftToast(tips)
    }

    override fun refreshChatLayout() {
        GameApi.plugin.refreshChatLayout()
    }

    override fun refreshGiftData() {
        GameApi.plugin.refreshGiftData()
    }

    override fun resetFloatWeb() {
        GameApi.plugin.resetFloatWeb()
    }

    /**
     * The plugin bus is cast to EventBus, so a bus of any other type throws ClassCastException
     * here.
     */
    fun postEvent(event: Any) {
        (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(event)
    }
}
