/*
 * Feeds seven event types to a RevenueGiftDataFetcher from three buses: five on the project bus,
 * SubSidPair on the yylovemodel bus and GraffitiSuccessEvent on the plugin_cydemex bus.
 * subscribeEvents sets target and invoke once, and both consume methods ignore events until it has
 * run. The two plugin-bus types are handled in pluginEventConsume and the five project-bus types
 * in projectEventConsume. Each branch calls one fetcher method inside a catch that logs the event,
 * so the throw does not escape.
 */
package com.cydemex.dreamer.quadelio.datasource;

import giftevent.FirstRechargePackageEvent;
import giftevent.ChannelGiftPackageBuyEvent;

import prirebex.GiftListReceiveEvent;
import prirebex.PrireBexEvent;

import gift.props.PropsResponse;

import com.duowan.cydemex.playmodel.SubSidPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.room.graffiti.GraffitiSuccessEvent;

public class RevenueGiftDataEventProxy extends EventProxy<RevenueGiftDataFetcher> {
    public void subscribeEvents(RevenueGiftDataFetcher t) {
        // Only the first call subscribes. Repeat binds keep the first target and add no duplicate
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = t;
            // PrireBexEvent, GiftListReceiveEvent and PropsResponse use observeEx with three
            // flags; the two package events below use observe with true.
            mSniperDisposableList.add(EventBus.getInstance().observeEx(PrireBexEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observeEx(GiftListReceiveEvent.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observeEx(PropsResponse.class, false, false, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelGiftPackageBuyEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getInstance().observe(FirstRechargePackageEvent.class, true).subscribe(mProjectConsumer));
            // SubSidPair comes from the "yylovemodel" bus, not "plugin_cydemex". Each bus is
            // checked on its own, so one can be absent while the other still delivers.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(SubSidPair.class, true).subscribe(mPluginConsumer));
            }
            // If plugin_cydemex is missing or not an EventBus, GraffitiSuccessEvent is not
            // subscribed and this proxy never calls onGraffitiServerConfig.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(GraffitiSuccessEvent.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object subscriberDelegate) {
        // Throws ClassCastException for a delegate that is not a RevenueGiftDataFetcher.
        subscribeEvents((RevenueGiftDataFetcher) subscriberDelegate);
    }

    public void pluginEventConsume(Object evt) {
        // Returns before any dispatch while invoke is false, so events that come before the first
        // subscribeEvents call are dropped here.
        if (!invoke.get()) return;
        if (evt instanceof SubSidPair) {
            try {
                target.onGrabLoveTypeChangeNotify((SubSidPair) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onGrabLoveTypeChangeNotify", evt, e);
            }
        }
        if (evt instanceof GraffitiSuccessEvent) {
            try {
                target.onGraffitiServerConfig((GraffitiSuccessEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onGraffitiServerConfig", evt, e);
            }
        }
    }

    public void projectEventConsume(Object evt) {
        // The five checks are separate ifs. A Throwable caught in one handler is logged, and the
        // following checks still run.
        if (!invoke.get()) return;
        if (evt instanceof PrireBexEvent) {
            try {
                target.onPrireBex((PrireBexEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onPrireBex", evt, e);
            }
        }
        if (evt instanceof GiftListReceiveEvent) {
            try {
                target.onGiftListReceive((GiftListReceiveEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onGiftListReceive", evt, e);
            }
        }
        if (evt instanceof PropsResponse) {
            try {
                // PropsResponse is delivered to onReceiveSealListEvent, so the logged label is
                // that method's name rather than the event type.
                target.onReceiveSealListEvent((PropsResponse) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onReceiveSealListEvent", evt, e);
            }
        }
        if (evt instanceof ChannelGiftPackageBuyEvent) {
            try {
                target.onChannelGiftPackageBuyEvent((ChannelGiftPackageBuyEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onChannelGiftPackageBuyEvent", evt, e);
            }
        }
        if (evt instanceof FirstRechargePackageEvent) {
            try {
                target.onGetFirstRechargePackage((FirstRechargePackageEvent) evt);
            } catch (Throwable e) {
                SniperErrorLogger.log(target, "onGetFirstRechargePackage", evt, e);
            }
        }
    }
}
