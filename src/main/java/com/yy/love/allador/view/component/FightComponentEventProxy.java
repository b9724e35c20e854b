/*
 * Subscribes a FightComponent to a fixed set of event types on two named plugin buses and routes
 * each incoming event to the matching handler method on that component. bindEvent is the entry
 * point: it casts its argument and calls subscribeEvents. subscribeEvents sets the inherited
 * invoke flag, stores the component as target, and registers each type, keeping every returned
 * subscription in mSniperDisposableList. pluginEventConsume does the dispatching: it ignores
 * everything until that shared flag is set, then tests the event against each type in turn.
 */
package com.yy.love.allador.view.component;

import app.allador.event.AllaDorStatusChangeEventArgs;
import app.allador.event.FightResultListHolder;
import app.allador.event.FightResults;
import app.allador.event.IdNameCountHolder;
import app.allador.event.IdNameHolder;
import app.allador.event.IdNameHolderAlt;
import app.allador.event.LongHolder;
import app.allador.event.NameIxdeTra;

import eventargs.DeadSeatEvent;
import eventargs.ChannelFightInfo;

import app.event.args.LorroVia;
import activityevent.ActivityGiftEffectTaskFinishEvent;
import app.event.args.ShowPkSkillEvent;

import app.game.model.GameLoadState;
import punishment.PunishmentStartEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Binds one FightComponent to the "yylovemodel" and "plugin_cydemex" plugin buses and forwards each
 * subscribed event type to a single handler on it.
 */
public class FightComponentEventProxy extends EventProxy {

    /**
     * The argument must be a FightComponent; any other type makes the cast throw
     * ClassCastException before any subscription is made.
     */
    @Override
    public void bindEvent(Object t) {
        subscribeEvents((FightComponent) t);
    }

    public void subscribeEvents(FightComponent target) {
        // compareAndSet(false, true) succeeds only on the first call, so binding happens once per
        // proxy. A second bind, even with a different component, returns here and leaves the first
        // target and its subscriptions in place.
        if (!invoke.compareAndSet(false,true)) {
            return;
        }

        // The target is stored before any registration, so any event dispatched once a
        // subscription is live already finds a component to cast and call.
        super.target = target;
        // Each registration looks the bus up again and registers only when the bus exists and is
        // an EventBus. If a bus is missing or of another type, its event types are skipped without
        // any log, and the component never receives them. Ten types go to yylovemodel:
        // AllaDorStatusChangeEventArgs, DeadSeatEvent, NameIxdeTra, LongHolder, IdNameHolderAlt,
        // IdNameCountHolder, ChannelFightInfo, IdNameHolder, FightResultListHolder and
        // FightResults.
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(AllaDorStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
        }
        // Five types go to plugin_cydemex instead: PunishmentStartEvent, ShowPkSkillEvent,
        // LorroVia, ActivityGiftEffectTaskFinishEvent and GameLoadState. Every registration hands
        // over the same mPluginConsumer, so nothing at subscription time tells the types apart.
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).register(PunishmentStartEvent.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(DeadSeatEvent.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(NameIxdeTra.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(LongHolder.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(IdNameHolderAlt.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(IdNameCountHolder.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).register(ShowPkSkillEvent.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(ChannelFightInfo.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(IdNameHolder.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(FightResultListHolder.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(FightResults.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).register(LorroVia.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).register(ActivityGiftEffectTaskFinishEvent.class, true).subscribe(mPluginConsumer));
        }
        // Adding an event type needs both a registration here and a matching instanceof branch in
        // pluginEventConsume; a type registered without a branch reaches no handler.
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("plugin_cydemex")).register(GameLoadState.class, true).subscribe(mPluginConsumer));
        }
    }

    /**
     * Returns without acting until subscribeEvents has set the invoke flag, so events that arrive
     * before binding are dropped rather than cast against an unset target.
     */
    public void pluginEventConsume(Object evt) {
        if (!invoke.get()) {
            return;
        }

        // The checks are separate ifs, not else-if, so an object that is an instance of more than
        // one listed type reaches every matching handler, in the order written here. An object of
        // no listed type, or null, passes through with no effect.
        if (evt instanceof AllaDorStatusChangeEventArgs) {
            AllaDorStatusChangeEventArgs event_ = (AllaDorStatusChangeEventArgs) evt;
            ((FightComponent)target).onMidaTiaStatusChange(event_);
        }

        // FightResultComponent posts this same event type when its result animation finishes.
        if (evt instanceof PunishmentStartEvent) {
            PunishmentStartEvent event_ = (PunishmentStartEvent) evt;
            ((FightComponent)target).onPunishmentStart(event_);
        }

        if (evt instanceof DeadSeatEvent) {
            DeadSeatEvent event_ = (DeadSeatEvent) evt;
            ((FightComponent)target).onDeadSeatChange(event_);
        }

        if (evt instanceof NameIxdeTra) {
            NameIxdeTra event_ = (NameIxdeTra) evt;
            ((FightComponent)target).onFightNoticeChanged(event_);
        }

        if (evt instanceof LongHolder) {
            LongHolder event_ = (LongHolder) evt;
            ((FightComponent)target).onMidaTiaCountdown(event_);
        }

        // FightExtraControlEventProxy also subscribes to IdNameHolderAlt, but hands it to
        // onCancelJoinResult instead.
        if (evt instanceof IdNameHolderAlt) {
            IdNameHolderAlt event_ = (IdNameHolderAlt) evt;
            ((FightComponent)target).onLeaveChannelResult(event_);
        }

        if (evt instanceof IdNameCountHolder) {
            IdNameCountHolder event_ = (IdNameCountHolder) evt;
            ((FightComponent)target).onJoinAllaDorActivityResp(event_);
        }

        if (evt instanceof ShowPkSkillEvent) {
            ShowPkSkillEvent event_ = (ShowPkSkillEvent) evt;
            ((FightComponent)target).onIgnoredEvent(event_);
        }

        if (evt instanceof ChannelFightInfo) {
            ChannelFightInfo event_ = (ChannelFightInfo) evt;
            ((FightComponent)target).onMidaTiaRemainChange(event_);
        }

        if (evt instanceof IdNameHolder) {
            IdNameHolder event_ = (IdNameHolder) evt;
            ((FightComponent)target).onJoinTeamEvent(event_);
        }

        if (evt instanceof FightResultListHolder) {
            FightResultListHolder event_ = (FightResultListHolder) evt;
            ((FightComponent)target).onFightResult(event_);
        }

        if (evt instanceof FightResults) {
            FightResults event_ = (FightResults) evt;
            ((FightComponent)target).onWinningInfoBroadcast(event_);
        }

        if (evt instanceof LorroVia) {
            LorroVia event_ = (LorroVia) evt;
            ((FightComponent)target).onActivityGiftEffect(event_);
        }

        if (evt instanceof ActivityGiftEffectTaskFinishEvent) {
            ActivityGiftEffectTaskFinishEvent event_ = (ActivityGiftEffectTaskFinishEvent) evt;
            ((FightComponent)target).onActivityGiftEffectTaskFinish(event_);
        }

        // Handler names here do not always echo the event type, so when editing, match each branch
        // by its instanceof type.
        if (evt instanceof GameLoadState) {
            GameLoadState event_ = (GameLoadState) evt;
            ((FightComponent)target).onAllaDorTwoAudioLayoutEvent(event_);
        }

    }
}
