/*
 * Forwards bus events to a GraffitiController. bindEvent takes effect only while unbound: the
 * compare-and-set stores the target and subscribes to OnSelectedGift_EventArgs on RxBus.
 * projectEventConsume drops events while unbound and passes matching ones to onSelectetGiftInfo.
 */
package com.duowan.cydemex.graffiti

import com.duowan.cydemex.engagement.eventargs.OnSelectedGift_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class GraffitiControllerEventBinder : EventProxy<GraffitiController>() {
    override fun projectEventConsume(event: Any?) {
        if (!invoke.get()) {
            return
        }

        if (event is OnSelectedGift_EventArgs) {
            target.onSelectetGiftInfo(event)
        }
    }

    override fun bindEvent(target: Any) {
        if (invoke.compareAndSet(false, true)) {
            // Throws ClassCastException if the target is not a GraffitiController.
            this.target = target as GraffitiController
            mSniperDisposableList.add(
                RxBus.getDefault().register(OnSelectedGift_EventArgs::class.java, true).subscribe(mProjectConsumer)

            )
        }
    }
}
