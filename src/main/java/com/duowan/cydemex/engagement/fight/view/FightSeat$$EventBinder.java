/*
 * Routes bus events to a FightSeat. bindEvent runs once while the invoke flag is unset: it stores
 * the seat and subscribes the shared consumer to HideLeadingRing_EventArgs on the default RxBus.
 * projectEventConsume then forwards each matching event to onOffSeat while the flag stays set.
 */
package com.duowan.cydemex.engagement.fight.view;

import com.duowan.cydemex.engagement.event.HideLeadingRing_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class FightSeat$$EventBinder extends EventProxy<FightSeat> {
        @Override
        public void projectEventConsume(Object e) {
            if (!invoke.get()) return;
            if (e instanceof HideLeadingRing_EventArgs) {
                target.onOffSeat((HideLeadingRing_EventArgs) e);
                return;
            }
        }

        @Override
        public void bindEvent(Object mProxyTarget) {
            // compareAndSet turns repeat bindEvent calls into no-ops, so attaching again adds no
            // second subscription.
            if (invoke.compareAndSet(false, true)) {
                target = (FightSeat) mProxyTarget;
                mSniperDisposableList.add(RxBus.getDefault().register(HideLeadingRing_EventArgs.class, true).subscribe(mProjectConsumer));
            }
        }
    }
