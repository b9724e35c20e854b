package plugin;

import events.AnimEmoticonListRequestEvent;
import events.InfoHolderArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * Connects an AppCenterModel to events on the "yylovemodel" plugin bus. bindTarget runs its body
 * at most once while the invoke flag is false: it stores the target and subscribes mPluginConsumer
 * to AnimEmoticonListRequestEvent and InfoHolderArgs, keeping each subscription in
 * mSniperDisposableList. pluginEventConsume then routes each object by type to the matching model
 * method, and it drops everything while the proxy is unbound.
 */
public class PluginEventProxy extends EventProxy<AppCenterModel> {

    @Override
    public void bindEvent(Object obj) {
        bindTarget((AppCenterModel) obj);
    }

    public void bindTarget(AppCenterModel target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each registration checks that the bus exists and is an EventBus before the cast. If
            // it is not, that subscription is skipped, but the target is still stored.
            if (null != EventApi.getPluginBus("yylovemodel") && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).register(AnimEmoticonListRequestEvent.class, true).subscribe(mPluginConsumer));
            }
            if (null != EventApi.getPluginBus("yylovemodel") && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).register(InfoHolderArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object object) {
        if (invoke.get()) {
            if (object instanceof AnimEmoticonListRequestEvent) {
                AnimEmoticonListRequestEvent event =
                        (AnimEmoticonListRequestEvent) object;
                target.onEmoticonTrigger(event);
            }
            // This is a separate check rather than an else, so each type is tested independently.
            if (object instanceof InfoHolderArgs) {
                InfoHolderArgs event = (InfoHolderArgs) object;
                target.onAnimEmoticonOnSeat(event);
            }
        }
    }
}
