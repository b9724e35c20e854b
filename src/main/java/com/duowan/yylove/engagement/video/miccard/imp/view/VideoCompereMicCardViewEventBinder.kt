/*
 * Routes bus events to VideoCompereMicCardView. bindEvent subscribes one shared consumer to
 * subscription-list and person-base-info events, and projectEventConsume passes each event to the
 * matching handler on the target view.
 */
package com.duowan.yylove.engagement.video.miccard.imp.view

import com.duowan.yylove.protoEvent.BatchGetSubscribe_EventArgs
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class VideoCompereMicCardViewEventBinder : EventProxy<VideoCompereMicCardView>() {
    override fun projectEventConsume(o: Any?) {
        // Events are forwarded only while the flag is set.
        if (invoke.get()) {
            if (o is BatchGetSubscribe_EventArgs) {
                target.updateRssViewNew(o)
            }

            if (o is OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
                target.onPersonInfoUpdate(o)
            }
        }
    }

    override fun bindEvent(target: Any) {
        // The compare-and-set keeps repeated binds from adding duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as VideoCompereMicCardView
            mSniperDisposableList.apply {
                add(RxBus.getDefault().register(BatchGetSubscribe_EventArgs::class.java, true).subscribe(mProjectConsumer))
                add(RxBus.getDefault().register(OnPersonInfoListener_OnPersonBaseInfo_EventArgs::class.java, true).subscribe(mProjectConsumer))
            }
        }
    }
}
