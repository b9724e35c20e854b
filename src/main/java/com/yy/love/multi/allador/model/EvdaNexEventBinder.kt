package com.yy.love.multi.allador.model

import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.EventBus
import com.yy.mobile.RxBus
import event.PunishmentAudioEvent

/**
 * The video fight model's events: the play type changes of the play SDK's bus, and the losers'
 * voice punishment that the punishment setting posts on the room plugin's bus.
 */
class EvdaNexEventBinder : EventProxy<LovePluginEvdaNexModel>() {

    override fun bindEvent(target: Any) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target as LovePluginEvdaNexModel
            val bus = EventApi.getPluginBus("yylovemodel")
            if (bus is RxBus) {
                mSniperDisposableList.add(bus.register(GrabLoveTypeChangeNotify::class.java, true).subscribe(mPluginConsumer))
            }
            val pluginBus = EventApi.getPluginBus("plugin_cydemex")
            if (pluginBus is EventBus) {
                mSniperDisposableList.add(pluginBus.observeEvent(PunishmentAudioEvent::class.java, true).subscribe(mProjectConsumer))
            }
        }
    }

    override fun pluginEventConsume(o: Any) {
        if (invoke.get() && o is GrabLoveTypeChangeNotify) {
            target.onGrabLoveTypeChange(o)
        }
    }

    override fun projectEventConsume(o: Any) {
        if (invoke.get() && o is PunishmentAudioEvent) {
            target.onPunishmentInAudio(o)
        }
    }
}
