/*
 * Routes answer-update-finished bus events to a ThunderMissionModel. bindEvent stores the target
 * and subscribes the inherited consumer to that event type on the default RxBus.
 * projectEventConsume casts each delivered event and calls the target's handler only while the
 * bound flag is set.
 */
package com.duowan.cydemex.engagement.thundermission;

import com.duowan.cydemex.engagement.thundermission.events.ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class ThunderMissionModel$$EventBinder extends EventProxy<ThunderMissionModel> {
    @Override
    public void projectEventConsume(Object mSniperEventArg) {
        if (invoke.get()) {
            if (mSniperEventArg instanceof ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs) {
                target.thunderAnswerUpdateFinish((ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs) mSniperEventArg);
                return;
            }
        }
    }

    @Override
    public void bindEvent(final Object target) {
        // compareAndSet makes a second bind a no-op, so one binder holds at most one subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (ThunderMissionModel) target;
            mSniperDisposableList.add(RxBus.getDefault().register(ThunderMissionCallback_thunderAnswerUpdateFinish_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
