/*
 * Subscribes an ExtraControlComponent to four event types on the yylovemodel plugin bus and
 * forwards each delivered event to its handler. subscribe stores the target and registers the
 * observers only on its first call, and pluginEventConsume dispatches by type once that has
 * happened.
 */
package com.duowan.cydemex.engagement.view.component;

import events.InfoHolderArgs;
import events.ActivityInfoUpdatedArgs;
import events.UserJoinActivityAckArgs;
import events.TripleArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class ExtraControlEventProxy extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        this.subscribe((ExtraControlComponent) target);
    }

    public void subscribe(ExtraControlComponent target) {
        // The compare-and-set makes later subscribe or bindEvent calls do nothing, so the target
        // stays fixed and no event type is observed twice.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the yylovemodel bus lookup does not give an EventBus, that event type gets no
            // subscription; the same check repeats for each of the four types.
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(InfoHolderArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(ActivityInfoUpdatedArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(UserJoinActivityAckArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
            if(EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).observeEvents(TripleArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(final Object args) {
        // Events delivered before subscription has run are dropped.
        if(this.invoke.get()) {
            if(args instanceof InfoHolderArgs) {
                ((ExtraControlComponent) this.target).onKeyInfoUpdated((InfoHolderArgs) args);
            }
            if(args instanceof ActivityInfoUpdatedArgs) {
                ((ExtraControlComponent) this.target).onActivityInfoUpdated((ActivityInfoUpdatedArgs) args);
            }
            if(args instanceof UserJoinActivityAckArgs) {
                ((ExtraControlComponent) this.target).onUserJoinActivityAck((UserJoinActivityAckArgs) args);
            }
            // TripleArgs is routed to the cancel-join acknowledgement handler, onCancelJoinAck.
            if(args instanceof TripleArgs) {
                ((ExtraControlComponent) this.target).onCancelJoinAck((TripleArgs) args);
            }
        }
    }
}
