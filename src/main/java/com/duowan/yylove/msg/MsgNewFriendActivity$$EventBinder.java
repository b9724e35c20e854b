/*
 * Connects MsgNewFriendActivity to the RxBus. bindEvent subscribes four event classes, all feeding
 * the inherited mProjectConsumer, and projectEventConsume hands each incoming event to the
 * matching @BusEvent method of the bound activity. The activity creates this binder in onCreate,
 * calls bindEvent with itself there, and calls unBindEvent in onDestroy.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.msg.notification.events.RelationCallback_onNewFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onRefreshFriendMessage_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MsgNewFriendActivity$$EventBinder extends EventProxy<MsgNewFriendActivity>{

    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only the first bindEvent call store the target and subscribe; without
        // it a repeat call would add a second set of subscriptions and deliver each event twice.
        if (invoke.compareAndSet(false, true)) {
            this.target = (MsgNewFriendActivity) target;
            mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onNewFriendMessage_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onRefreshFriendMessage_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class,true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // Events are dropped while invoke is false, as it is before bindEvent. The checks are
        // independent ifs rather than else-if, so an event object is tested against all four
        // classes.
        if (invoke.get()) {
            if (event instanceof RelationCallback_onNewFriendMessage_EventArgs) {
                target.onNewFriendMessage((RelationCallback_onNewFriendMessage_EventArgs) event);
            }
            if (event instanceof RelationCallback_onRefreshFriendMessage_EventArgs) {
                target.onRefresh((RelationCallback_onRefreshFriendMessage_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
            }
        }
    }

}
