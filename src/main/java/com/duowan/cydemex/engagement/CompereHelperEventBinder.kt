/*
 * Routes RxBus events to CompereHelper. bindEvent subscribes once for two event types:
 * compere-leave and quit-channel. The invoke flag makes repeat binds no-ops. projectEventConsume
 * dispatches each event by its type to the matching handler.
 */
package com.duowan.cydemex.engagement

import com.duowan.cydemex.engagement.event.OnQuitChannelEvent
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

open class `CompereHelper$$EventBinder` : EventProxy<CompereHelper>() {
    override fun projectEventConsume(consumer: Any) {
        // Events that arrive while invoke is false are dropped.
        if (invoke.get()) {
            if (consumer is com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs) {
                (target as CompereHelper).onCompereLeaveEvent(consumer)
            }
            if (consumer is OnQuitChannelEvent) {
                (target as CompereHelper).onQuitChannelEvent(consumer)
            }
        }
    }

    override fun bindEvent(target: Any?) {
        // compareAndSet lets only the first of concurrent or repeated bind calls register the
        // subscriptions.
        if (this.invoke.compareAndSet(false, true)) {

            this.target = target as CompereHelper?

            mSniperDisposableList.add(RxBus.getDefault().register(com.ixrozo.model.event.LiveCallback_OnCompereLeave_EventArgs::class.java, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(OnQuitChannelEvent::class.java, true).subscribe(mProjectConsumer))
        }
    }

}
