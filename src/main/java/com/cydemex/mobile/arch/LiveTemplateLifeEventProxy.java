/*
 * Relays seven channel and account events from the global EventBus to the matching lifecycle
 * handlers of a LiveTemplateLife: channel join (delivered as ChannelInfoFetcher), sub-channel
 * switch, channel info change, TuoRen change, leaving, login and logout. bindEvent casts its
 * argument and calls registerEvents, which records the target and subscribes each type once.
 * projectEventConsume then type-tests every delivered object and calls the handler for it. Nothing
 * is handled until registration has set the invoke flag.
 */
package com.cydemex.mobile.arch;

import tuoren.ChannelTuoRenChangedEventArgs;

import channelevent.ChannelInfoChangedEvent;

import torsania.ChannelInfoFetcher;

import events.LeaveChannelEvent;
import appevent.LoginSucceedEvent;
import events.LogoutEvent;
import events.SubChannelChangeEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class LiveTemplateLifeEventProxy extends EventProxy {
    public void registerEvents(LiveTemplateLife liveTemplateLife) {
        // compareAndSet makes registration one-shot: a second bindEvent while the flag is set
        // neither replaces the target nor adds another subscription per type to
        // mSniperDisposableList.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = liveTemplateLife;
            // All seven subscriptions share mProjectConsumer, so telling the event types apart is
            // left to the instanceof checks in projectEventConsume.
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(ChannelInfoFetcher.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(SubChannelChangeEvent.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(ChannelInfoChangedEvent.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(ChannelTuoRenChangedEventArgs.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(LeaveChannelEvent.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(LoginSucceedEvent.class, true).subscribe(super.mProjectConsumer));
            super.mSniperDisposableList.add(EventBus.getInstance().observeEvent(LogoutEvent.class, true).subscribe(super.mProjectConsumer));
        }
    }

    @Override // com.yy.android.sniper.api.event.EventProxy
    public void bindEvent(Object obj) {
        registerEvents((LiveTemplateLife) obj);
    }

    public void projectEventConsume(Object obj) {
        // The checks are separate ifs, not an else-if chain, so an object that is an instance of
        // several listed types reaches each matching handler, in the order written.
        if (super.invoke.get()) {
            // A ChannelInfoFetcher object is what triggers onJoinChannelSuccess here, although its
            // type name is not an event name.
            if (obj instanceof ChannelInfoFetcher) {
                // Each handler has its own try/catch: a throw is logged under that handler's name,
                // and the later type checks still run.
                try {
                    ((LiveTemplateLife) super.target).onJoinChannelSuccess((ChannelInfoFetcher) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onJoinChannelSuccess", obj, throwable);
                }
            }
            if (obj instanceof SubChannelChangeEvent) {
                try {
                    ((LiveTemplateLife) super.target).onJoinSubChannelBegin((SubChannelChangeEvent) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onJoinSubChannelBegin", obj, throwable);
                }
            }
            if (obj instanceof ChannelInfoChangedEvent) {
                try {
                    ((LiveTemplateLife) super.target).onUpdateCurrentChannelInfo((ChannelInfoChangedEvent) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onUpdateCurrentChannelInfo", obj, throwable);
                }
            }
            if (obj instanceof ChannelTuoRenChangedEventArgs) {
                try {
                    ((LiveTemplateLife) super.target).onChannelTuoRenChanged((ChannelTuoRenChangedEventArgs) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onChannelTuoRenChanged", obj, throwable);
                }
            }
            if (obj instanceof LeaveChannelEvent) {
                try {
                    ((LiveTemplateLife) super.target).onLeaveCurrentChannel((LeaveChannelEvent) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onLeaveCurrentChannel", obj, throwable);
                }
            }
            if (obj instanceof LoginSucceedEvent) {
                try {
                    ((LiveTemplateLife) super.target).onLoginSucceed((LoginSucceedEvent) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onLoginSucceed", obj, throwable);
                }
            }
            if (obj instanceof LogoutEvent) {
                try {
                    ((LiveTemplateLife) super.target).onLogout((LogoutEvent) obj);
                } catch (Throwable throwable) {
                    SniperErrorLogger.logError(super.target, "onLogout", obj, throwable);
                }
            }
        }
    }
}
