/*
 * Bridges channel events to one ChannelApiImpl. bindTarget stores the target once and subscribes
 * join and leave events on the default EventBus and the live template event on a plugin bus. The
 * two consume methods drop everything until binding has happened. They then call the handler that
 * matches the event type inside a try block, which logs any Throwable with a label through
 * SniperErrorLogger instead of letting it escape.
 */
package com.duowan.cydemex.gamesdk;

import joinchannel.JoinChannelEvent;
import com.duowan.yylove.gamesdk.ChannelApiImpl;
import channelevent.LeaveChannelEvent;

import app.callback.events.LiveTemplateCreateEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * Forwards channel events from the app bus and the cydemex plugin bus to one ChannelApiImpl.
 */
public class ChannelEventProxy extends EventProxy {
    public void bindTarget(ChannelApiImpl target) {
        // Only the first call binds. Later calls, even with a different target, change nothing and
        // add no subscriptions.
        if(super.invoke.compareAndSet(false,true)){
            super.target = target;
                super.mSniperDisposableList.add(EventBus.getDefault().observe(JoinChannelEvent.class,true).subscribe(super.mProjectConsumer));
                super.mSniperDisposableList.add(EventBus.getDefault().observe(LeaveChannelEvent.class,true).subscribe(super.mProjectConsumer));
                // Subscribes only if a "plugin_cydemex" bus exists and is an EventBus. Without it,
                // LiveTemplateCreateEvent never reaches the target.
                if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus){
                    super.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(LiveTemplateCreateEvent.class,true).subscribe(super.mPluginConsumer));
                }

        }
    }

    @Override
    public void bindEvent(Object target){
        // A target of another type throws ClassCastException here, before the flag in bindTarget
        // is set, so the proxy stays unbound.
        this.bindTarget((ChannelApiImpl) target);
    }

    public void pluginEventConsume(Object args){
        if(super.invoke.get()){
            if(args instanceof LiveTemplateCreateEvent){
                try {
                    ((ChannelApiImpl)super.target).onLiveTemplateCreate((LiveTemplateCreateEvent)args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onLiveTemplateCreate", args, e);
                }
            }

        }
    }

    public void projectEventConsume(Object args){
        if(super.invoke.get()) {
            if(args instanceof JoinChannelEvent){
                try {
                    ((ChannelApiImpl)super.target).onJoinChannelSuccess((JoinChannelEvent) args);
                } catch (Throwable e) {
                    // The log label is not the handler's name, so search logs for the label as
                    // written.
                    SniperErrorLogger.logError(super.target, "onIChannelLinkClientOnJoinChannelSuccessEventArgs", args, e);
                }
            }
            // A separate check, not else-if, so both tests run for every event.
            if(args instanceof LeaveChannelEvent){
                try {
                    ((ChannelApiImpl)super.target).onLeaveChannel((LeaveChannelEvent) args);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onIChannelLinkClientLeaveCurrentChannelEventArgs", args, e);
                }
            }

        }
    }
}
