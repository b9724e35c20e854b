/*
 * Forwards RequestBasicUserInfoEvent from the default EventBus to
 * LoveUserInfoModel.onRequestBasicUserInfo. bindEvent casts its target and subscribes on the first
 * call only. projectEventConsume ignores events until then and logs a handler's exception instead
 * of rethrowing it.
 */
package com.duowan.cydemex.model;

import app.user.event.RequestBasicUserInfoEvent;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventBus;
import com.yy.mobile.sniper.SniperErrorLogger;

public class UserInfoEventProxy extends EventProxy {
    public void subscribeEvents(LoveUserInfoModel loveUserInfoModel) {
        // compareAndSet keeps the first model; repeated binds add no further subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = loveUserInfoModel;
            mSniperDisposableList.add(EventBus.getDefault().observeEvent(RequestBasicUserInfoEvent.class, true).subscribe(mProjectConsumer));
        }
    }


    @Override
    public void bindEvent(Object target) {
        subscribeEvents((LoveUserInfoModel) target);
    }



    public void projectEventConsume(Object project) {
        if (!invoke.get()) return;
        // Any other event type is ignored.
        if (project instanceof RequestBasicUserInfoEvent) {
            try {
                ((LoveUserInfoModel) target).onRequestBasicUserInfo((RequestBasicUserInfoEvent) project);
            } catch (Throwable throwable) {
                SniperErrorLogger.logError(target, "onRequestBasicUserInfo", project, throwable);
            }
        }
    }
}
