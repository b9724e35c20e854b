/*
 * Connects a SyleVelCandidateComponent to five event types and routes each incoming event to the
 * matching host method. bindEvent casts the host and calls subscribeEvents. That method stores the
 * host in target and adds one subscription per event type, each feeding the shared
 * mPluginConsumer, to mSniperDisposableList. Four types come from the plugin_cydemex bus and
 * JoinStateEventArgs comes from yylovemodel. pluginEventConsume checks the event's runtime type
 * and calls the host, but only while the invoke flag is set.
 */
package com.fenvalor.sylevel.ui;

import app.event.args.HideViewEventArgs;

import events.JoinStateEventArgs;
import app.message.SyleVelCandidateListEventArgs;
import message.ResetJoinButtonEventArgs;
import message.ShowCandidateListEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * com.fenvalor.sylevel.ui.SyleVelCandidateComponent的通知接收代理
 */
public class CandidateEventProxy extends EventProxy {
    public void subscribeEvents(SyleVelCandidateComponent host) {
        // The compare-and-set lets only the first bind subscribe; while invoke stays true, later
        // calls return here and add no duplicate subscriptions.
        if (!invoke.compareAndSet(false, true)) {
            return;
        }

        // Stored before any subscription so that pluginEventConsume can cast target to the host
        // when events arrive.
        target = host;
        // If the bus is absent or is not an EventBus, this event type is skipped and its host
        // method is never called.
        if (EventApi.getPluginBus("plugin_cydemex")!=null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(SyleVelCandidateListEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex")!=null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(ShowCandidateListEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex")!=null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(HideViewEventArgs.class, true).subscribe(mPluginConsumer));
        }
        // JoinStateEventArgs comes from the yylovemodel bus. The other four types come from
        // plugin_cydemex.
        if (EventApi.getPluginBus("yylovemodel")!=null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(JoinStateEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex")!=null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(ResetJoinButtonEventArgs.class, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object host) {
        // Throws ClassCastException if the host is not a SyleVelCandidateComponent.
        subscribeEvents((SyleVelCandidateComponent)host);
    }

    public void pluginEventConsume(Object event) {
        // Events that arrive while invoke is false are dropped without reaching the host.
        if (invoke.get()) {
            // Each of the five types is tested in turn; an event of any other type is ignored.
            if(event instanceof SyleVelCandidateListEventArgs)
                ((SyleVelCandidateComponent)target).onCandidateList((SyleVelCandidateListEventArgs)event);

            if(event instanceof ShowCandidateListEventArgs)
                ((SyleVelCandidateComponent)target).showCandidateList((ShowCandidateListEventArgs)event);

            if(event instanceof HideViewEventArgs)
                ((SyleVelCandidateComponent)target).onLayoutEvent((HideViewEventArgs)event);

            if(event instanceof JoinStateEventArgs)
                ((SyleVelCandidateComponent)target).onJoinStateChanged((JoinStateEventArgs)event);

            if(event instanceof ResetJoinButtonEventArgs)
                ((SyleVelCandidateComponent)target).resetJoinButton((ResetJoinButtonEventArgs)event);

        }
    }
}
