/*
 * Feeds seat events from the yylovemodel plugin bus to an AllaDorSeatApiImpl: IdNameHolderAlt goes
 * to onMySeatLeft and IdNameCountHolder to onMySeatJoined. Both subscriptions are made on the
 * first bind only.
 */
package com.yy.love.allador.model;

import app.allador.event.IdNameCountHolder;
import app.allador.event.IdNameHolderAlt;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;

public class AllaDorStatusEventProxy extends EventProxy {

    public void subscribeEvents(AllaDorSeatApiImpl target) {
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(IdNameHolderAlt.class, true).subscribe(mPluginConsumer));
            }
            // The bus is looked up again for this event, so each subscription rests on its own
            // check.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(IdNameCountHolder.class, true).subscribe(mPluginConsumer));
            }

        }
    }
    @Override
    public void bindEvent(Object target) {
      subscribeEvents((AllaDorSeatApiImpl) target);
    }
    public void pluginEventConsume(Object evt) {
      // There is no try/catch here, unlike the other proxies: a throw from onMySeatLeft propagates
      // to the caller and skips the second check.
      if(super.invoke.get()) {
            if (evt instanceof IdNameHolderAlt) {
        ((AllaDorSeatApiImpl) target).onMySeatLeft((IdNameHolderAlt) evt);
      }
            if (evt instanceof IdNameCountHolder) {
        ((AllaDorSeatApiImpl) target).onMySeatJoined((IdNameCountHolder) evt);
      }
        }
    }
}
