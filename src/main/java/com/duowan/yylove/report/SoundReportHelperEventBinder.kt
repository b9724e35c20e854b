/*
 * Connects a SoundReportHelper to RxBus. bindEvent subscribes mProjectConsumer to volume-change
 * events and to join success and failure events. projectEventConsume then calls the matching
 * handler on the target for each object it receives.
 */
package com.duowan.yylove.report

import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelFailed
import com.duowan.cydemex.engagement.event.JoinChannelResultCallback_OnJoinChannelSuccess
import com.ixrozo.yysdkpackage.OnVolumeChangeEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `SoundReportHelper$$EventBinder` : EventProxy<SoundReportHelper>() {
    override fun projectEventConsume(o: Any?) {
        // Events are forwarded only while invoke is set, and each type is checked separately.
        if (invoke.get()) {
            if (o is OnVolumeChangeEvent) {
                target!!.onVolumeChange(o)
            }
            if (o is JoinChannelResultCallback_OnJoinChannelSuccess) {
                target!!.onJoinChannelSuccess(o)
            }
            if (o is JoinChannelResultCallback_OnJoinChannelFailed) {
                target!!.onJoinChannelFailed(o)
            }
        }
    }

    override fun bindEvent(target: Any) {
        // The compareAndSet lets registration run only when invoke changes from false to true, so
        // repeated bindEvent calls add no duplicate subscriptions. The subscriptions are kept in
        // mSniperDisposableList.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as SoundReportHelper
            mSniperDisposableList
                .add(RxBus.getDefault().register(OnVolumeChangeEvent::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList
                .add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelSuccess::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList
                .add(RxBus.getDefault().register(JoinChannelResultCallback_OnJoinChannelFailed::class.java, true)
                    .subscribe(mProjectConsumer))
        }
    }
}
