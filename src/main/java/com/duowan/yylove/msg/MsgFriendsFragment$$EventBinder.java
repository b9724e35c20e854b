/*
 * Connects MsgFriendsFragment to the RxBus for four event types and forwards each received event
 * to the fragment method that matches its class. bindEvent stores the target and registers the
 * subscriptions. projectEventConsume does the dispatch, and it does nothing while the invoke flag
 * is false.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.msg.notification.events.RelationCallback_onFriendUserInfo_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onReleationFriends_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class MsgFriendsFragment$$EventBinder extends EventProxy<MsgFriendsFragment> {
    @Override
    public void bindEvent(Object target) {
        // compareAndSet lets only a call that finds the flag false register anything. A second
        // bindEvent while the flag is already true adds no duplicate subscriptions and does not
        // replace the target.
        if (this.invoke.compareAndSet(false, true)) {
            this.target = (MsgFriendsFragment) target;
            // Each subscription is kept in mSniperDisposableList. All four subscriptions deliver
            // to the same mProjectConsumer.
            mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onReleationFriends_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onFriendUserInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        if (invoke.get()) {
            // These are independent if checks, not else-if. An event that is an instance of more
            // than one of these classes would reach every matching handler, in this order.
            if (event instanceof RelationCallback_onReleationFriends_EventArgs) {
                target.onReleationFriends((RelationCallback_onReleationFriends_EventArgs)event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs)event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs)event);
            }
            if (event instanceof RelationCallback_onFriendUserInfo_EventArgs) {
                target.onFriendUserInfo((RelationCallback_onFriendUserInfo_EventArgs)event);
            }
        }
    }

}
