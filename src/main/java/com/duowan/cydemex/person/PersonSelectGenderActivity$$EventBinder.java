/*
 * Routes two bus event types to the gender-selection screen. bindEvent subscribes one shared
 * consumer to both event classes on the RxBus, guarded by the invoke flag so this happens only
 * once. projectEventConsume then checks each incoming event's runtime type and forwards it to the
 * matching handler on the bound target.
 */
package com.duowan.cydemex.person;

import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnGetRandomNick_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PersonSelectGenderActivity$$EventBinder extends EventProxy<PersonSelectGenderActivity> {


    @Override
    public void projectEventConsume(Object event) {
        // Nothing is delivered unless bindEvent has set the flag, so events arriving before
        // binding never reach the target.
        if (invoke.get()) {

            if (event instanceof PersonCallback_OnGetRandomNick_EventArgs) {
                target.onGetRandomNick((PersonCallback_OnGetRandomNick_EventArgs) event);
            }

            if (event instanceof OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) {
                target.onUpdatePersonInfo((OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs) event);
            }

        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet makes any later bindEvent call a no-op, so each binder registers its two
        // subscriptions only once.
        if (invoke.compareAndSet(false, true)) {
            this.target = (PersonSelectGenderActivity) target;
            //region base
            mSniperDisposableList.add(RxBus.getDefault().register(PersonCallback_OnGetRandomNick_EventArgs.class, true)
                    .subscribe(mProjectConsumer)
            );
            //endregion base
            //region base
            mSniperDisposableList.add(RxBus.getDefault().register(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer)
            );
            //endregion base

        }
    }

}
