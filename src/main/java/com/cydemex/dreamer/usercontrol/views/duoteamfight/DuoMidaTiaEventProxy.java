/*
 * Wires one DuoMidaTiaJoinPresenter to five event types from the plugin bus registered as
 * "yylovemodel": InfoHolderArgs, KeyInfoUpdateEvent, UserJoinActivityAckArgs, TripleArgs and
 * MySeatStatusChangeEventArgs. bindEvent casts its argument and passes it to subscribeEvents,
 * which stores the target once and adds each subscription to mSniperDisposableList.
 * pluginEventConsume checks the event's type and forwards it to the presenter's handler for it,
 * logging any failure. Nothing is subscribed on the default bus, so every event comes from the
 * plugin bus.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight;

import events.InfoHolderArgs;
import events.TripleArgs;
import events.MySeatStatusChangeEventArgs;
import events.UserJoinActivityAckArgs;

import app.callback.KeyInfoUpdateEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class DuoMidaTiaEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object object) {
        // Throws ClassCastException if the bound object is not a DuoMidaTiaJoinPresenter.
        subscribeEvents((DuoMidaTiaJoinPresenter) object);
    }

    public void subscribeEvents(DuoMidaTiaJoinPresenter target) {
        // The compare-and-set on invoke makes subscription happen once per proxy. Repeated binds
        // return and keep the first target.
        if (!super.invoke.compareAndSet(false, true)) {
            return;
        }
        super.target = target;
        // Each event type repeats the bus lookup and check. If the "yylovemodel" bus is absent or
        // not an EventBus, no subscription is added and the presenter hears nothing.
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(InfoHolderArgs.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(KeyInfoUpdateEvent.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UserJoinActivityAckArgs.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(TripleArgs.class, true).subscribe(super.mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && (EventApi.getPluginBus("yylovemodel") instanceof EventBus)) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(MySeatStatusChangeEventArgs.class, true).subscribe(super.mPluginConsumer));
        }
    }

    /**
     * Dispatch runs only while invoke is true. The type checks are independent ifs, so an event
     * matching several listed types reaches each matching handler in this order.
     */
    public void pluginEventConsume(Object event) {
        if (super.invoke.get()) {
            // 插件事件回调分发
            if (event instanceof InfoHolderArgs) {
                // InfoHolderArgs and KeyInfoUpdateEvent go to two different handlers,
                // onKeyInfoUpdated and onMidaTiaKeyInfoUpdateEvent.
                try {
                    ((DuoMidaTiaJoinPresenter) super.target).onKeyInfoUpdated((InfoHolderArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onKeyInfoUpdated", event, t);
                }
            }
            if (event instanceof KeyInfoUpdateEvent) {
                try {
                    ((DuoMidaTiaJoinPresenter) super.target).onMidaTiaKeyInfoUpdateEvent((KeyInfoUpdateEvent) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onMidaTiaKeyInfoUpdateEvent", event, t);
                }
            }
            if (event instanceof UserJoinActivityAckArgs) {
                try {
                    ((DuoMidaTiaJoinPresenter) super.target).onUserJoinActivityAck((UserJoinActivityAckArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onUserJoinActivityAck", event, t);
                }
            }
            // TripleArgs is routed to onUserLeaveAck.
            if (event instanceof TripleArgs) {
                try {
                    ((DuoMidaTiaJoinPresenter) super.target).onUserLeaveAck((TripleArgs) event);
                } catch (Throwable t) {
                    SniperErrorLogger.log(super.target, "onUserLeaveAck", event, t);
                }
            }
            // Each handler call is wrapped, so a Throwable is logged and never leaves
            // pluginEventConsume.
            if (event instanceof MySeatStatusChangeEventArgs) {
                try {
                    ((DuoMidaTiaJoinPresenter) super.target).onMeSeatStatusChange((MySeatStatusChangeEventArgs) event);
                } catch (Throwable t) {
                    // The logged handler name here is meOnSeatStatusChange, so searches of the
                    // logs for this handler's failures must use that string.
                    SniperErrorLogger.log(super.target, "meOnSeatStatusChange", event, t);
                }
            }
        }
    }
}
