/*
 * Routes bus events to a RankEntryImage: bindEvent stores the target and subscribes a shared
 * consumer to the two person-info event types, and projectEventConsume passes each matching event
 * to the handler of the same kind while the invoke flag is set.
 */
package com.duowan.yylove.engagement.view;

import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RankEntryImage$$EventBinder extends EventProxy<RankEntryImage> {

    @Override
    public void projectEventConsume(Object evt) {
        if (invoke.get()) {
            if (evt instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs)evt);
            }
            if (evt instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)evt);
            }
        }
    }

    @Override
    public void bindEvent(Object _target) {
        // Only a call that flips the flag from false to true subscribes, so binding twice adds no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (RankEntryImage) _target;
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
