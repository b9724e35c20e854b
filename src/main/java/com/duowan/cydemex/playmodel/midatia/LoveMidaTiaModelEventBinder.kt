/*
 * Subscribes a LoveMidaTiaModel to two event types on the "yylovemodel" plugin bus and hands each
 * received event to the matching model method. bindEvent stores the target and adds both
 * subscriptions to mSniperDisposableList. pluginEventConsume then dispatches each incoming object
 * by its runtime type.
 */
package com.duowan.cydemex.playmodel.midatia

import com.duowan.cydemex.playmodel.engagement.event.IYYLoveCallback_onActivityInfoUpdated_EventArgs
import com.duowan.cydemex.playmodel.engagement.event.OnActivityKeyInfoUpdate_EventArgs
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

open class `LoveMidaTiaModel$$EventBinder` : EventProxy<LoveMidaTiaModel>() {

    override fun bindEvent(target: Any) {
        // The compareAndSet lets only a call made while invoke is false bind, so repeated calls
        // add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as LoveMidaTiaModel
            // If the bus is absent or not an RxBus, this event type is never subscribed and the
            // model never receives it.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                (EventApi.getPluginBus("yylovemodel") as RxBus).run {
                    val d = register(OnActivityKeyInfoUpdate_EventArgs::class.java, true)
                            .subscribe(mPluginConsumer)
                    mSniperDisposableList.add(d)
                }
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                (EventApi.getPluginBus("yylovemodel") as RxBus).run {
                    val d = register(IYYLoveCallback_onActivityInfoUpdated_EventArgs::class.java, true)
                            .subscribe(mPluginConsumer)
                    mSniperDisposableList.add(d)
                }
            }
        }
    }

    override fun pluginEventConsume(o: Any?) {
        // Objects that arrive while invoke is false are ignored.
        if (invoke.get()) {
            // The two checks are separate ifs, so an object matching both types would reach both
            // handlers.
            if (o is OnActivityKeyInfoUpdate_EventArgs) {
                target.onKeyInfoUpdated(o)
            }
            if (o is IYYLoveCallback_onActivityInfoUpdated_EventArgs) {
                target.onActivityInfoUpdated(o)
            }
        }
    }

}
