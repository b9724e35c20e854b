/*
 * Routes match broadcast events from the default RxBus to the onAllaDorMatchBroadcast handler of a
 * FightMatchedComponent. bindEvent subscribes once and stores the subscription so that unBindEvent
 * in EventProxy can dispose of it.
 */
package com.duowan.cydemex.engagement.fight;

import com.duowan.cydemex.playmodel.allador.eventarg.AllaDor_AllaDorMatchBroadcast_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class FightMatchedComponent$$EventBinder extends EventProxy<FightMatchedComponent> {
    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive after the invoke flag is cleared, or that have another type, are
        // ignored.
        if (invoke.get() && event instanceof AllaDor_AllaDorMatchBroadcast_EventArgs) {
            AllaDor_AllaDorMatchBroadcast_EventArgs mAllaDor_AllaDorMatchBroadcast_EventArgs = (AllaDor_AllaDorMatchBroadcast_EventArgs)event;
            target.onAllaDorMatchBroadcast(mAllaDor_AllaDorMatchBroadcast_EventArgs);
        }
    }
    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only the first bind take effect until the flag is reset, which avoids
        // a second subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (FightMatchedComponent) target;
            mSniperDisposableList.add(RxBus.getDefault().register(AllaDor_AllaDorMatchBroadcast_EventArgs.class,false,true).subscribe(mProjectConsumer));
        }
    }
}
