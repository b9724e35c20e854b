/*
 * Connects an EngagementSeatApiImpl to MySeatStatusChangeEventArgs on the "yylovemodel" plugin
 * bus. bindTarget runs its body at most once while the invoke flag is false, storing the target
 * and subscribing mPluginConsumer. pluginEventConsume forwards matching events to
 * onMeOnSeatStatusChange and drops them while unbound.
 */
package seat.engagement;

import events.MySeatStatusChangeEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

/**
 * @className: ChannelEventProxy
 * @classDescription: 事件绑定
 */
public class ChannelEventProxy extends EventProxy<EngagementSeatApiImpl> {
    @Override
    public void bindEvent(Object obj) {
        bindTarget((EngagementSeatApiImpl) obj);
    }

    public void bindTarget(EngagementSeatApiImpl target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If the bus is missing or not an EventBus, nothing is subscribed, yet the target is
            // still stored and invoke stays set.
            if (null != EventApi.getPluginBus("yylovemodel") && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).register(MySeatStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }

    public void pluginEventConsume(Object object) {
        if (invoke.get()) {
            if (object instanceof MySeatStatusChangeEventArgs) {
                MySeatStatusChangeEventArgs event = (MySeatStatusChangeEventArgs) object;
                target.onMeOnSeatStatusChange(event);
            }
        }
    }
}
