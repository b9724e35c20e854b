/*
 * Routes bus events of type JS_CallBack_BindPhone_Success_Event to a WebActivity: bindEvent stores
 * the activity and subscribes the inherited consumer only on its first call, and
 * projectEventConsume forwards matching events to onBindPhoneSuccessReceive while the inherited
 * invoke flag is set.
 */
package com.duowan.cydemex.engagement.web;

import com.duowan.cydemex.h5.event.JS_CallBack_BindPhone_Success_Event;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class WebActivity$$EventBinder extends EventProxy<WebActivity>
{
    @Override
    public void bindEvent(Object target)
    {
        if (!invoke.compareAndSet(false, true)) return;
        this.target = (WebActivity) target;
        mSniperDisposableList.add(RxBus.getDefault().register(JS_CallBack_BindPhone_Success_Event.class, true).subscribe(mProjectConsumer));
    }

    @Override
    public void projectEventConsume(Object event)
    {
        if (!invoke.get()) return;
        if (event instanceof JS_CallBack_BindPhone_Success_Event)
        {
            target.onBindPhoneSuccessReceive((JS_CallBack_BindPhone_Success_Event) event );
        }
    }
}
