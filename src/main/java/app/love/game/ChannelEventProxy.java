/*
 * Two yylovemodel event types each go to their own handler on one AllaDorMicCardMode. bindEvent
 * casts the generic target and calls bindTarget, which binds once and adds one subscription per
 * type to the inherited disposable list, with both sharing the same consumer. pluginEventConsume
 * then picks the handler by runtime type.
 */
package app.love.game;

import app.allador.event.UidSetHolder;
import app.allador.event.UidSetHolderAlt;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Delivers UidSetHolder seat events and UidSetHolderAlt compere events from yylovemodel to one
 * AllaDorMicCardMode.
 */
public class ChannelEventProxy
        extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        bindTarget((AllaDorMicCardMode) target);
    }


    public void bindTarget(AllaDorMicCardMode target) {
        // The first bind wins, and repeat calls leave the original target and subscriptions
        // untouched.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // The bus lookup is repeated for each type, and a missing or non-EventBus bus leaves
            // that type unsubscribed.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(UidSetHolder.class, true)
                                .subscribe(this.mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(UidSetHolderAlt.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // Events that arrive before binding are ignored.
        if (this.invoke.get()) {
            // The two checks are independent ifs, so an object that is an instance of both types
            // would reach both handlers.
            if (event instanceof UidSetHolder) {
                ((AllaDorMicCardMode) this.target).onSeatStateEvent((UidSetHolder) event);
            }
            if (event instanceof UidSetHolderAlt) {
                ((AllaDorMicCardMode) this.target).onCompereStateEvent((UidSetHolderAlt) event);
            }
        }
    }
}
