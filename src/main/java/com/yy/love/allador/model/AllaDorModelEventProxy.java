/*
 * Forwards EmptyChannelEvent from the yylovemodel plugin bus to an AllaDorModel's
 * onCrossAudioUidListChangeEvent. Subscription happens once per proxy and only when that bus is an
 * EventBus; handler errors are caught and logged.
 */
package com.yy.love.allador.model;

import app.allador.event.EmptyChannelEvent;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class AllaDorModelEventProxy extends EventProxy {

    public void subscribeEvents(AllaDorModel target) {
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            // With no usable plugin bus the proxy is still marked invoked but holds no
            // subscription, and a rebind cannot add one because the flag is already set.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(EmptyChannelEvent.class, true).subscribe(mPluginConsumer));
            }

        }
    }
    @Override
    public void bindEvent(Object target) {
      subscribeEvents((AllaDorModel) target);
    }
    public void pluginEventConsume(Object evt) {
      if(super.invoke.get()) {
            if (evt instanceof EmptyChannelEvent) {
        try {
          ((AllaDorModel) target).onCrossAudioUidListChangeEvent((EmptyChannelEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onCrossAudioUidListChangeEvent", evt, throwable);
          }
      }
        }
    }
}
