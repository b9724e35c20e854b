/*
 * Binds one SyleVelBusinessComponent to event streams and forwards each event it receives to the
 * component method for that event's type. bindTarget records the target, subscribes three types on
 * the app RxBus with mProjectConsumer and nine types on the plugin_cydemex bus with
 * mPluginConsumer, and keeps every subscription in mSniperDisposableList. projectEventConsume and
 * pluginEventConsume do the type dispatch, and neither does anything until binding has set the
 * invoke flag.
 */
package com.yy.love.multi.party.view.component;

import app.callback.events.MeMeDaGiftEvent;
import app.callback.events.MicPageEvent;
import app.gameapi.LocationInfo;
import app.gameapi.MicListHolder;
import message.BubbleCallback;
import message.EventBus;
import message.PartyEventArgs;
import message.PunishMedia;
import message.RealNameVerifyUnusableEventArgs;
import com.cydemex.dreamer.usercontrol.views.duoteamfight.SeatPunishChecker;
import message.ShowContributorRankListEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate;

/**
 * Routes app-bus and plugin-bus events to SyleVelBusinessComponent while bound.
 */
public class SyleVelBusinessEventProxy extends EventProxy<SyleVelBusinessComponent> {
    public void bindTarget(SyleVelBusinessComponent target) {
        // Binding happens at most once: compareAndSet succeeds only while invoke is false, so a
        // second call, even with a different component, neither replaces the target nor adds
        // subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            // The target is stored before any subscribe call, so an event delivered while
            // subscribing already has a component to go to.
            this.target = target;
            // These three app-bus types go to mProjectConsumer rather than the plugin consumer;
            // projectEventConsume handles exactly these three types.
            this.mSniperDisposableList.add(RxBus.getInstance().observe(MicListHolder.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getInstance().observe(LocationInfo.class, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(RxBus.getInstance().observe(SeatPunishChecker.class, true).subscribe(this.mProjectConsumer));
            // Each plugin-bus type is subscribed only if the plugin_cydemex bus exists and is an
            // RxBus; otherwise that event type is never received.
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(PunishMedia.class, true).subscribe(this.mPluginConsumer));
            }
            // The bus is looked up again for each type, so each subscription depends on the lookup
            // made at that point and not on one shared result.
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(RealNameVerifyUnusableEventArgs.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(OnVideoDatingKeyInfoUpdate.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(MicPageEvent.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(ShowContributorRankListEventArgs.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(BubbleCallback.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(MeMeDaGiftEvent.class, true).subscribe(this.mPluginConsumer));
            }
            if (!(EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus))) {
                this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(PartyEventArgs.class, true).subscribe(this.mPluginConsumer));
            }
            // This is the same test inverted: when the bus is missing or not an RxBus, returning
            // here skips only the final EventBus subscription, because nothing follows it.
            if (EventApi.getPluginBus("plugin_cydemex") == null || !(EventApi.getPluginBus("plugin_cydemex") instanceof RxBus)) {
                return;
            }
            this.mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_cydemex")).observe(EventBus.class, true).subscribe(this.mPluginConsumer));
        }
    }

    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        // The cast throws ClassCastException if obj is not a SyleVelBusinessComponent, and it does
        // so before bindTarget touches the flag.
        bindTarget((SyleVelBusinessComponent) obj);
    }

    public void pluginEventConsume(Object obj) {
        // Events that arrive before binding are dropped, because invoke stays false until
        // bindTarget succeeds.
        if (this.invoke.get()) {
            // The checks are separate ifs, not else-if, so an object that is an instance of
            // several listed types is passed to each matching handler in this order.
            if (obj instanceof PunishMedia) {
                ((SyleVelBusinessComponent) this.target).onPunishMedia((PunishMedia) obj);
            }
            if (obj instanceof RealNameVerifyUnusableEventArgs) {
                ((SyleVelBusinessComponent) this.target).onRealNameVerifyUnusable((RealNameVerifyUnusableEventArgs) obj);
            }
            if (obj instanceof OnVideoDatingKeyInfoUpdate) {
                ((SyleVelBusinessComponent) this.target).onVideoDatingKeyInfoUpdate((OnVideoDatingKeyInfoUpdate) obj);
            }
            if (obj instanceof MicPageEvent) {
                ((SyleVelBusinessComponent) this.target).onMicPageEvent((MicPageEvent) obj);
            }
            if (obj instanceof ShowContributorRankListEventArgs) {
                ((SyleVelBusinessComponent) this.target).onShowContributorRankList((ShowContributorRankListEventArgs) obj);
            }
            if (obj instanceof BubbleCallback) {
                ((SyleVelBusinessComponent) this.target).onBubbleCallback((BubbleCallback) obj);
            }
            if (obj instanceof MeMeDaGiftEvent) {
                ((SyleVelBusinessComponent) this.target).onMeMeDaGift((MeMeDaGiftEvent) obj);
            }
            if (obj instanceof PartyEventArgs) {
                ((SyleVelBusinessComponent) this.target).onPartyEvent((PartyEventArgs) obj);
            }
            // EventBus here is the imported message.EventBus event type, the last one subscribed
            // in bindTarget, not a bus object.
            if (obj instanceof EventBus) {
                ((SyleVelBusinessComponent) this.target).onEventBus((EventBus) obj);
            }
        }
    }

    public void projectEventConsume(Object obj) {
        // This uses the same bound-flag gate as the plugin path, and an object of any type not
        // listed below is ignored.
        if (this.invoke.get()) {
            if (obj instanceof MicListHolder) {
                ((SyleVelBusinessComponent) this.target).onMicListHolder((MicListHolder) obj);
            }
            if (obj instanceof LocationInfo) {
                ((SyleVelBusinessComponent) this.target).onLocationInfo((LocationInfo) obj);
            }
            if (obj instanceof SeatPunishChecker) {
                ((SyleVelBusinessComponent) this.target).onSeatPunishChecker((SeatPunishChecker) obj);
            }
        }
    }
}
