/*
 * Routes events from the shared RxBus to a CommonRootTile. bindEvent stores the target and
 * subscribes the inherited consumer to eleven event classes, keeping each subscription in the
 * inherited disposable list. Every event the bus then delivers goes through projectEventConsume,
 * which checks its runtime type and calls the matching handler on the target. The invoke flag
 * gates both directions: bindEvent does its work only when the flag flips from false to true, so
 * repeated calls cannot subscribe twice, and projectEventConsume drops events while the flag is
 * false.
 */
package com.duowan.yylove.engagement;

import com.duowan.cydemex.engagement.event.ChannelFullInfoCallback_OnChannelFullInfo;
import com.duowan.cydemex.engagement.event.JoinChannelStartCallback_OnJoinChannelStart;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStarted_EventArgs;
import com.duowan.cydemex.engagement.event.LiveCallback_OnLiveStoped_EventArgs;
import com.duowan.cydemex.engagement.event.SubChannelChangedCallback_OnSubChannelChanged;
import com.duowan.cydemex.engagement.event.SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback;
import com.duowan.cydemex.engagement.eventargs.Engagement_onCompereInfo_EventArgs;
import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.ixrozo.model.event.Get_BillBroadList_EventArgs;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class CommonRootTile$$EventBinder extends EventProxy<CommonRootTile> {
    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while unbound are discarded, not queued, so nothing delivered in that
        // window is replayed after a later bind.
        if (invoke.get()) {
            // Each instanceof test is independent rather than an else-if chain, so an event object
            // that is an instance of several listed classes would reach each matching handler in
            // this order.
            if (event instanceof LiveCallback_OnLiveStarted_EventArgs) {
                target.onLiveStarted((LiveCallback_OnLiveStarted_EventArgs) event);
            }
            if (event instanceof LiveCallback_OnLiveStoped_EventArgs) {
                target.onLiveStoped((LiveCallback_OnLiveStoped_EventArgs) event);
            }
            if (event instanceof ChannelFullInfoCallback_OnChannelFullInfo) {
                target.onChannelFullInfo((ChannelFullInfoCallback_OnChannelFullInfo) event);
            }
            if (event instanceof SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback) {
                target.onSubChannelDetailChanged((SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback) event);
            }
            if (event instanceof SubChannelChangedCallback_OnSubChannelChanged) {
                target.onSubChannelChanged((SubChannelChangedCallback_OnSubChannelChanged) event);
            }
            if (event instanceof Engagement_onCompereInfo_EventArgs) {
                target.onCompereInfo((Engagement_onCompereInfo_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonBaseInfo((OnPersonInfoListener_OnPersonBaseInfo_EventArgs) event);
            }
            if (event instanceof OnPersonInfoListener_OnPersonInfo_EventArgs) {
                target.onPersonInfo((OnPersonInfoListener_OnPersonInfo_EventArgs) event);
            }
            if (event instanceof JoinChannelStartCallback_OnJoinChannelStart) {
                target.onJoinChannelStart((JoinChannelStartCallback_OnJoinChannelStart) event);
            }
            if (event instanceof Get_BillBroadList_EventArgs) {
                target.onReceiveBillBroadList((Get_BillBroadList_EventArgs) event);
            }
            // Subscription-state events go to updateRssViewNew, which shows or hides the follow
            // button for the current compere.
            if (event instanceof BatchGetSubscribe_EventArgs) {
                target.updateRssViewNew((BatchGetSubscribe_EventArgs) event);
            }
        }
    }

    @Override
    public void bindEvent(Object target) {
        // compareAndSet makes binding one-shot: a second bindEvent call while already bound
        // returns at once, without replacing the target or adding duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            // The target is assigned before any subscription is made, so an event reaching
            // projectEventConsume during the subscribe calls already has a target to call.
            this.target = (CommonRootTile) target;
            // Each class gets its own subscription to the same consumer, and every Disposable is
            // kept in mSniperDisposableList so the whole set can be released as a group; a new
            // event type needs a line here and a branch in projectEventConsume.
            mSniperDisposableList.add(RxBus.getDefault().register(LiveCallback_OnLiveStarted_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(LiveCallback_OnLiveStoped_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ChannelFullInfoCallback_OnChannelFullInfo.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(SubChannelDetailChangedCallback_OnSubChannelDetailChangedCallback.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(SubChannelChangedCallback_OnSubChannelChanged.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Engagement_onCompereInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelStartCallback_OnJoinChannelStart.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(Get_BillBroadList_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(BatchGetSubscribe_EventArgs.class, true).subscribe(mProjectConsumer));

        }
    }

}
