/*
 * Connects CompereInfoDialog to RxBus. bindEvent stores the dialog as target and subscribes the
 * shared project consumer to three event classes, keeping each subscription in the inherited
 * disposable list. projectEventConsume then routes each incoming event to the dialog handler that
 * matches its type.
 */
package com.duowan.yylove.engagement.dialog;

import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class CompereInfoDialog$$EventBinder extends EventProxy<CompereInfoDialog> {

    @Override
    public void projectEventConsume(Object event) {
        // Events reaching the consumer while the invoke flag is false are dropped.
        if (invoke.get()) {
            // The checks are independent ifs rather than else-if, so an object matching several
            // types would reach each handler.
            if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) event);
            }
            if (event instanceof Engagement_onCompereInfo_EventArgs) {
                target.onCompereInfo((Engagement_onCompereInfo_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(Object object) {
        // compareAndSet lets only the first call proceed while the flag is set, so repeated
        // bindEvent calls do not stack duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = (CompereInfoDialog) object;

            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register(Engagement_onCompereInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer)
            );
        }
    }
}
