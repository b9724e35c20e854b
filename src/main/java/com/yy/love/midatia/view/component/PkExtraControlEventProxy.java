/*
 * Connects a PkExtraControlComponent to six event types on the "yylovemodel" plugin bus. bindEvent
 * casts its argument and calls subscribeEvents, which on the first call stores the target and
 * subscribes each type, keeping every subscription in mSniperDisposableList. pluginEventConsume
 * sends each event to the component method that matches its runtime type, but only while the
 * invoke flag is set.
 */
package com.yy.love.midatia.view.component;

@SuppressWarnings("unchecked")
public class PkExtraControlEventProxy extends com.yy.android.sniper.api.event.EventProxy {
  public void subscribeEvents(com.yy.love.midatia.view.component.PkExtraControlComponent target) {
    // compareAndSet makes binding one-shot. Only the call that flips invoke from false to true
    // stores the target and subscribes, so a second bindEvent while invoke is true adds no
    // duplicate subscriptions.
    if (super.invoke.compareAndSet(false, true)) {
      super.target = target;
      // Each type is registered only when the plugin bus exists and is an EventBus. If the plugin
      // is absent the type is skipped silently, and its component handler is never called.
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.UserJoinActivityAckArgs.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.TripleArgs.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.InfoHolderArgs.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.CandidateListArgs.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.TeamFightInfoEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.SeatStatusArgs.class, true).subscribe(mPluginConsumer));
      }
    }
  }

  @Override
  public void bindEvent(Object t){
    // The cast throws ClassCastException if bindEvent receives anything other than a
    // PkExtraControlComponent.
    subscribeEvents((com.yy.love.midatia.view.component.PkExtraControlComponent) t);
  }

  public void pluginEventConsume(Object __eventArgs) {
    // Events seen while invoke is false are ignored and never reach the target.
    if (super.invoke.get()) {
      // The checks are independent ifs rather than else-ifs, so an object matching several listed
      // types would reach each matching handler. The names are used as they stand: for example,
      // TripleArgs goes to onUserLeaveAck and TeamFightInfoEvent goes to onMidaTiaInfo.
      if (__eventArgs instanceof events.UserJoinActivityAckArgs) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onUserJoinActivityAck((events.UserJoinActivityAckArgs) __eventArgs);
      }
      if (__eventArgs instanceof events.TripleArgs) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onUserLeaveAck((events.TripleArgs) __eventArgs);
      }
      if (__eventArgs instanceof events.InfoHolderArgs) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onKeyInfoUpdated((events.InfoHolderArgs) __eventArgs);
      }
      if (__eventArgs instanceof events.CandidateListArgs) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onCandidateListUpdated((events.CandidateListArgs) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.TeamFightInfoEvent) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onMidaTiaInfo((eventargs.TeamFightInfoEvent) __eventArgs);
      }
      if (__eventArgs instanceof events.SeatStatusArgs) {
        ((com.yy.love.midatia.view.component.PkExtraControlComponent) target).onMeSeatStatusChange((events.SeatStatusArgs) __eventArgs);
      }
    }
  }

}
