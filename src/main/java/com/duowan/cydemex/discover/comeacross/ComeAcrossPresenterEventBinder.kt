/*
 * Routes bus events to ComeAcrossPresenter. bindEvent stores the target and subscribes to
 * ComeAcrossRandomPortraitEvent. projectEventConsume forwards each such event to
 * onRandomPortraitsEvent while the invoke flag is set.
 */
package com.duowan.cydemex.discover.comeacross

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

class `ComeAcrossPresenter$$EventBinder` : EventProxy<ComeAcrossPresenter>() {
                override fun projectEventConsume(evt: Any?) {
                        if (invoke.get()) {
                when (evt) {
                is ComeAcrossRandomPortraitEvent -> {
                        target.onRandomPortraitsEvent(evt)
                        }
}
                        }
                        }


                        override fun bindEvent(target: Any) {
                        // compareAndSet turns a second bindEvent call into a no-op, so the
                        // subscription is never added twice.
                        if (invoke.compareAndSet(false, true)) {
                        this.target = target as ComeAcrossPresenter
                        mSniperDisposableList.add(RxBus.getDefault().register(ComeAcrossRandomPortraitEvent::class.java, true).subscribe(
                        mProjectConsumer))
                        }
                        }
}
