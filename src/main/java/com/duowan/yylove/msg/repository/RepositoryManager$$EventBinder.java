/*
 * Subscribes a RepositoryManager to the RxBus IM login event. bindEvent registers once for
 * ImLoginNotification_onImLogin_EventArgs, and projectEventConsume passes each such event to the
 * target's onImLogin while the bound flag is set.
 */
package com.duowan.yylove.msg.repository;

import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class RepositoryManager$$EventBinder extends EventProxy<RepositoryManager> {
    @Override
    public void projectEventConsume(Object o) {
        if (o instanceof ImLoginNotification_onImLogin_EventArgs) {
            if (invoke.get()) {
                target.onImLogin((ImLoginNotification_onImLogin_EventArgs) o);
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet turns every bind after the first into a no-op, so one binder holds one
        // target and one subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = (RepositoryManager) target;
            mSniperDisposableList.add(RxBus.getDefault().register(ImLoginNotification_onImLogin_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
