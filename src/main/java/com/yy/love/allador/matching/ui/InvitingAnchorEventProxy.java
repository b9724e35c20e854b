/*
 * Routes ChannelMatchFightAcceptYYEvent from the default EventBus to a
 * RFInvitingAnchorAndResultPageFragment. bindEvent casts the target and subscribes once, and
 * projectEventConsume forwards matching events only while the invoke flag is set, logging anything
 * the handler throws.
 */
package com.yy.love.allador.matching.ui;

import app.allador.event2.ChannelMatchFightAcceptYYEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class InvitingAnchorEventProxy extends EventProxy {

    public void subscribeEvents(RFInvitingAnchorAndResultPageFragment target) {
        // compareAndSet lets only the first call subscribe; later calls, even with another target,
        // change nothing.
        if (super.invoke.compareAndSet(false, true)) {
            super.target = target;
            mSniperDisposableList.add(EventBus.getDefault().observe(ChannelMatchFightAcceptYYEvent.class, true).subscribe(mProjectConsumer));
        }
    }
    @Override
    public void bindEvent(Object target) {
      subscribeEvents((RFInvitingAnchorAndResultPageFragment) target);
    }
    public void projectEventConsume(Object evt) {
      if(super.invoke.get()) {
            if (evt instanceof ChannelMatchFightAcceptYYEvent) {
        try {
          ((RFInvitingAnchorAndResultPageFragment) target).onChannelMatchFightAcceptYYEvent((ChannelMatchFightAcceptYYEvent) evt);
          } catch (Throwable throwable) {
          SniperErrorLogger.logError(target, "onChannelMatchFightAcceptYYEvent", evt, throwable);
          }
      }
        }
    }
}
