/*
 * Turns each LoveRoomUiCallback call into a newly created event object posted on the plugin bus;
 * the class holds no state.
 */
package com.duowan.cydemex.gamesdk

import app.event.args.ShowGiftToastEvent
import eventargs.RefreshChatLayoutEvent
import eventargs.RefreshGiftDataEvent
import eventargs.ResetFloatWebEvent
import app.plugin.event.LoveRoomUiCallback
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus

/**
 * Relays room UI callbacks as events on the "plugin_cydemex" plugin bus. The cast throws if that
 * bus is not an EventBus.
 */
class LovePluginBusImpl : LoveRoomUiCallback {
    override fun refreshGiftData() {
        LogInjectManager.info("Inject_LovePluginBusImpl", arrayOf<Any?>("refreshGiftData"))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus)
            .post(RefreshGiftDataEvent())
    }

    override fun onShowGiftToast(tips: String) {
        LogInjectManager.info("Inject_LovePluginBusImpl", arrayOf<Any?>("onShowGiftToast", tips))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus)
            .post(ShowGiftToastEvent(tips))
    }

    override fun refreshChatLayout() {
        LogInjectManager.info("Inject_LovePluginBusImpl", arrayOf<Any?>("refreshChatLayout"))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus)
            .post(RefreshChatLayoutEvent())
    }

    override fun resetFloatWeb() {
        LogInjectManager.info("Inject_LovePluginBusImpl", arrayOf<Any?>("resetFloatWeb"))
        (EventApi.getPluginBus("plugin_cydemex") as EventBus)
            .post(ResetFloatWebEvent())
    }
}
