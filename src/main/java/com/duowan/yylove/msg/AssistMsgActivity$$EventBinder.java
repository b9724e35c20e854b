/*
 * Connects AssistMsgActivity to three event types on the RxBus default instance. bindEvent
 * subscribes the shared mProjectConsumer to each type and keeps the subscriptions in
 * mSniperDisposableList. projectEventConsume then routes each delivered object to the matching
 * handler on the target, but only while the invoke flag is set.
 */
package com.duowan.yylove.msg;

import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.SpecialMessageCallback_OnSpecialMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class AssistMsgActivity$$EventBinder extends EventProxy<AssistMsgActivity> {


    @Override
    public void projectEventConsume(Object o) {
        // Nothing is forwarded while invoke is false; bindEvent is what sets it to true.
        if (invoke.get()) {
            // The checks are independent ifs rather than else-ifs, so an object that matches more
            // than one type reaches each matching handler.
            if (o instanceof UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs) {
                target.onUpdateRecentMsgNotification((UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs) o);
            }
            if (o instanceof ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs) {
                target.onChatImMsgArrived((ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs) o);
            }
            if (o instanceof SpecialMessageCallback_OnSpecialMsgBack_EventArgs) {
                target.onSpecialMsgBack((SpecialMessageCallback_OnSpecialMsgBack_EventArgs) o);
            }
        }
    }

    @Override
    public void bindEvent(Object snipertarget) {
        // compareAndSet lets only the first call bind. Later calls neither replace target nor add
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (AssistMsgActivity) snipertarget;
            mSniperDisposableList.add(RxBus.getDefault().register(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(SpecialMessageCallback_OnSpecialMsgBack_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
