/*
 * Subscribes a PKPanelView to four event types on the "yylovemodel" plugin bus and routes each
 * delivered event to the view's matching handler. Binding is one-shot through the invoke flag, and
 * every subscription is kept in mSniperDisposableList. pluginEventConsume forwards events only
 * while that flag is set.
 */
package com.yy.love.midatia.view.widget;

@SuppressWarnings("unchecked")
public class PKPanelEventProxy extends com.yy.android.sniper.api.event.EventProxy {
  public void subscribeEvents(com.yy.love.midatia.view.widget.PKPanelView target) {
    // Only the first bind after invoke is false stores the target and subscribes; later binds do
    // nothing. This matters because PKPanelView calls bindEvent each time it is attached to a
    // window.
    if (super.invoke.compareAndSet(false, true)) {
      super.target = target;
      // Without the plugin bus no subscription is made, and the panel receives none of these
      // updates from the bus.
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.TeamFightInfoEvent.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.ChannelFightInfo.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.MicCardMode.class, true).subscribe(mPluginConsumer));
      }
      if (com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") != null && com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel") instanceof com.yy.mobile.EventBus) {
          mSniperDisposableList.add(((com.yy.mobile.EventBus) com.yy.android.sniper.api.event.EventApi.getPluginBus("yylovemodel")).observe(eventargs.ActivityResumed.class, true).subscribe(mPluginConsumer));
      }
    }
  }

  @Override
  public void bindEvent(Object t){
    // The cast throws ClassCastException for any argument that is not a PKPanelView.
    subscribeEvents((com.yy.love.midatia.view.widget.PKPanelView) t);
  }

  public void pluginEventConsume(Object __eventArgs) {
    // Dispatch is by runtime type. For example, an ActivityResumed event reaches onTeamJoinEvent,
    // which turns its code into a toast.
    if (super.invoke.get()) {
      if (__eventArgs instanceof eventargs.TeamFightInfoEvent) {
        ((com.yy.love.midatia.view.widget.PKPanelView) target).onMidaTiaInfo((eventargs.TeamFightInfoEvent) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.ChannelFightInfo) {
        ((com.yy.love.midatia.view.widget.PKPanelView) target).onMidaTiaRemainChange((eventargs.ChannelFightInfo) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.MicCardMode) {
        ((com.yy.love.midatia.view.widget.PKPanelView) target).onMidaTiaStatusChange((eventargs.MicCardMode) __eventArgs);
      }
      if (__eventArgs instanceof eventargs.ActivityResumed) {
        ((com.yy.love.midatia.view.widget.PKPanelView) target).onTeamJoinEvent((eventargs.ActivityResumed) __eventArgs);
      }
    }
  }

}
