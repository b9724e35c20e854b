/*
 * Routes QueryRedDiamondBalanceEventArgs from the plugin_cydemex bus to a bound
 * QueryRedDiamondBalanceMethod target. bindEvent casts its argument and calls onEventBind.
 * onEventBind sets the inherited invoke flag, stores the target and subscribes mPluginConsumer.
 * pluginEventConsume then forwards matching events to onQueryRedDiamondBalance, but only while
 * invoke stays true.
 */
package com.cydemex.mobile.webview;

import app.event.args.QueryRedDiamondBalanceEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class BalanceQueryEventProxy extends EventProxy {



    public BalanceQueryEventProxy(){}

    public void onEventBind(CydeMexApiModule.QueryRedDiamondBalanceMethod target) {
        // 关联实际target到proxy
        if (!invoke.compareAndSet(false, true)) {
            // 已经绑定所有事件，重复绑定不处理
            return;
        }
        // The target is stored only after the flag has flipped, so a second bind returns early and
        // the first target stays.
        super.target = target;
        // 增加绑定
            if (EventApi.getPluginBus("plugin_cydemex") != null && EventApi.getPluginBus("plugin_cydemex") instanceof EventBus) {
                // This is made only when the lookup yields an EventBus; otherwise invoke is true
                // and the target is stored, but no event ever reaches it through this proxy.
                mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("plugin_cydemex")).observe(QueryRedDiamondBalanceEventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }
    }

    @Override
    public void bindEvent(Object target) {
        onEventBind((CydeMexApiModule.QueryRedDiamondBalanceMethod) target);
    }

    public void pluginEventConsume(Object eventArgs) {
        if (!invoke.get()) {
            // 事件消费过程中取消订阅，不处理
            return;
        }
        if (eventArgs instanceof QueryRedDiamondBalanceEventArgs) {
            try {
                ((CydeMexApiModule.QueryRedDiamondBalanceMethod) target).onQueryRedDiamondBalance((QueryRedDiamondBalanceEventArgs) eventArgs);
            } catch (Throwable throwable) {
                // A throwing handler is logged with the target, the method name and the event,
                // then swallowed, so the exception never propagates back to whoever posted the
                // event.
                SniperErrorLogger.log(target, "onQueryRedDiamondBalance", eventArgs, throwable);
            }
        }
    }

}
