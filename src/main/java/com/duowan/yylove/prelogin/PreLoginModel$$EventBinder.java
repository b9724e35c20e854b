/*
 * Routes events from the app-wide RxBus to the handler methods of a PreLoginModel. bindEvent
 * stores the target and subscribes the proxy's shared consumer to four event types.
 * projectEventConsume then hands each incoming object to the matching handler, using an instanceof
 * test for each type.
 */
package com.duowan.yylove.prelogin;

import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.AuthSdkInitSuccessEvent;
import com.duowan.cydemex.yysdkpackage.login.OnLoginKickedOffEvent;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class PreLoginModel$$EventBinder extends EventProxy<PreLoginModel> {
    @Override
    public void projectEventConsume(Object o) {
        // Events that arrive while the invoke flag is false are dropped, so no handler runs before
        // bindEvent has set target.
        if (invoke.get()) {
            {
                // Each type is tested in its own block with no else, so an object that matched
                // several types would reach each of those handlers in turn.
                if (o instanceof AuthSdkInitSuccessEvent) {
                    target.onAuthSdkInitSuccessEvent((AuthSdkInitSuccessEvent)o);
                }
            }
            {
                if (o instanceof OnLoginKickedOffEvent) {
                    target.onLoginKickedOffEvent((OnLoginKickedOffEvent)o);
                }
            }
            {
                if (o instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                    target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)o);
                }
            }
            {
                if (o instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                    target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs)o);
                }
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only the first call flip the flag and register; later calls do
        // nothing until the flag is cleared again, so subscriptions are never doubled.
        if (invoke.compareAndSet(false, true)) {
            this.target = (PreLoginModel) target;
            // Each subscription's disposable is kept in mSniperDisposableList, and all four share
            // the one mProjectConsumer.
            mSniperDisposableList.add(RxBus.getDefault().register(AuthSdkInitSuccessEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnLoginKickedOffEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
