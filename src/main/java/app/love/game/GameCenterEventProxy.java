/*
 * Feeds three yylovemodel event types to one MidaTiaRenteNexMicCardMode: UserIdPair goes to
 * onLeftCompereUpdated, ChannelIdPair to onRightCompereUpdated and KeyInfoUpdateEvent to
 * onMidaTiaKeyInfoUpdate. bindEvent casts its argument and calls bindTarget, which binds once and
 * adds one subscription per type to the inherited disposable list, all sharing one consumer.
 * pluginEventConsume checks the bound flag and then tests each type in turn.
 */
package app.love.game;

import app.callback.KeyInfoUpdateEvent;

import com.duowan.cydemex.playmodel.gamecenter.ChannelIdPair;
import com.duowan.cydemex.playmodel.gamecenter.UserIdPair;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Feeds three yylovemodel event types to one MidaTiaRenteNexMicCardMode.
 */
public class GameCenterEventProxy
        extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        // A target of any other type fails with ClassCastException before anything is bound.
        bindTarget((MidaTiaRenteNexMicCardMode) target);
    }


    public void bindTarget(MidaTiaRenteNexMicCardMode target) {
        // compareAndSet allows only one binding even when calls run at the same time, and later
        // targets are ignored.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each type checks the bus on its own, so a missing or non-EventBus bus leaves that
            // type unsubscribed while the proxy still counts as bound.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(UserIdPair.class, true)
                                .subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(ChannelIdPair.class, true)
                                .subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel"))
                                .register(KeyInfoUpdateEvent.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // Nothing is forwarded until the proxy is bound, so events that come before bindTarget are
        // dropped.
        if (this.invoke.get()) {
            // These are separate ifs rather than else-if, so an object matching several types
            // would be passed to each matching handler.
            if (event instanceof UserIdPair) {
                ((MidaTiaRenteNexMicCardMode) this.target).onLeftCompereUpdated((UserIdPair) event);
            }
            if (event instanceof ChannelIdPair) {
                ((MidaTiaRenteNexMicCardMode) this.target).onRightCompereUpdated((ChannelIdPair) event);
            }
            if (event instanceof KeyInfoUpdateEvent) {
                ((MidaTiaRenteNexMicCardMode) this.target).onMidaTiaKeyInfoUpdate((KeyInfoUpdateEvent) event);
            }
        }
    }
}
