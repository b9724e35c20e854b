/*
 * Binds the video PK model once and sends both of its feeds through the plugin consumer, so
 * pluginEventConsume handles play type changes and punishments alike. A type change is rewrapped
 * as a GrabLoveTypeNotify carrying the old and current types before the model gets it.
 */
package com.yy.love.multi.midatia.model

import com.duowan.cydemex.playmodel.GrabLoveTypeChangeNotify
import com.duowan.cydemex.playmodel.GrabLoveTypeNotify
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import event.PunishmentEvent

/**
 * The video PK model's events: the room's play type changes (the model bus "yylovemodel") and
 * the losing team's punishment (the default bus).
 */
class VideoPkEventBinder : EventProxy<LovePluginVideoPkModel>() {

    override fun pluginEventConsume(o: Any) {
        if (!invoke.get()) {
            return
        }
        when (o) {
            is GrabLoveTypeChangeNotify -> target.onGrabLoveTypeChange(GrabLoveTypeNotify(o.oldType, o.curType))
            is PunishmentEvent -> target.onPunishmentInAudio(o)
        }
    }

    override fun bindEvent(target: Any) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target as LovePluginVideoPkModel
            val bus = EventApi.getPluginBus("yylovemodel")
            if (bus is RxBus) {
                mSniperDisposableList.add(bus.register(GrabLoveTypeChangeNotify::class.java, true).subscribe(mPluginConsumer))
            }
            // This subscription is made even when "yylovemodel" is not an RxBus, so punishments
            // still reach the model without the type change feed.
            mSniperDisposableList.add(RxBus.getDefault().register(PunishmentEvent::class.java).subscribe(mPluginConsumer))
        }
    }
}
