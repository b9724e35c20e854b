/*
 * Delivers plugin-bus events to a PlayModel. bindEvent stores the target and subscribes the shared
 * plugin consumer to GrabLoveTypeChangeNotify on the "yylovemodel" RxBus. pluginEventConsume
 * forwards matching events to onLiveTemplateChanged.
 */
package com.duowan.cydemex.playmodel

import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * @Description: PlayModel 仅处理sdk上传的事件消息
 */
class `PlayModel$$EventBinder` :  EventProxy<PlayModel>() {

    /**
     * sdk事件
     */
    override fun pluginEventConsume(o: Any) {

        // Drops events unless invoke is set, which happens in bindEvent.
        if (!invoke.get()) {
            return
        }

        if (o is GrabLoveTypeChangeNotify) {
            target.onLiveTemplateChanged(o)
        }
    }


    override fun bindEvent(target: Any) {
        // compareAndSet makes repeated bindEvent calls no-ops, so the subscription is added only
        // once.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as PlayModel
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") is RxBus) {
                mSniperDisposableList.add((EventApi.getPluginBus("yylovemodel") as RxBus).register(GrabLoveTypeChangeNotify::class.java, true).subscribe(mPluginConsumer))
            }
        }
    }

}
