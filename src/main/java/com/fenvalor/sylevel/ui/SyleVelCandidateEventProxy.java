/*
 * Connects a SyleVelCandidateComponent to plugin event buses and routes their events to it.
 * bindTarget subscribes the shared mPluginConsumer to five event types, four on the
 * "plugin_cydemex" bus and one on "yylovemodel", and keeps each subscription in
 * mSniperDisposableList. pluginEventConsume sends each object it receives to the target handler
 * that matches its runtime type.
 */
package com.fenvalor.sylevel.ui;

import events.SyleVelCandidateCountdownBinder;

import callback.CastTimer;

import message.CancelJoinArgs;
import message.SyleVelCandidateEvent;
import message.SyleVelCandidateListEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * 语聊房排麦事件转发
 */
public class SyleVelCandidateEventProxy extends EventProxy {
    /**
     * The cast means a target that is not a SyleVelCandidateComponent throws ClassCastException
     * before anything is bound.
     */
    @Override
    public void bindEvent(Object target) {
        bindTarget((SyleVelCandidateComponent) target);
    }

    public void bindTarget(final SyleVelCandidateComponent target) {
        // The atomic flip lets only the first call bind; later calls return and keep the first
        // target and its subscriptions.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = target;
        // 排麦列表
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(SyleVelCandidateListEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(SyleVelCandidateEvent.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(CastTimer.class, true).subscribe(mPluginConsumer));
        }
        // 倒计时
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
            // Only this event type comes from the "yylovemodel" bus, so it can be missing while
            // the others still arrive.
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("yylovemodel")).observe(SyleVelCandidateCountdownBinder.class, true).subscribe(mPluginConsumer));
        }
        // 取消排麦
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof RxBus) {
            mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_cydemex")).observe(CancelJoinArgs.class, true).subscribe(mPluginConsumer));
        }
    }

    public void pluginEventConsume(Object instance) {
        // Until bindTarget has run, the flag is false and every event is dropped.
        if (!invoke.get()) {
            return;
        }
        // These are separate ifs rather than else-ifs, so an object matching several types would
        // reach each matching handler.
        if (instance instanceof SyleVelCandidateListEventArgs) {
            ((SyleVelCandidateComponent) target).onCandidateList((SyleVelCandidateListEventArgs) instance);
        }
        if (instance instanceof SyleVelCandidateEvent) {
            ((SyleVelCandidateComponent) target).onCandidateEvent((SyleVelCandidateEvent) instance);
        }
        if (instance instanceof CastTimer) {
            ((SyleVelCandidateComponent) target).onCastTimer((CastTimer) instance);
        }
        if (instance instanceof SyleVelCandidateCountdownBinder) {
            ((SyleVelCandidateComponent) target).onCountdownBinder((SyleVelCandidateCountdownBinder) instance);
        }
        if (instance instanceof CancelJoinArgs) {
            ((SyleVelCandidateComponent) target).onCancelJoin((CancelJoinArgs) instance);
        }
    }
}
