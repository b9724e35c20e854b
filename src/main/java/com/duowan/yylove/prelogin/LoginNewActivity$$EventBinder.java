/*
 * Routes two bus events to LoginNewActivity. bindEvent stores the activity and subscribes the
 * shared consumer to both event classes on the RxBus default instance. projectEventConsume then
 * passes each arriving event to the handler for its type. Bind-phone-required events go to
 * onReceiveBindPhone and bind-phone-success events go to onBindPhoneSuccessReceive.
 */
package com.duowan.yylove.prelogin;

import com.duowan.cydemex.h5.event.JS_CallBack_BindPhone_Success_Event;
import com.duowan.cydemex.yysdkpackage.eventargs.Login_Failed_NeedBindPhone_Event;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class LoginNewActivity$$EventBinder extends EventProxy<com.duowan.yylove.prelogin.LoginNewActivity> {
    @Override
    public void projectEventConsume(Object event) {
        // Events are dispatched only while the invoke flag is set, which bindEvent sets on its
        // first call.
        if(invoke.get()) {
             {
                if(event instanceof Login_Failed_NeedBindPhone_Event) {
                    target.onReceiveBindPhone((Login_Failed_NeedBindPhone_Event)event);
                }
            }
             {
                if(event instanceof JS_CallBack_BindPhone_Success_Event) {
                    target.onBindPhoneSuccessReceive((JS_CallBack_BindPhone_Success_Event)event);
                }
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only the first bind register subscriptions, so binding twice never
        // delivers each event twice.
        if(invoke.compareAndSet(false, true)) {
            this.target = (com.duowan.yylove.prelogin.LoginNewActivity) target;
            mSniperDisposableList.add(RxBus.getDefault().register(Login_Failed_NeedBindPhone_Event.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JS_CallBack_BindPhone_Success_Event.class, true).subscribe(mProjectConsumer));
        }
    }
}
