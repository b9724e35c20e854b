/*
 * Routes two project-bus events and four plugin-bus events to a GarraTiaComponent. subscribeEvents
 * runs its body on the first call only, storing the target and subscribing ActViewVisibleEvent and
 * TipsEventWrapper on the default EventBus, plus the match broadcast, game-center key info, fight
 * panel and status events on the yylovemodel bus when that bus is an EventBus. projectEventConsume
 * and pluginEventConsume each check the event against their own types and call the matching
 * handler, logging anything it throws.
 */
package com.yy.love.allador.ui;

import app.allador.event.AllaDorMatchBroadcastEventArgs;
import app.allador.event.AllaDorStatusChangeEventArgs;

import app.allador.event2.TipsEventWrapper;

import app.event.args.FightPanelShowEvent;

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;
import com.yy.mobile.ui.activitybar.ActViewVisibleEvent;

public class GarraTiaEventProxy extends EventProxy {

    public void subscribeEvents(GarraTiaComponent target) {
        // A second bind is ignored, so the component passed first stays the target.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observe(ActViewVisibleEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventBus.getDefault().observe(TipsEventWrapper.class, true).subscribe(mProjectConsumer));
            // Each plugin subscription repeats the bus check; if the bus is missing at bind time,
            // all four are skipped while the two project subscriptions still stand.
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(AllaDorMatchBroadcastEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(GameCenterKeyInfoEventArgs.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(FightPanelShowEvent.class, true).subscribe(mPluginConsumer));
            }
            if (EventApi.getPluginBus("yylovemodel") != null && EventApi.getPluginBus("yylovemodel") instanceof EventBus) {
              // VelbeNoEventProxy also subscribes to this event, and each proxy's
              // subscription delivers it to its own target.
              mSniperDisposableList.add(((EventBus) EventApi.getPluginBus("yylovemodel")).observe(AllaDorStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
            }

        }
    }
    @Override
    public void bindEvent(Object target) {
      // An argument that is not a GarraTiaComponent throws ClassCastException here, before the
      // once-only flag is touched.
      subscribeEvents((GarraTiaComponent) target);
    }
    public void projectEventConsume(Object evt) {
      // While the invoke flag is false, every event is ignored.
      if(super.invoke.get()) {
            if (evt instanceof ActViewVisibleEvent) {
        try {
          ((GarraTiaComponent) target).onActViewVisibleChange((ActViewVisibleEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onActViewVisibleChange", evt, throwable);
          }
      }
            if (evt instanceof TipsEventWrapper) {
        try {
          ((GarraTiaComponent) target).onTipsEvent((TipsEventWrapper) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onTipsEvent", evt, throwable);
          }
      }
        }
    }
    public void pluginEventConsume(Object evt) {
      if(super.invoke.get()) {
            // Types are checked with independent ifs, so an event matching more than one type
            // reaches every matching handler, each inside its own try.
            if (evt instanceof AllaDorMatchBroadcastEventArgs) {
        try {
          ((GarraTiaComponent) target).onAllaDorMatchBroadcast((AllaDorMatchBroadcastEventArgs) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onAllaDorMatchBroadcast", evt, throwable);
          }
      }
            // GameCenterKeyInfoEventArgs is passed to the component's onLeftCompereChanged
            // handler.
            if (evt instanceof GameCenterKeyInfoEventArgs) {
        try {
          ((GarraTiaComponent) target).onLeftCompereChanged((GameCenterKeyInfoEventArgs) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onLeftCompereChanged", evt, throwable);
          }
      }
            if (evt instanceof FightPanelShowEvent) {
        try {
          ((GarraTiaComponent) target).onFightPanelShow((FightPanelShowEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onFightPanelShow", evt, throwable);
          }
      }
            if (evt instanceof AllaDorStatusChangeEventArgs) {
        // A throw from the status handler is logged under onAllaDorStatusChange together with the
        // event, and this method then returns normally.
        try {
          ((GarraTiaComponent) target).onAllaDorStatusChange((AllaDorStatusChangeEventArgs) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onAllaDorStatusChange", evt, throwable);
          }
      }
        }
    }
}
