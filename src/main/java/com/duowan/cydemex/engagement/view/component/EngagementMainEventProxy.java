/*
 * Feeds an EngagementMainComponent from three event sources. Two types on the default EventBus go
 * to mProjectConsumer, while two types on the yylovemodel plugin bus and seven on the
 * plugin_cydemex plugin bus go to mPluginConsumer. subscribe registers everything only on its
 * first call and keeps every returned disposable in mSniperDisposableList. Delivered events are
 * dispatched by type in projectEventConsume or pluginEventConsume, and both do nothing until
 * subscription has happened.
 */
package com.duowan.cydemex.engagement.view.component;

import events.SendSelectLoveAckArgs;
import events.EngagementModelEvent;

import app.event.args.TeamStateData;
import app.event.args.ShowVoiceEvent;
import app.event.args.EngagementPluginEventArgs;
import app.event.args.ShowMeMeTipsEventArgs;
import app.event.args.AnimEmoticonOnSeatEventArgs;
import app.event.args.HatShowedEvent;
import app.event.args.LorroVia;
import app.event.args.ActivityGiftEffectFinishedEvent;
import app.gameapi.MicMutiListHolder;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Relies on the target, the invoke flag and the disposable list it gets from EventProxy, and adds
 * only the wiring and dispatch for its own event types.
 */
public class EngagementMainEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        this.subscribe((EngagementMainComponent) target);
    }

    public void subscribe(EngagementMainComponent target) {
        // Only the first call through the compare-and-set stores the target and registers
        // observers; later calls return without effect, which keeps each event from reaching the
        // component twice.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            // The default-bus subscriptions are made without any check, unlike the plugin-bus ones
            // below.
            mSniperDisposableList.add(EventBus.getDefault().observeEvents(MicMutiListHolder.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observeEvents(TeamStateData.class, true)
                    .subscribe(mProjectConsumer));
            // Each plugin-bus subscription fetches the bus again and checks it on its own. When a
            // bus is not an EventBus, the event types tied to it are skipped without error, while
            // the other types still subscribe.
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(EngagementModelEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(SendSelectLoveAckArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(EngagementPluginEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(HatShowedEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(ShowMeMeTipsEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(AnimEmoticonOnSeatEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(ShowVoiceEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
            // LorroVia and ActivityGiftEffectFinishedEvent come from the same bus, so both ends of
            // a gift effect pass through the same consumer.
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(LorroVia.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observeEvents(ActivityGiftEffectFinishedEvent.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    /**
     * Each check is a separate if rather than else-if, so the object is tested against every type.
     * Handler names do not always mirror event names; for example, ShowVoiceEvent goes to
     * onVolumeEvent.
     */
    public void pluginEventConsume(final Object args) {
        // Nothing is forwarded until subscribe has set the flag and the target.
        if(this.invoke.get()) {
            if(args instanceof EngagementModelEvent) {
                ((EngagementMainComponent) this.target).onEngagementModelEvent((EngagementModelEvent) args);
            }
            if(args instanceof SendSelectLoveAckArgs) {
                ((EngagementMainComponent) this.target).onSendSelectLoveAck((SendSelectLoveAckArgs) args);
            }
            if(args instanceof EngagementPluginEventArgs) {
                ((EngagementMainComponent) this.target).onEngagementPluginEvent((EngagementPluginEventArgs) args);
            }
            if(args instanceof HatShowedEvent) {
                ((EngagementMainComponent) this.target).onHatShowed((HatShowedEvent) args);
            }
            if(args instanceof ShowMeMeTipsEventArgs) {
                ((EngagementMainComponent) this.target).onShowMeMeTips((ShowMeMeTipsEventArgs) args);
            }
            if(args instanceof AnimEmoticonOnSeatEventArgs) {
                ((EngagementMainComponent) this.target).onAnimEmoticonOnSeat((AnimEmoticonOnSeatEventArgs) args);
            }
            if(args instanceof ShowVoiceEvent) {
                ((EngagementMainComponent) this.target).onVolumeEvent((ShowVoiceEvent) args);
            }
            // LorroVia is handled as the start of an activity gift effect.
            // ActivityGiftEffectFinishedEvent below marks its end.
            if(args instanceof LorroVia) {
                ((EngagementMainComponent) this.target).onActivityGiftEffect((LorroVia) args);
            }
            if(args instanceof ActivityGiftEffectFinishedEvent) {
                ((EngagementMainComponent) this.target).onActivityGiftEffectFinished((ActivityGiftEffectFinishedEvent) args);
            }
        }
    }

    /**
     * Handles the two default-bus types: MicMutiListHolder reaches onSyriRelStateChanged and
     * TeamStateData reaches onRequestBasicUserInfo. Search by event type rather than handler name
     * when tracing either path.
     */
    public void projectEventConsume(final Object args) {
        // As in pluginEventConsume, events are dropped while the subscribe flag is still false.
        if(this.invoke.get()) {
            if(args instanceof MicMutiListHolder) {
                ((EngagementMainComponent) this.target).onSyriRelStateChanged((MicMutiListHolder) args);
            }
            if(args instanceof TeamStateData) {
                ((EngagementMainComponent) this.target).onRequestBasicUserInfo((TeamStateData) args);
            }
        }
    }
}
