/*
 * Forwards RsaEncodeEventArgs from the plugin_cydemex bus to the onRSAEncode method of a bound
 * EncodeMethod target. Binding happens once: onEventBind flips the inherited invoke flag and
 * stores the target. It subscribes mPluginConsumer only when the bus lookup yields an EventBus.
 * pluginEventConsume skips events while invoke is false and logs handler failures through
 * SniperErrorLogger instead of rethrowing them.
 */
package com.cydemex.mobile.webview;

import app.event.args.RsaEncodeEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class RsaEncodeEventProxy extends EventProxy {



    public RsaEncodeEventProxy(){}

    public void onEventBind(CydeMexApiModule.EncodeMethod target) {
        // 关联实际target到proxy
        if (!invoke.compareAndSet(false, true)) {
            // 已经绑定所有事件，重复绑定不处理
            return;
        }
        super.target = target;
        // 增加绑定
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(RsaEncodeEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
    }

    @Override
    public void bindEvent(Object target) {
        // A target of any other type throws ClassCastException here, before invoke changes.
        onEventBind((CydeMexApiModule.EncodeMethod) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        if (!invoke.get()) {
            // 事件消费过程中取消订阅，不处理
            return;
        }
        if (eventArgs instanceof RsaEncodeEventArgs) {
            try {
                ((CydeMexApiModule.EncodeMethod) target).onRSAEncode((RsaEncodeEventArgs) eventArgs);
            } catch (Throwable throwable) {
                SniperErrorLogger.log(target, "onRSAEncode", eventArgs, throwable);
            }
        }
    }

}
