/*
 * Wires one AllaDorJoinViewPresenter to five event types from the plugin bus registered as
 * "yylovemodel": GameCenterKeyInfoEventArgs, UidSetHolderAlt, UidSetHolder,
 * MySeatStatusChangeEventArgs and IdNameHolderAlt. bindEvent casts its argument and hands it to
 * subscribeEvents, which stores the target once and adds each subscription to
 * mSniperDisposableList. pluginEventConsume checks the event's type and calls the presenter's
 * handler for it, logging any failure. Nothing is subscribed on the default bus, so the presenter
 * gets events only from the plugin bus.
 */
package com.cydemex.dreamer.usercontrol.views.allador;

import app.allador.event.IdNameHolderAlt;
import app.allador.event.UidSetHolder;
import app.allador.event.UidSetHolderAlt;

import events.MySeatStatusChangeEventArgs;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class AllaDorEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object object) {
        // Throws ClassCastException if the bound object is not an AllaDorJoinViewPresenter.
        subscribeEvents((AllaDorJoinViewPresenter) object);
    }

    public void subscribeEvents(AllaDorJoinViewPresenter target) {
        // Only the first call that flips invoke to true subscribes. Later calls return and keep
        // the original target.
        if (!super.invoke.compareAndSet(false, true)) {
            return;
        }
        super.target = target;
        // The bus is looked up again for each event type, and each block checks it on its own. If
        // the bus is missing or not an EventBus, every block is skipped and the presenter receives
        // nothing.
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UidSetHolderAlt.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UidSetHolder.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(MySeatStatusChangeEventArgs.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(IdNameHolderAlt.class, true).subscribe(super.mPluginConsumer));
        }
    }

    /**
     * The type checks are separate ifs, not else-ifs. An event that is an instance of more than
     * one listed type is passed to every matching handler, in this order.
     */
    public void pluginEventConsume(Object event) {
        if (super.invoke.get()) {
            // 插件事件回调分发
            if (event instanceof GameCenterKeyInfoEventArgs) {
                // Each handler call is wrapped, so a Throwable is logged under the handler's name
                // and the remaining type checks still run.
                try {
                    ((AllaDorJoinViewPresenter) super.target).onGameCenterKeyInfoEventArgs((GameCenterKeyInfoEventArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onGameCenterKeyInfoEventArgs", event, t);
                }
            }
            // UidSetHolderAlt goes to onAllaDorCandidatesBroadcast, while UidSetHolder goes to
            // onGetAllaDorCandidates. Keep these pairs in step with the subscriptions above when
            // editing.
            if (event instanceof UidSetHolderAlt) {
                try {
                    ((AllaDorJoinViewPresenter) super.target).onAllaDorCandidatesBroadcast((UidSetHolderAlt) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onAllaDorCandidatesBroadcast", event, t);
                }
            }
            if (event instanceof UidSetHolder) {
                try {
                    ((AllaDorJoinViewPresenter) super.target).onGetAllaDorCandidates((UidSetHolder) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onGetAllaDorCandidates", event, t);
                }
            }
            if (event instanceof MySeatStatusChangeEventArgs) {
                try {
                    ((AllaDorJoinViewPresenter) super.target).meOnSeatStatusChange((MySeatStatusChangeEventArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "meOnSeatStatusChange", event, t);
                }
            }
            // IdNameHolderAlt is routed to onLeaveAllaDorActivity.
            if (event instanceof IdNameHolderAlt) {
                try {
                    ((AllaDorJoinViewPresenter) super.target).onLeaveAllaDorActivity((IdNameHolderAlt) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onLeaveAllaDorActivity", event, t);
                }
            }
        }
    }
}
