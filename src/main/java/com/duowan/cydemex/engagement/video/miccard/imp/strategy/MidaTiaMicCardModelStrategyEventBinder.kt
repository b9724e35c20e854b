/*
 * Routes left and right compere change notifications from the yylovemodel plugin bus to a
 * MidaTiaMicCardModelStrategy. bindEvent subscribes to both event types, and pluginEventConsume
 * hands each received object to the matching handler according to its type.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.strategy

import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event
import com.duowan.cydemex.playmodel.gamecenter.GameCenter_RightCompereChanged_Notify_Event
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `MidaTiaMicCardModelStrategy$$EventBinder` : EventProxy<MidaTiaMicCardModelStrategy>() {

    override fun bindEvent(target: Any?) {
        // The compare-and-set makes binding happen only once while the flag stays true; repeated
        // calls return without subscribing again.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as MidaTiaMicCardModelStrategy?
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                mSniperDisposableList.add((EventApi.getPluginBus("yylovemodel") as RxBus).register(GameCenter_LeftCompereChanged_Notify_Event::class.java, true)
                        .subscribe(mPluginConsumer))
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                mSniperDisposableList.add((EventApi.getPluginBus("yylovemodel") as RxBus).register(GameCenter_RightCompereChanged_Notify_Event::class.java, true)
                        .subscribe(mPluginConsumer))
            }
        }
    }

    override fun pluginEventConsume(param: Any?) {
        // Events arriving while the flag is false are dropped.
        if (invoke.get()) {
            if (param is GameCenter_LeftCompereChanged_Notify_Event)
                target.onLeftCompereUpdated(param)
            if (param is GameCenter_RightCompereChanged_Notify_Event)
                target.onRightCompereUpdated(param)
        }
    }

}
