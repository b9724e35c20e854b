/*
 * Forwards six event types from a single plugin bus to a JoinViewPresenter, with the same
 * bind-once, guarded-dispatch pattern as EngagementEventProxy. bindEvent casts its argument and
 * passes it to subscribeEvents, which records the presenter as target and subscribes every type on
 * that bus. pluginEventConsume then picks the handler by runtime type. Unlike EngagementEventProxy
 * there is no main-bus subscription and no projectEventConsume, so nothing here depends on the bus
 * that carries channel joins.
 */
package com.cydemex.dreamer.usercontrol.views.midatia;

import events.CandidateListUpdatedArgs;
import events.UserJoinActivityAckArgs;
import events.TripleArgs;
import events.InfoHolderArgs;
import events.MySeatStatusChangeEventArgs;

import eventargs.TeamFightInfoEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class MidaTiaEventProxy extends EventProxy {
    /**
     * Independent instanceof checks in the same order as the subscriptions: an object of none of
     * the six types falls through unhandled, and one matching several types runs each matching
     * handler in order.
     */
    public void pluginEventConsume(Object obj) {
        // Drops events until subscribeEvents has set invoke, which also ensures target has been
        // assigned before the casts.
        if (invoke.get()) {
            if (obj instanceof UserJoinActivityAckArgs) {
                // Each handler is wrapped on its own, so an exception is passed to
                // SniperErrorLogger with the target, a label and the event, and dispatch continues
                // with the next check.
                try {
                    ((JoinViewPresenter) target).onUserJoinActivityAck((UserJoinActivityAckArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onUserJoinActivityAck", obj, ex);
                }
            }
            if (obj instanceof TripleArgs) {
                try {
                    ((JoinViewPresenter) target).onUserLeaveAck((TripleArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onUserLeaveAck", obj, ex);
                }
            }
            if (obj instanceof InfoHolderArgs) {
                try {
                    ((JoinViewPresenter) target).onKeyInfoUpdated((InfoHolderArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onKeyInfoUpdated", obj, ex);
                }
            }
            if (obj instanceof CandidateListUpdatedArgs) {
                try {
                    ((JoinViewPresenter) target).onCandidateListUpdated((CandidateListUpdatedArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onCandidateListUpdated", obj, ex);
                }
            }
            if (obj instanceof TeamFightInfoEvent) {
                try {
                    ((JoinViewPresenter) target).onMidaTiaInfo((TeamFightInfoEvent) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onMidaTiaInfo", obj, ex);
                }
            }
            if (obj instanceof MySeatStatusChangeEventArgs) {
                try {
                    ((JoinViewPresenter) target).onSeatStatusChange((MySeatStatusChangeEventArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "meOnSeatStatusChange", obj, ex);
                }
            }
        }
    }

    /**
     * Casting here means a wrong target type fails at bind time rather than on the first event.
     */
    @Override
    public void bindEvent(Object target) {
        subscribeEvents((JoinViewPresenter) target);
    }

    public void subscribeEvents(JoinViewPresenter target) {
        // Only the first successful call assigns target and subscribes; later calls, including
        // ones with a different presenter, do nothing.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the plugin bus is missing or is not an EventBus, that type's subscription is
            // skipped with no log, and the presenter never receives that event type.
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(UserJoinActivityAckArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(TripleArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(CandidateListUpdatedArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(TeamFightInfoEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(MySeatStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
