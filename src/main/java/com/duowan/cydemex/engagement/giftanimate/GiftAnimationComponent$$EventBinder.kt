/*
 * Routes event-bus broadcasts to a GiftAnimationComponent. bindEvent subscribes one shared
 * consumer to five event types, and projectEventConsume sends each arriving event to the matching
 * handler on the bound target.
 */
package com.duowan.cydemex.engagement.giftanimate

import com.duowan.cydemex.gift.event.ReceiveCustomGift_EventArgs
import com.duowan.cydemex.gift.event.ReceiveGraffitiGift_EventArgs
import com.duowan.cydemex.gift.puzzle.PuzzleBroadcast
import com.duowan.yylove.protoEvent.PropsAppServiceBroadcast_EventArgs
import com.duowan.yylove.protoEvent.PropsComboBroadcast_EventArgs
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `GiftAnimationComponent$$EventBinder` : EventProxy<GiftAnimationComponent>() {

    override fun bindEvent(target: Any?) {
        // compareAndSet makes binding happen once, so calling bindEvent again while bound adds no
        // duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            // The target must be set before the subscriptions below start delivering events to it.
            this.target = target as GiftAnimationComponent?

            mSniperDisposableList.add(RxBus.getDefault().register(PropsAppServiceBroadcast_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            // Each subscription is kept in the list so that unbinding can dispose all of them
            // together.
            mSniperDisposableList.add(RxBus.getDefault().register(PropsComboBroadcast_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(PuzzleBroadcast::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(ReceiveGraffitiGift_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(ReceiveCustomGift_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
        }
    }

    /**
     * Each type is checked on its own rather than with else-if, so an event that matched more than
     * one check would reach each matching handler.
     */
    override fun projectEventConsume(event: Any?) {

        // Events that arrive after unbinding clears the flag are dropped.
        if (invoke.get()) {
            if (event is PropsAppServiceBroadcast_EventArgs) {
                target.onReceivePropsAppServiceBroadcast(event)
            }
            if (event is PropsComboBroadcast_EventArgs) {
                target.onReceivePropsComboBroadcast(event)
            }
            if (event is PuzzleBroadcast) {
                target.onPuzzleBroadcast(event)
            }
            if (event is ReceiveGraffitiGift_EventArgs) {
                target.handlerReceiveGraffitiGift(event)
            }
            if (event is ReceiveCustomGift_EventArgs) {
                target.handlerReceiveCustomGift(event)
            }

        }
    }
}
