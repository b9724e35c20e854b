/*
 * Subscribes a FightComponent to two event buses and forwards each received event to one handler
 * method on it. bindEvent registers three event types on the default RxBus with mProjectConsumer.
 * It registers twelve types on the "yylovemodel" plugin bus with mPluginConsumer, and keeps every
 * subscription in the inherited disposable list. projectEventConsume and pluginEventConsume route
 * each object by its runtime type to a FightComponent method. Binding and routing both depend on
 * the inherited invoke flag: binding sets it, and routing does nothing while it is false.
 */
package com.duowan.cydemex.engagement.fight;

import com.duowan.cydemex.discover.event.ChorusChangedCallback_OnChorusChanged_EventArgs;
import com.duowan.cydemex.engagement.fight.eventarg.AllaDor_ResultAnimPlayFinishedNotify;
import com.duowan.cydemex.fight.eventarg.IYYLoveCallback_onShowPKSkill_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorKeyInfoBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorCandidates_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_GetAllaDorTeam_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorActivity_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_JoinAllaDorTeam_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_LeaveAllaDorActivity_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnAllaDorCandidatesBroadcast_EventArgs;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_OnPunishmentCountDownChanged;
import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_UpdateAllaDorPunishment;
import com.duowan.cydemex.playmodel.allador.eventarg.IYYLoveCallback_onAllaDorStatusChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onNewDeadSeatChange_EventArgs;
import com.duowan.cydemex.playmodel.midatia.event.IYYLoveCallback_onMidaTiaRemainChange_EventArgs;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

/**
 * FightComponent creates one instance of this binder lazily and keeps it across view recreations.
 * It calls bindEvent in onViewCreated and unBindEvent in onDestroyView, so the invoke flag decides
 * whether a given bind call actually registers anything.
 */
public class FightComponent$$EventBinder extends EventProxy<FightComponent> {

    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets registration run only when the flag goes from false to true. A second
        // bindEvent call while the flag is still true, even with another target, returns without
        // replacing target or adding subscriptions, so no event type gets a duplicate
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            // target is assigned before any subscription is made because both consume methods
            // dereference it as soon as events are delivered.
            this.target = (FightComponent) target;
            // The three default-bus types registered here are exactly the three that
            // projectEventConsume dispatches.
            mSniperDisposableList.add(RxBus.getDefault().register(IYYLoveCallback_onShowPKSkill_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(AllaDor_ResultAnimPlayFinishedNotify.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChorusChangedCallback_OnChorusChanged_EventArgs.class, true).subscribe(mProjectConsumer));
            // Each plugin-bus registration is guarded on its own. If nothing is registered under
            // "yylovemodel", or it is not an RxBus, that event type is skipped without error and
            // its handler is never called for this binding. The default-bus subscriptions above
            // stay in place either way.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_AllaDorKeyInfoBroadcast_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_OnPunishmentCountDownChanged.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onAllaDorStatusChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_LeaveAllaDorActivity_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onMidaTiaRemainChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_JoinAllaDorTeam_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_GetAllaDorTeam_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_UpdateAllaDorPunishment.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_JoinAllaDorActivity_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                // Candidates events are also consumed by the one-shot wait in
                // onJoinAllaDorActivityResp, so both see the same response.
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_GetAllaDorCandidates_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(AllaDor_OnAllaDorCandidatesBroadcast_EventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("yylovemodel")).register(IYYLoveCallback_onNewDeadSeatChange_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void projectEventConsume(Object o) {
        // Events that arrive while invoke is false are dropped. The type checks are separate ifs
        // rather than else-if, so every check is evaluated for each event.
        if (invoke.get()) {
            if (o instanceof IYYLoveCallback_onShowPKSkill_EventArgs) {
                target.onShowPKSkill(((IYYLoveCallback_onShowPKSkill_EventArgs) o));
            }
            if (o instanceof AllaDor_ResultAnimPlayFinishedNotify) {
                target.onResultAnimPlayFinished(((AllaDor_ResultAnimPlayFinishedNotify) o));
            }
            if (o instanceof ChorusChangedCallback_OnChorusChanged_EventArgs) {
                target.onChorusChanged(((ChorusChangedCallback_OnChorusChanged_EventArgs) o));
            }
        }
    }

    @Override
    public void pluginEventConsume(Object o) {
        // Uses the same invoke gate as projectEventConsume. Every branch casts and hands the event
        // to the FightComponent method whose @BusEvent annotation names the "yylovemodel" bus.
        if (invoke.get()) {
            if (o instanceof AllaDor_AllaDorKeyInfoBroadcast_EventArgs) {
                target.onUpdateAllaDorKeyInfo(((AllaDor_AllaDorKeyInfoBroadcast_EventArgs) o));
            }
            if (o instanceof AllaDor_OnPunishmentCountDownChanged) {
                target.onPunishmentCountdownChanged(((AllaDor_OnPunishmentCountDownChanged) o));
            }
            if (o instanceof IYYLoveCallback_onAllaDorStatusChange_EventArgs) {
                target.onAllaDorStatusChange(((IYYLoveCallback_onAllaDorStatusChange_EventArgs) o));
            }
            if (o instanceof AllaDor_LeaveAllaDorActivity_EventArgs) {
                target.onLeaveAllaDorActivity(((AllaDor_LeaveAllaDorActivity_EventArgs) o));
            }
            if (o instanceof IYYLoveCallback_onMidaTiaRemainChange_EventArgs) {
                target.onMidaTiaRemainChange(((IYYLoveCallback_onMidaTiaRemainChange_EventArgs) o));
            }
            if (o instanceof AllaDor_JoinAllaDorTeam_EventArgs) {
                target.onJoinAllaDorTeam(((AllaDor_JoinAllaDorTeam_EventArgs) o));
            }
            // The team query response goes to onGetMidaTiaInfo, which only refreshes the my-team
            // view from args.inTeam.
            if (o instanceof AllaDor_GetAllaDorTeam_EventArgs) {
                target.onGetMidaTiaInfo(((AllaDor_GetAllaDorTeam_EventArgs) o));
            }
            if (o instanceof AllaDor_UpdateAllaDorPunishment) {
                target.onUpdatePunishment(((AllaDor_UpdateAllaDorPunishment) o));
            }
            if (o instanceof AllaDor_JoinAllaDorActivity_EventArgs) {
                target.onJoinAllaDorActivityResp(((AllaDor_JoinAllaDorActivity_EventArgs) o));
            }
            if (o instanceof AllaDor_GetAllaDorCandidates_EventArgs) {
                // updateSeatStatus runs for every candidates response routed here, whether or not
                // a join wait is pending.
                target.onGetAllaDorCandidates(((AllaDor_GetAllaDorCandidates_EventArgs) o));
            }
            if (o instanceof AllaDor_OnAllaDorCandidatesBroadcast_EventArgs) {
                target.onAllaDorCandidatesBroadcast(((AllaDor_OnAllaDorCandidatesBroadcast_EventArgs) o));
            }
            if (o instanceof IYYLoveCallback_onNewDeadSeatChange_EventArgs) {
                target.onNewDeadSeatChange(((IYYLoveCallback_onNewDeadSeatChange_EventArgs) o));
            }
        }
    }
}
