/*
 * Connects a QuadeLioLayout to the RxBus: bindEvent subscribes both event types to one shared
 * consumer, and projectEventConsume routes each incoming event by type to the matching handler on
 * the target.
 */
package com.duowan.cydemex.gift;

import com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs;
import com.duowan.cydemex.gift.event.HideComboView_Event;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class QuadeLioLayout$$EventBinder extends EventProxy<QuadeLioLayout> {
    @Override
    public void projectEventConsume(Object evt) {
        // Events are dropped unless binding is active.
        if (invoke.get()) {
             if (evt instanceof MessageBroadVideoCallBack_onGiftShow_EventArgs) {
                 target.onGiftHide((MessageBroadVideoCallBack_onGiftShow_EventArgs) evt); 
             }
             if (evt instanceof HideComboView_Event) {
                 target.onHideComboView((HideComboView_Event) evt); 
             }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet makes repeated binds no-ops until the flag is reset, so the subscriptions
        // are not added twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = (QuadeLioLayout) target;
            mSniperDisposableList.add(RxBus.getDefault().register(MessageBroadVideoCallBack_onGiftShow_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(HideComboView_Event.class, true).subscribe(mProjectConsumer));
        }
    }
}
