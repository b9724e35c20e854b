package app.love.game;

import events.AlternateSender;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Routes AlternateSender from the yylovemodel bus to BaseActivityModel.onComperePhotoFetched.
 */
public class GameStateProxy
        extends EventProxy {
    @Override
    public void bindEvent(Object target) {
        bindTarget((BaseActivityModel) target);
    }


    public void bindTarget(BaseActivityModel target) {
        // The first bind wins; repeated binds keep the first target and subscription.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the bus is missing or of another type, the model receives nothing.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
                this.mSniperDisposableList.add(
                        ((EventBus) EventApi.getPluginBus("yylovemodel")).register(AlternateSender.class, true)
                                .subscribe(this.mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object event) {
        if (this.invoke.get()) {
            if (event instanceof AlternateSender)
                ((BaseActivityModel) this.target).onComperePhotoFetched((AlternateSender) event);
        }
    }
}
