/*
 * Connects a PersonEditCommonItemActivity to the default RxBus for three person-info event types.
 * bindEvent stores the target and subscribes mProjectConsumer to each type, keeping the
 * disposables in mSniperDisposableList. projectEventConsume then hands each argument to the
 * activity method that matches its class.
 */
package com.duowan.yylove.person;

import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonEditCommonItemActivity$$EventBinder extends EventProxy<PersonEditCommonItemActivity> {

    @Override
    public void projectEventConsume(Object arg) {
        // Nothing is forwarded unless invoke is true, so events are dropped before bindEvent
        // succeeds. The checks are separate ifs, so each argument is tested against all three
        // types.
        if (invoke.get()) {
            if (arg instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) arg);
            }
            if (arg instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) arg);
            }
            if (arg instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
                target.onUpdatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) arg);
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet makes binding happen once. A second bindEvent while bound neither replaces
        // the target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = (PersonEditCommonItemActivity) target;
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }

}
