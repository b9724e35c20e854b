/*
 * Connects the event bus to SearchActivity: bindEvent subscribes to Search_OnDoSearchAction_Event,
 * and while the binding is active each event goes to the activity's onDoSeachAction.
 */
package com.duowan.yylove.search;

import com.duowan.cydemex.search.event.Search_OnDoSearchAction_Event;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class SearchActivity$$EventBinder extends EventProxy<SearchActivity> {
  @Override
  public void projectEventConsume(Object event) {
    if(invoke.get()) {
      if(event instanceof Search_OnDoSearchAction_Event) target.onDoSeachAction((Search_OnDoSearchAction_Event)event);
    }
  }

  @Override
  public void bindEvent(Object target) {
    // compareAndSet turns repeat calls into no-ops, so the subscription is added only once per
    // binder.
    if(invoke.compareAndSet(false,true)) {
      this.target = (SearchActivity) target;
      mSniperDisposableList.add(RxBus.getDefault().register(Search_OnDoSearchAction_Event.class, true).subscribe(mProjectConsumer));
    }
  }
}
