/*
 * Routes six event types from two named plugin buses to one TopComponent. bindEvent casts its
 * container and passes it to subscribeEvents. That method subscribes only once, guarded by the
 * inherited invoke flag, and adds each subscription to mSniperDisposableList. pluginEventConsume
 * checks the event against each type in turn and calls the matching handler on target. It logs a
 * handler's Throwable with the handler name rather than rethrowing it. Two distinct classes, one
 * from each bus, both reach overloads of onAllaDorMatchBroadcast.
 */
package com.cydemex.mobile.arch;

import app.event.args.GiftPackageAckEventArgs;
import app.multivideo.event.AllaDorMatchBroadcastEvent;
import app.allador.event.AllaDorMatchBroadcastEventArgs;
import app.game.model.OpenGameLoadEvent;
import event.mv.NewMvSecondaryLoadEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.cydemex.mobile.tools.multiplayer.sylevel.eventarg.IYYLoveWithdraw;

public class TopComponentEventProxy extends EventProxy<TopComponent>{

    @Override
    public void bindEvent(Object targetContainer) {
        // A container of any other type makes this cast throw ClassCastException, and no
        // subscription is made.
        TopComponent topComponent = (TopComponent)targetContainer;
        subscribeEvents(topComponent);
    }

    public void subscribeEvents(TopComponent topComponent) {
        // The compareAndSet lets only the first call subscribe, so target stays the first
        // component even if a later call passes another.
        if(invoke.compareAndSet(false, true)) {
            target = topComponent;

            // Each type checks its bus on its own. If "plugin_cydemex" is absent, five of the six
            // types are never subscribed and only AllaDorMatchBroadcastEventArgs from
            // "yylovemodel" still arrives.
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                // The Event class comes from "plugin_cydemex" and the EventArgs class from
                // "yylovemodel"; pluginEventConsume sends both to same-named handler overloads.
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(AllaDorMatchBroadcastEvent.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observe(AllaDorMatchBroadcastEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(IYYLoveWithdraw.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(GiftPackageAckEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(OpenGameLoadEvent.class, true).subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).observe(NewMvSecondaryLoadEvent.class, true).subscribe(mPluginConsumer));
            }

        }
    }

    public void pluginEventConsume(Object evt) {
        // Until subscribeEvents has run, every event is dropped here without reaching target.
        if(invoke.get()) {
            // These are independent ifs rather than else-ifs. An object that is an instance of
            // several listed types reaches every matching handler, in this order. A failure in one
            // handler does not stop the later ones.
            if (evt instanceof AllaDorMatchBroadcastEvent) {
                try {
                    target.onAllaDorMatchBroadcast((AllaDorMatchBroadcastEvent) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onAllaDorMatchBroadcast", evt, e);
                }
            }
            if (evt instanceof AllaDorMatchBroadcastEventArgs) {
                try {
                    target.onAllaDorMatchBroadcast((AllaDorMatchBroadcastEventArgs) evt);
                } catch (Throwable e) {
                    // The log uses the same handler name as the branch above, so only the logged
                    // event tells the two overloads apart.
                    SniperErrorLogger.logError(target, "onAllaDorMatchBroadcast", evt, e);
                }
            }
            // The test is an instanceof on IYYLoveWithdraw, so any object of a type assignable to
            // it takes this branch.
            if (evt instanceof IYYLoveWithdraw) {
                try {
                    target.onCydeMexWithdraw((IYYLoveWithdraw) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onCydeMexWithdraw", evt, e);
                }
            }
            if (evt instanceof GiftPackageAckEventArgs) {
                try {
                    target.onGiftPackageAck((GiftPackageAckEventArgs) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onGiftPackageAck", evt, e);
                }
            }
            if (evt instanceof OpenGameLoadEvent) {
                try {
                    target.onOpenGameLoadEvent((OpenGameLoadEvent) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onOpenGameLoadEvent", evt, e);
                }
            }
            // Events of a type not listed here pass through without any call or log.
            if (evt instanceof NewMvSecondaryLoadEvent) {
                try {
                    target.onNewMultiVideoSecondaryLoad((NewMvSecondaryLoadEvent) evt);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(target, "onNewMultiVideoSecondaryLoad", evt, e);
                }
            }
        }
    }

    
}
