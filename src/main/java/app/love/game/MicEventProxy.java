/*
 * Links the yylovemodel plugin bus to a NormalMicCardMode for card refresh events. bindTarget
 * binds once under compareAndSet and adds one subscription to the inherited disposable list.
 * pluginEventConsume forwards matching events while the bound flag is set.
 */
package app.love.game;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

import events.MicCardRefreshEvent;

/**
 * Sends MicCardRefreshEvent from the yylovemodel bus to NormalMicCardMode.onRefreshEvent.
 */
public class MicEventProxy
        extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        // Throws ClassCastException if the target is not a NormalMicCardMode.
        bindTarget((NormalMicCardMode) target);
    }

    public void bindTarget(NormalMicCardMode target) {
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // A null or non-EventBus bus leaves nothing subscribed.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(MicCardRefreshEvent.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // Both the bound flag and the event type must match, and any other event is ignored.
        if (this.invoke.get() && event instanceof MicCardRefreshEvent)
            ((NormalMicCardMode) this.target).onRefreshEvent((MicCardRefreshEvent) event);
    }
}
