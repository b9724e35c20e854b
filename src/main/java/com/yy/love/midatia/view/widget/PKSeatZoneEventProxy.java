/*
 * Binds a PKSeatZoneView to bus events and dispatches them to its handlers. The first
 * subscribeEvents call stores the target and registers each event type, adding every subscription
 * to mSniperDisposableList. Default-bus events are subscribed with mProjectConsumer and plugin-bus
 * events with mPluginConsumer. projectEventConsume and pluginEventConsume route each event by
 * runtime type to the matching view method, and do nothing unless the invoke flag is set.
 */
package com.yy.love.midatia.view.widget;

/**
 * Routes events from three buses to PKSeatZoneView: two types from the default EventBus, seven
 * from the "yylovemodel" plugin bus and one from the "plugin_cydemex" plugin bus.
 */
@SuppressWarnings("unchecked")
public class PKSeatZoneEventProxy extends com.yy.android.sniper.api.event.EventProxy {
  public void subscribeEvents(com.yy.love.midatia.view.widget.PKSeatZoneView target) {
    // The atomic flip from false to true lets only the first bind subscribe, so binding twice
    // never registers the same types again.
    if (super.invoke.compareAndSet(false, true)) {
      super.target = target;
      // Default-bus subscriptions are added without any bus check, unlike the plugin ones below,
      // and use the project consumer instead of the plugin consumer.
      mSniperDisposableList.add(com.yy.mobile.EventBus.getDefault().observe(app.event.args.TeamStateData.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(com.yy.mobile.EventBus.getDefault().observe(app.gameapi.MicMutiListHolder.class, true).subscribe(mProjectConsumer));
      // Each of these types registers only if the "yylovemodel" bus exists and is an EventBus. If
      // it does not, the seven yylovemodel handlers never fire, while the default-bus handlers
      // still do.
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.DeadSeatEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.RevivalInfoEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.MicCardMode.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.TeamFightInfoEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.BattleGroupResultEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.UserJoinActivityAckArgs.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(events.MySeatStatusChangeEventArgs.class, true).subscribe(mPluginConsumer));
      }
      // ShowVoiceEvent comes from a separate plugin bus, "plugin_cydemex", which is checked on its
      // own. It can therefore be subscribed even when "yylovemodel" is absent, and vice versa.
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("plugin_cydemex")).observe(app.event.args.ShowVoiceEvent.class, true).subscribe(mPluginConsumer));
      }
    }
  }

  @Override
  public void bindEvent(Object t){
    // The cast throws ClassCastException if the argument is not a PKSeatZoneView.
    subscribeEvents((com.yy.love.midatia.view.widget.PKSeatZoneView) t);
  }

  public void pluginEventConsume(Object __eventArgs) {
    // Events seen while invoke is false are ignored and never reach the view.
    if (super.invoke.get()) {
      // Every type is tested with its own if, so handlers are tried in the order of these checks.
      // Names are used as they stand: for example, DeadSeatEvent goes to onNewDeadSeat and
      // BattleGroupResultEvent goes to onBattleGroupWin.
      if (__eventArgs instanceof eventargs.DeadSeatEvent) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onNewDeadSeat((eventargs.DeadSeatEvent) __eventArgs);
      }
      // RevivalInfoEvent is delivered to onBattleGroupRevival, and MicCardMode to
      // onGameStateChanged.
      if (__eventArgs instanceof eventargs.RevivalInfoEvent) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onBattleGroupRevival((eventargs.RevivalInfoEvent) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.MicCardMode) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onGameStateChanged((eventargs.MicCardMode) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.TeamFightInfoEvent) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onMidaTiaKeyInfoChanged((eventargs.TeamFightInfoEvent) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.BattleGroupResultEvent) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onBattleGroupWin((eventargs.BattleGroupResultEvent) __eventArgs);
      }
      if (__eventArgs instanceof events.UserJoinActivityAckArgs) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onUserJoinActivityAck((events.UserJoinActivityAckArgs) __eventArgs);
      }
      if (__eventArgs instanceof events.MySeatStatusChangeEventArgs) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onMeSeatStatusChange((events.MySeatStatusChangeEventArgs) __eventArgs);
      }
      // ShowVoiceEvent is subscribed with the plugin consumer like the yylovemodel types, so it is
      // dispatched here rather than in projectEventConsume.
      if (__eventArgs instanceof app.event.args.ShowVoiceEvent) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onTalkStateEvent((app.event.args.ShowVoiceEvent) __eventArgs);
      }
    }
  }


  /**
   * Handles the two default-bus types: TeamStateData goes to onRequestBasicIUserInfo and
   * MicMutiListHolder goes to onMicStatesEvent, again only while invoke is set.
   */
  public void projectEventConsume(Object __eventArgs) {
    if (super.invoke.get()) {
      if (__eventArgs instanceof app.event.args.TeamStateData) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onRequestBasicIUserInfo((app.event.args.TeamStateData) __eventArgs);
      }
      if (__eventArgs instanceof app.gameapi.MicMutiListHolder) {
        ((com.yy.love.midatia.view.widget.PKSeatZoneView) target).onMicStatesEvent((app.gameapi.MicMutiListHolder) __eventArgs);
      }
    }
  }
}
