/*
 * Routes two event types from the yylovemodel plugin bus to an AllaDorUserOperaFetcher. bindEvent
 * casts its argument and calls register. On the first call, register stores the target and
 * subscribes the inherited plugin consumer to GameCenterKeyInfoEventArgs and
 * AllaDorStatusChangeEventArgs, adding each subscription to the inherited disposable list.
 * pluginEventConsume then hands each matching event to the target's handler while the invoke flag
 * is set.
 */
package app.plugin;

import app.allador.event.AllaDorStatusChangeEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

public class PluginEventProxy extends EventProxy {

    public void register(AllaDorUserOperaFetcher target) {
        // compareAndSet lets only the first call subscribe; later calls, even with another target,
        // do nothing while the flag stays true.
        boolean guardFlag = super.invoke.compareAndSet(false, true);
        if (guardFlag) {
            super.target = target;
            // Each subscription is skipped when the plugin bus is missing or is not an EventBus,
            // and the proxy then receives nothing of that type.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(AllaDorStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        register((AllaDorUserOperaFetcher) target);
    }

    public void pluginEventConsume(Object event) {
        // When the flag is false, every event is ignored.
        if (super.invoke.get()) {

            if (event instanceof GameCenterKeyInfoEventArgs) {
                // A Throwable from the handler is logged with the handler name and the event
                // rather than rethrown, so the next type check still runs.
                try {
                    ((AllaDorUserOperaFetcher) target).onLeftCompereChanged((GameCenterKeyInfoEventArgs) event);
                } catch (Throwable ep) {
                    SniperErrorLogger.logError(target, "onLeftCompereChanged", event, ep);
                }
            }
            if (event instanceof AllaDorStatusChangeEventArgs) {
                try {
                    ((AllaDorUserOperaFetcher) target).onAllaDorStatusChange((AllaDorStatusChangeEventArgs) event);
                } catch (Throwable ep) {
                    SniperErrorLogger.logError(target, "onAllaDorStatusChange", event, ep);
                }
            }
        }
    }

}
