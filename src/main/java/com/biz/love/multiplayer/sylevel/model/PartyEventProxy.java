/*
 * Binds one SyleVelLiveBusinessModel to plugin event buses and forwards each matching event to one
 * of its handlers. subscribeEvents runs once per proxy, guarded by the inherited invoke flag. It
 * stores the target and subscribes the shared mPluginConsumer to four event types on two named
 * buses, keeping each Disposable in mSniperDisposableList. pluginEventConsume dispatches by
 * runtime type and drops everything until binding has happened.
 */
package com.biz.love.multiplayer.sylevel.model;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

import app.gameapi.ExpiringCounter;

import app.live.event.VideoHeartBeatEvent;

import multivideo.HideBeautyFilterEvent;
import multivideo.ShowBeautyFilterEvent;

/**
 * Routes events from named plugin buses to one SyleVelLiveBusinessModel.
 */
public class PartyEventProxy extends EventProxy<SyleVelLiveBusinessModel> {

    public void subscribeEvents(SyleVelLiveBusinessModel target) {
        // compareAndSet lets only the first call subscribe, so later calls change nothing, even
        // when they pass another target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each bus is looked up again and checked before the cast, so a missing bus or one
            // that is not an EventBus silently skips that event type.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
                mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                                .observe(VideoHeartBeatEvent.class, true).subscribe(mPluginConsumer));
            if (EventApi.getPluginBus("FlowRxBus") != null && EventApi.getPluginBus("FlowRxBus") instanceof EventBus)
                mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("FlowRxBus"))
                                .observe(ExpiringCounter.class, true).subscribe(mPluginConsumer));
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
                mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                                .observe(ShowBeautyFilterEvent.class, true).subscribe(mPluginConsumer));
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus)
                mSniperDisposableList
                        .add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                                .observe(HideBeautyFilterEvent.class, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        // Throws ClassCastException if target is not a SyleVelLiveBusinessModel.
        subscribeEvents((SyleVelLiveBusinessModel) target);
    }

    public void pluginEventConsume(Object event) {
        // Events delivered before binding are ignored, so target is never read while it is still
        // unset.
        if (invoke.get()) {
            // The checks are separate ifs, not else-if, so an object matching more than one type
            // reaches every matching handler.
            if (event instanceof VideoHeartBeatEvent) {
                target.onHeartbeatIntervalChanged((VideoHeartBeatEvent) event);
            }
            if (event instanceof ExpiringCounter) {
                target.onMediaVideoStop((ExpiringCounter) event);
            }
            if (event instanceof ShowBeautyFilterEvent) {
                target.onShowBeautyFilter((ShowBeautyFilterEvent) event);
            }
            if (event instanceof HideBeautyFilterEvent) {
                target.onHideBeautyFilter((HideBeautyFilterEvent) event);
            }
        }
    }
}
