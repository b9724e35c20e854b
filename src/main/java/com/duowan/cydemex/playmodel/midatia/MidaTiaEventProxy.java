/*
 * Connects a LoveMidaTiaModel to two event types on the "yylovemodel" plugin bus. subscribeEvents,
 * usually reached through bindEvent, records the target and adds one subscription per event type
 * to mSniperDisposableList. pluginEventConsume then dispatches each delivered object by its
 * runtime type: InfoHolderArgs goes to onGrabInfoEvent and ActivityInfoUpdatedArgs goes to
 * onMidaTiaPushEvent.
 */
package com.duowan.cydemex.playmodel.midatia;

import events.ActivityInfoUpdatedArgs;
import events.InfoHolderArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class MidaTiaEventProxy extends EventProxy {

    public void subscribeEvents(LoveMidaTiaModel target) {
        // The compareAndSet on invoke makes only the first call record the target and subscribe,
        // so repeated binding adds no duplicate subscriptions.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;

            // If the named bus is absent or is not an EventBus, this event type is silently left
            // unsubscribed, and the other check still runs.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .observe(InfoHolderArgs.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }

            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .observe(ActivityInfoUpdatedArgs.class, true)
                                .subscribe(this.mPluginConsumer)
                );
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // Throws ClassCastException if target is not a LoveMidaTiaModel.
        subscribeEvents((LoveMidaTiaModel) target);
    }

    /**
     * Events are forwarded only after subscribeEvents has set invoke, so the cast of target to
     * LoveMidaTiaModel can rely on a recorded target.
     */
    public void pluginEventConsume(Object args) {
        if (this.invoke.get()) {
            if (args instanceof InfoHolderArgs) {
                ((LoveMidaTiaModel) this.target).onGrabInfoEvent((InfoHolderArgs) args);
            }
            if (args instanceof ActivityInfoUpdatedArgs) {
                ((LoveMidaTiaModel) this.target).onMidaTiaPushEvent((ActivityInfoUpdatedArgs) args);
            }
        }
    }
}
