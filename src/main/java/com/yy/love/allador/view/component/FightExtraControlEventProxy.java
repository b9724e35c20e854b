/*
 * Subscribes a FightExtraControlComponent to five event types on the yylovemodel plugin bus and
 * routes each one to its handler method, following the same pattern as FightComponentEventProxy.
 * bindEvent casts its argument and calls subscribeEvents, which sets the inherited invoke flag
 * once, stores the target and registers each type with the shared mPluginConsumer.
 * pluginEventConsume acts only after that flag is set.
 */
package com.yy.love.allador.view.component;

import app.allador.event.IdNameHolderAlt;
import app.allador.event.UidSetHolder;
import app.allador.event.UidSetHolderAlt;

import events.MySeatStatusChangeEventArgs;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class FightExtraControlEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object t) {
        subscribeEvents((FightExtraControlComponent) t);
    }

    /**
     * Runs at most once per proxy, because later calls fail compareAndSet and return. If the
     * yylovemodel bus is absent or not an EventBus, none of the five types is registered and this
     * component receives nothing, with no error logged.
     */
    public void subscribeEvents(FightExtraControlComponent target) {
        if (!invoke.compareAndSet(false,true)) {
            return;
        }

        super.target = target;
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(UidSetHolderAlt.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(UidSetHolder.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(MySeatStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
        }
        if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus)EventApi.getPluginBus("yylovemodel")).register(IdNameHolderAlt.class, true).subscribe(mPluginConsumer));
        }
    }

    /**
     * Drops events until binding has set the flag. It then tests each listed type with independent
     * ifs, so an object matching several types reaches each matching handler in written order, and
     * null or unlisted objects are ignored.
     */
    public void pluginEventConsume(Object evt) {
        if (!invoke.get()) {
            return;
        }

        if (evt instanceof GameCenterKeyInfoEventArgs) {
            GameCenterKeyInfoEventArgs event_ = (GameCenterKeyInfoEventArgs) evt;
            ((FightExtraControlComponent)target).onGameCenterKeyInfoChanged(event_);
        }

        if (evt instanceof UidSetHolderAlt) {
            UidSetHolderAlt event_ = (UidSetHolderAlt) evt;
            ((FightExtraControlComponent)target).onSeatInfoChanged(event_);
        }

        if (evt instanceof UidSetHolder) {
            UidSetHolder event_ = (UidSetHolder) evt;
            ((FightExtraControlComponent)target).onGroupChanged(event_);
        }

        if (evt instanceof MySeatStatusChangeEventArgs) {
            MySeatStatusChangeEventArgs event_ = (MySeatStatusChangeEventArgs) evt;
            ((FightExtraControlComponent)target).onMeOnSeatStatusChange(event_);
        }

        // FightComponentEventProxy subscribes to this same type and hands it to
        // onLeaveChannelResult, so with both proxies bound one IdNameHolderAlt can reach both
        // components.
        if (evt instanceof IdNameHolderAlt) {
            IdNameHolderAlt event_ = (IdNameHolderAlt) evt;
            ((FightExtraControlComponent)target).onCancelJoinResult(event_);
        }

    }
}
