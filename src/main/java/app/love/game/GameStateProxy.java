/*
 * Connects the yylovemodel plugin bus to a BaseMicCardMode for photo-fetched events. bindEvent
 * casts its argument and calls bindTarget, which binds once and stores its single subscription in
 * the inherited disposable list. pluginEventConsume forwards events only while the invoke flag is
 * set.
 */
package app.love.game;

import events.ComperePhotoFetched;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Routes ComperePhotoFetched from the yylovemodel bus to BaseMicCardMode.onComperePhotoFetched.
 */
public class GameStateProxy
        extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        // Any target that is not a BaseMicCardMode throws ClassCastException here.
        bindTarget((BaseMicCardMode) target);
    }


    public void bindTarget(BaseMicCardMode target) {
        // Later calls do nothing, even when given a different target.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // Without a usable EventBus the proxy is bound but has no subscription.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(ComperePhotoFetched.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        // An unbound proxy drops every event.
        if (this.invoke.get()) {
            if (event instanceof ComperePhotoFetched)
                ((BaseMicCardMode) this.target).onComperePhotoFetched((ComperePhotoFetched) event);
        }
    }
}
