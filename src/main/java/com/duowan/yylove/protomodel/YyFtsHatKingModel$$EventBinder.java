/*
 * Connects YyFtsHatKingModel to the "yylovemodel" plugin bus, so left-compere-changed
 * notifications reach its onGameCenterCompereUpdate. bindEvent records the target and subscribes
 * once, and pluginEventConsume forwards matching events while the binder is active.
 */
package com.duowan.yylove.protomodel;

import com.duowan.cydemex.playmodel.gamecenter.GameCenter_LeftCompereChanged_Notify_Event;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * com.duowan.yylove.protomodel.YyFtsHatKingModel$$EventBinder
 */
public class YyFtsHatKingModel$$EventBinder extends EventProxy<YyFtsHatKingModel> {

    @Override
    public void pluginEventConsume(Object event) {
        // The invoke flag, set by bindEvent, gates delivery; events of any other type are ignored.
        if (invoke.get()) {
            if (event instanceof GameCenter_LeftCompereChanged_Notify_Event) {
                target.onGameCenterCompereUpdate((GameCenter_LeftCompereChanged_Notify_Event)event);
            }
        }
    }

    @Override
    public void bindEvent(Object object) {
        // compareAndSet lets only the first call bind while invoke stays true, so repeated
        // bindEvent calls add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = (YyFtsHatKingModel) object;
            // Subscribes only when the named bus exists and is an RxBus; otherwise the target is
            // still recorded but receives nothing.
            if (EventApi.getPluginBus("yylovemodel") != null) {
                if (EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                    mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel"))
                            .register(GameCenter_LeftCompereChanged_Notify_Event.class, true)
                            .subscribe(mPluginConsumer));
                    }
            }
        }
    }
}
