/*
 * Connects FriendSearchActivity to the RxBus default instance for three event types: the id search
 * reply and two person-info replies. bindEvent stores the target, subscribes mProjectConsumer to
 * each type and keeps the subscriptions in mSniperDisposableList. projectEventConsume then
 * forwards each delivered object to every handler whose type it matches.
 */
package com.duowan.yylove.msg;

import com.duowan.cydemex.msg.notification.events.RelationCallback_onSearchUidByImidRes_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class FriendSearchActivity$$EventBinder extends EventProxy<FriendSearchActivity> {


    @Override
    public void projectEventConsume(Object o) {
        // While invoke is false, nothing reaches the activity, so no handler runs before bindEvent
        // has set the flag.
        if (invoke.get()) {
            if (o instanceof RelationCallback_onSearchUidByImidRes_EventArgs) {
                target.onSearchUidByImidRes((RelationCallback_onSearchUidByImidRes_EventArgs) o);
            }
            if (o instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) o);
            }
            if (o instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) o);
            }
        }
    }

    @Override
    public void bindEvent(Object snipertarget) {
        // Only the first call binds; later calls return without replacing the target or
        // subscribing again.
        if (invoke.compareAndSet(false, true)) {
            target = (FriendSearchActivity) snipertarget;
            mSniperDisposableList.add(RxBus.getDefault().register(RelationCallback_onSearchUidByImidRes_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
