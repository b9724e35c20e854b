/*
 * Subscribes a ZwEffectPlayComponent to four event types and forwards each to its handler. Two
 * types come from the global EventBus through mProjectConsumer, and two from the bus named
 * "plugin_cydemex" through mPluginConsumer. bindEvent casts the target and calls
 * registerSubscriptions, which runs its body once. projectEventConsume and pluginEventConsume then
 * dispatch by type, each handler guarded so a throw is logged rather than passed back.
 */
package com.cydemex.dreamer.gift.effect;

import channelevent.ChannelBroadcastCharmGiftEventArgs;

import tuoren.ChannelTuoRenChangedEventArgs;

import app.event.args.SvgaShowedEvent;
import app.event.args.PropsBroadcastEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 代理{@link ZwEffectPlayComponent}订阅事件
 */
public class ZwEffectPlayComponentEventProxy extends EventProxy {

    public ZwEffectPlayComponentEventProxy() {
    }

    public void registerSubscriptions(ZwEffectPlayComponent target) {
        // Only the first call wins compareAndSet(false, true), so binding twice never doubles the
        // subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            super.target = target;

            // Each subscription's result goes into mSniperDisposableList, keeping all of them
            // together in one list.
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelBroadcastCharmGiftEventArgs.class, true)
                                    .subscribe(this.mProjectConsumer));
            
            mSniperDisposableList.add(EventBus.getInstance().observe(ChannelTuoRenChangedEventArgs.class, true)
                                    .subscribe(this.mProjectConsumer));
            

            // The plugin bus is looked up by name again for each type; if it is missing or not an
            // EventBus, that subscription is silently skipped.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(SvgaShowedEvent.class, true)
                        .subscribe(this.mPluginConsumer));
            }

            // This check is separate from the one above, so each plugin event type is subscribed
            // or skipped on its own.
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(PropsBroadcastEvent.class, true)
                        .subscribe(this.mPluginConsumer));
            }

        }
    }


    @Override
    public void bindEvent(Object target) {
        this.registerSubscriptions((ZwEffectPlayComponent)target);
    }


    public void projectEventConsume(Object o) {
        // Nothing is forwarded unless invoke is true, which registerSubscriptions sets.
        if (invoke.get()) {
            // The type checks are separate ifs, not else-if, so an object matching both types
            // would reach both handlers.
            if (o instanceof ChannelBroadcastCharmGiftEventArgs) {
                try{
                    ((ZwEffectPlayComponent)target).onVallaRexCharmGiftEventArgs((ChannelBroadcastCharmGiftEventArgs) o);
                } catch (Throwable e) {
                    // Catching Throwable keeps one failing handler from stopping the second type
                    // check or breaking the bus delivery.
                    SniperErrorLogger.logError(target, "onVallaRexCharmGiftEventArgs", o, e);
                }
            }

            if (o instanceof ChannelTuoRenChangedEventArgs) {
                try{
                    ((ZwEffectPlayComponent)target).onChannelTuoRenChanged((ChannelTuoRenChangedEventArgs) o);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onChannelTuoRenChanged", o, e);
                }
            }

        }
        
    }


    public void pluginEventConsume(Object o) {
        // Same invoke guard as the global-bus path; events of other types are ignored.
        if (invoke.get()) {
            if (o instanceof SvgaShowedEvent) {
                try {
                    ((ZwEffectPlayComponent)target).onBigEffectReceiveByRevenue((SvgaShowedEvent) o);
                } catch (Throwable e) {
                    // Failures are logged with the target, the handler name and the event, then
                    // dropped.
                    SniperErrorLogger.logError(target, "onBigEffectReceiveByRevenue", o, e);
                }
            }

            if (o instanceof PropsBroadcastEvent) {
                try {
                    ((ZwEffectPlayComponent)target).onBigEffectReceiveByCydeMex((PropsBroadcastEvent) o);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onBigEffectReceiveByCydeMex", o, e);
                }
            }
        }

    }

}
