/*
 * Routes events from two buses to a SvcDataChannel target. subscribe4 registers for BroadcastArgs
 * on the default bus and, when the plugin bus is an EventBus, for Packet and StateHolder on it.
 * Messages then go by type to onSmartReceive, onSvcReceive or onChannelStateReceive. The inherited
 * invoke flag guards registration, which happens once, and also delivery, which runs only while
 * the flag reads true.
 */
package intercept;

import broadcast.BroadcastArgs;

import com.duowan.lovebase.communicate.svc.Packet;
import com.duowan.lovebase.communicate.svc.StateHolder;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class ChannelEventSubscriber extends EventProxy {
    public ChannelEventSubscriber() {
    }

    public void subscribe4(final SvcDataChannel target) {
        // Switching invoke from false to true atomically makes registration happen once; a second
        // call returns without adding duplicate subscriptions.
        if(!this.invoke.compareAndSet(false, true)) {
            return;
        }
        this.target = target;
        this.mSniperDisposableList.add(EventBus.getDefault().register(BroadcastArgs.class, false, false, true)
                .subscribe(this.mProjectConsumer));

        // Plugin subscriptions are added only when the named plugin bus exists and is an EventBus;
        // without it, only BroadcastArgs is received.
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                    .registerPlugin(Packet.class, true).subscribe(this.mPluginConsumer));
        }
        if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
            this.mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex"))
                    .registerPlugin(StateHolder.class, true).subscribe(this.mPluginConsumer));
        }
    }

    @Override
    public void bindEvent(Object target) {
        // Requires a SvcDataChannel target; any other type throws ClassCastException before
        // anything is registered.
        this.subscribe4((SvcDataChannel)target);
    }

    /**
     * 插件事件消费：按消息类型分发给 target
     *
     * @param msg 事件消息
     */
    public void pluginEventConsume(final Object msg) {
        if (this.invoke.get()) {
            if (msg instanceof Packet) {
                // Each handler call is wrapped so that a Throwable from the target is logged with
                // the message instead of reaching the bus.
                try {
                    final Packet e = (Packet)msg;
                    ((SvcDataChannel)this.target).onSvcReceive(e);
                } catch (Throwable e1) {
                    SniperErrorLogger.log(this.target, "onReceive", msg, e1);
                }
            }

            if (msg instanceof StateHolder) {
                try {
                    final StateHolder e1 = (StateHolder)msg;
                    ((SvcDataChannel)this.target).onChannelStateReceive(e1);
                } catch (Throwable e3) {
                    SniperErrorLogger.log(this.target, "onReceive", msg, e3);
                }
            }
        }

    }

    public void projectEventConsume(final Object msg) {
        if (this.invoke.get() && msg instanceof BroadcastArgs) {
            try {
                BroadcastArgs e = (BroadcastArgs)msg;
                ((SvcDataChannel)this.target).onSmartReceive(e);
            } catch (Throwable error) {
                SniperErrorLogger.log(this.target, "onReceive", msg, error);
            }
        }

    }
}
