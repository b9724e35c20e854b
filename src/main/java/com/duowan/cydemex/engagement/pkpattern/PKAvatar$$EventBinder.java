/*
 * Connects a PKAvatar to the RxBus stream of HideLeadingRing_EventArgs, passing matching events on
 * to its onOffSeat handler.
 */
package com.duowan.cydemex.engagement.pkpattern;

import com.duowan.cydemex.engagement.event.HideLeadingRing_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PKAvatar$$EventBinder extends EventProxy<PKAvatar> {
    @Override
    public void projectEventConsume(Object event) {
        if ((this.invoke.get()) && ((event instanceof HideLeadingRing_EventArgs))) {
            this.target.onOffSeat((HideLeadingRing_EventArgs) event);
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet makes repeated bindEvent calls, such as one per window attach, register
        // only once while the flag stays set.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = (PKAvatar) target;
            this.mSniperDisposableList.add(RxBus.getDefault().register(HideLeadingRing_EventArgs.class, true).subscribe(this.mProjectConsumer));
        }
    }
}
