/*
 * Routes RxBus events to one MakeFriendsActivity. bindEvent stores the target and subscribes
 * mProjectConsumer to the two event classes. projectEventConsume forwards each message to the
 * handler that matches its runtime type. Both methods check the invoke flag, so messages are
 * dropped while it is false.
 */
package com.duowan.cydemex;

import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnPersonGenderSelectFinished_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

// EventProxy for class : com.duowan.cydemex.MakeFriendsActivity
public class MakeFriendsActivity$$EventBinder extends EventProxy<MakeFriendsActivity> {
    public MakeFriendsActivity$$EventBinder() {
    }

    @Override
    public void projectEventConsume(Object msg) {
        // Messages that arrive while invoke is false are ignored, so the target is never called
        // before binding.
        if (invoke.get()) {
            // deal with msg
            if (msg instanceof PersonCallback_OnPersonGenderSelectFinished_EventArgs) {
                target.onPersonGenderSelectFinished((PersonCallback_OnPersonGenderSelectFinished_EventArgs) msg);
            }
            // This is a separate if rather than else-if, and a message that matches neither class
            // is ignored.
            if (msg instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
                target.updatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) msg);
            }
        }
    }

    @Override
    public void bindEvent(Object aTarget) {
        // compareAndSet lets only the first bind take effect. A second call neither replaces the
        // target nor adds duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (MakeFriendsActivity) aTarget;
            // register all subscribe
            mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnPersonGenderSelectFinished_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
