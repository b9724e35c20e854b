/*
 * Routes bus events to a LoadingTip: bindEvent stores the target and subscribes a shared consumer
 * to three join-channel result event types, and projectEventConsume casts each delivered event and
 * calls the matching LoadingTip handler. The invoke flag ties the two together, because events are
 * forwarded only while it is set.
 */
package com.duowan.yylove.engagement.view;

import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed;
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess;
import com.duowan.cydemex.yysdkpackage.channel.eventargs.JoinChannelResultCallback_OnMultiKick;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class LoadingTip$$EventBinder extends EventProxy<LoadingTip> {

    @Override
    public void projectEventConsume(Object evt) {
        // Events that arrive while the flag is clear are dropped without reaching the target.
        if (invoke.get()) {
            // These are separate ifs rather than else-if, so every type test runs on each event.
            if (evt instanceof JoinChannelResultCallback_OnJoinChannelSuccess) {
                target.onJoinChannelSuccess((JoinChannelResultCallback_OnJoinChannelSuccess)evt);
            }
            if (evt instanceof JoinChannelResultCallback_OnMultiKick) {
                target.onJoinChannelMultiKick((JoinChannelResultCallback_OnMultiKick)evt);
            }
            if (evt instanceof JoinChannelResultCallback_OnJoinChannelFailed) {
                target.onJoinChannelFailed((JoinChannelResultCallback_OnJoinChannelFailed)evt);
            }
        }
    }

    @Override
    public void bindEvent(Object _target) {
        // compareAndSet lets only a call that finds the flag false store the target and subscribe,
        // so a repeated bind while the flag is set adds no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = (LoadingTip) _target;
            // Each subscription is collected in mSniperDisposableList next to the others.
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelSuccess.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelResultCallback_OnMultiKick.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelFailed.class, true).subscribe(mProjectConsumer));
        }
    }
}
