/*
 * Forwards edit-user events from the default EventBus to a YYUserInfoService. attach stores the
 * target and subscribes once. projectEventConsume hands each BusEventArgs to the target's
 * onRequestEditUser while the invoke flag is set, and logs any failure instead of throwing it
 * back.
 */
package com.duowan.cydemex.model.basemodel.services;

import edituser.BusEventArgs;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

/**
 * 将总线上的编辑用户事件转发给YYUserInfoService
 */

public class EditUserEventProxy extends EventProxy {

    @Override
    public void bindEvent(Object target) {
        this.attach((YYUserInfoService) target);
    }

    public void attach(YYUserInfoService userInfoModel) {
        // The compare-and-set lets attach run only once; later calls, even with another service,
        // keep the first target.
        if (!super.invoke.compareAndSet(false, true)) {
            return;
        }
        super.target = userInfoModel;
        super.mSniperDisposableList.add(EventBus.getDefault().observe(BusEventArgs.class, true).subscribe(super.mProjectConsumer));
    }

    public void projectEventConsume(Object event) {
        if (super.invoke.get()) {
            if (event instanceof BusEventArgs) {

                try {
                    ((YYUserInfoService) super.target).onRequestEditUser((BusEventArgs) event);
                } catch (Throwable e) {
                    SniperErrorLogger.logError(super.target, "onRequestEditUser", event, e);
                }
            }
        }
    }

}
