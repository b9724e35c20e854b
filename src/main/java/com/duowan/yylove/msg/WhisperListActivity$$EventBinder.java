/*
 * Connects WhisperListActivity to the RxBus in the same way: bindEvent subscribes the
 * message-arrival event class and the two person-info event classes to the shared consumer, and
 * projectEventConsume routes each event by type to onMsgArrived, onPersonBaseInfo or onPersonInfo
 * on the bound activity.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class WhisperListActivity$$EventBinder extends EventProxy<WhisperListActivity>{

    @Override
    public void bindEvent(Object target) {
        // Only the first call stores the target and subscribes; the three resulting disposables
        // are kept in mSniperDisposableList.
        if (invoke.compareAndSet(false, true)) {
            this.target = (WhisperListActivity) target;
            mSniperDisposableList.add(RxBus.getDefault().register(WhisperCallbacks_onMsgArrived_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class,true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // Nothing is dispatched while invoke is still false, and the three instanceof tests run
        // independently of one another.
        if (invoke.get()) {
            if (event instanceof WhisperCallbacks_onMsgArrived_EventArgs) {
                target.onMsgArrived((WhisperCallbacks_onMsgArrived_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) event);
            }
        }
    }

}
