/*
 * Routes events from the main event bus and two plugin buses to an EngagementJoinViewPresenter.
 * bindEvent hands the presenter to subscribeEvents, which stores it as target and registers one
 * observer per event type, so binding must happen before anything is dispatched.
 * pluginEventConsume dispatches the plugin-bus event types by runtime type and projectEventConsume
 * handles JoinChannelEvent, both only while the shared invoke flag is set. A presenter handler
 * that throws is logged with a handler label instead of being propagated.
 */
package com.cydemex.dreamer.usercontrol.views.engagement;

import events.CandidateListUpdatedArgs;
import events.ActivityResumed;
import events.UserJoinActivityAckArgs;
import events.TripleArgs;
import events.InfoHolderArgs;
import events.ActivityInfoUpdatedArgs;

import eventargs.LiveTemplateCreateEventArgs;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

import joinchannel.JoinChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class EngagementEventProxy extends EventProxy {
    /**
     * Tests the object against each plugin event type in turn; the checks are separate ifs, so an
     * object that is an instance of several listed types reaches every matching handler, and one
     * that matches none is dropped without a log.
     */
    public void pluginEventConsume(Object obj) {
        // In this class invoke is only set by subscribeEvents, so events seen before binding are
        // ignored, and target has been assigned by the time the casts below run.
        if (invoke.get()) {
            if (obj instanceof LiveTemplateCreateEventArgs) {
                // Each call sits in its own try, so a throw from one presenter handler is logged
                // and the remaining type checks still run.
                try {
                    ((EngagementJoinViewPresenter) target).onLiveTemplateCreate((LiveTemplateCreateEventArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onLiveTemplateCreate", obj, ex);
                }
            }
            if (obj instanceof GameCenterKeyInfoEventArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onGameCenterKeyInfoEventArgs((GameCenterKeyInfoEventArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onGameCenterKeyInfoEventArgs", obj, ex);
                }
            }
            if (obj instanceof CandidateListUpdatedArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onCandidateListUpdated((ActivityResumed) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onCandidateListUpdated", obj, ex);
                }
            }
            if (obj instanceof InfoHolderArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onKeyInfoUpdated((InfoHolderArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onKeyInfoUpdated", obj, ex);
                }
            }
            if (obj instanceof ActivityInfoUpdatedArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onActivityInfoUpdated((ActivityInfoUpdatedArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onActivityInfoUpdated", obj, ex);
                }
            }
            if (obj instanceof UserJoinActivityAckArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onUserJoinActivityAck((UserJoinActivityAckArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onUserJoinActivityAck", obj, ex);
                }
            }
            if (obj instanceof TripleArgs) {
                try {
                    ((EngagementJoinViewPresenter) target).onUserLeaveAck((TripleArgs) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onUserLeaveAck", obj, ex);
                }
            }
        }
    }

    /**
     * Entry point from the event framework; the cast means anything other than an
     * EngagementJoinViewPresenter throws ClassCastException here, before any subscription is made.
     */
    @Override
    public void bindEvent(Object target) {
        subscribeEvents((EngagementJoinViewPresenter) target);
    }

    /**
     * Handles the one type subscribed on the main bus, guarded by the same invoke flag as the
     * plugin path.
     */
    public void projectEventConsume(Object obj) {
        if (invoke.get()) {
            if (obj instanceof JoinChannelEvent) {
                try {
                    ((EngagementJoinViewPresenter) target).onJoinChannelSuccess((JoinChannelEvent) obj);
                } catch (Throwable ex) {
                    SniperErrorLogger.logError(target, "onJoinChannelSuccess", obj, ex);
                }
            }
        }
    }

    public void subscribeEvents(EngagementJoinViewPresenter target) {
        // compareAndSet lets binding happen once: a second bindEvent, even with another presenter,
        // returns without replacing target or adding duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // The main-bus subscription is added unconditionally, unlike the plugin ones below,
            // and its disposable goes into the same list as the rest.
            mSniperDisposableList.add(
                    EventBus.getInstance().observe(JoinChannelEvent.class, true).subscribe(mProjectConsumer));
            // A plugin bus that is absent or not an EventBus is skipped silently, so that event
            // type never reaches the presenter; the instanceof test alone would already reject
            // null.
            if (EventApi.getPluginBus("plugin_cydemex") != null
                    && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(LiveTemplateCreateEventArgs.class, true).subscribe(mPluginConsumer));
            }
            // The six types below all come from the same plugin bus, which is looked up again for
            // each one and given its own subscription and disposable.
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(CandidateListUpdatedArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null
                    && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).observe(ActivityInfoUpdatedArgs.class, true).subscribe(mPluginConsumer));
            }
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
        }
    }
}
