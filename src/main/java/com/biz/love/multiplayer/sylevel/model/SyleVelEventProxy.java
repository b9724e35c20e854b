/*
 * Connects named plugin event buses to a LovePluginLiveBusinessModel. The first bind stores the
 * model as target and subscribes mPluginConsumer to four event types, adding each subscription to
 * mSniperDisposableList. pluginEventConsume then sends each event to one model method chosen by
 * its runtime type. The invoke flag guards both steps.
 */
package com.biz.love.multiplayer.sylevel.model;

import app.channel.fight.AllaDorResult;
import app.channel.fight.AllaDorTeam;
import app.gameapi.TimeRecord;
import app.love.event.VideoHeartBeatEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class SyleVelEventProxy extends EventProxy {

    public void subscribeEvents(LovePluginLiveBusinessModel arg) {
        // compareAndSet makes any later bind do nothing, so target stays the first model and no
        // subscription is added twice.
        if (invoke.compareAndSet(false, true)) {
            target = arg;
            // The bus is looked up by name for each type; if it is absent or not an RxBus, that
            // event type is skipped without any error.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(VideoHeartBeatEvent.class, true)
                        .subscribe(mPluginConsumer));
            }

            // TimeRecord is read from "FlowRxBus". The other three types come from
            // "plugin_cydemex".
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("FlowRxBus")).observe(TimeRecord.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(AllaDorResult.class, true)
                        .subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(AllaDorTeam.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }


    @Override
    public void bindEvent(Object arg) {
        // The cast runs before subscribeEvents, so a wrong argument throws while invoke is still
        // false, and a later valid bind can still succeed.
        subscribeEvents((LovePluginLiveBusinessModel) arg);
    }

    public void pluginEventConsume(Object arg) {
        // Events that arrive before a successful bind are dropped.
        if (invoke.get()) {
            if (arg instanceof VideoHeartBeatEvent) {
                ((LovePluginLiveBusinessModel)target).onHeartbeatIntervalChange((VideoHeartBeatEvent) arg);
            }
            // TimeRecord is the only type taken from FlowRxBus, and it ends the model's media
            // video through onMediaVideoStop.
            if (arg instanceof TimeRecord) {
                ((LovePluginLiveBusinessModel)target).onMediaVideoStop((TimeRecord) arg);
            }
            if (arg instanceof AllaDorResult) {
                ((LovePluginLiveBusinessModel)target).onShowBeautyFilter((AllaDorResult) arg);
            }
            // An argument of any other type matches no branch and is ignored.
            if (arg instanceof AllaDorTeam) {
                ((LovePluginLiveBusinessModel)target).onHideBeautyFilter((AllaDorTeam)arg);
            }
        }
    }
}
