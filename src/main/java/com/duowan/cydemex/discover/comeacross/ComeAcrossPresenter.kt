/*
 * Keeps a pool of portrait URLs filled from bus events and hands out random picks of three. When
 * the pool is empty, getRandomPortraits posts CheckComeAcrossRandomPortraitEvent and returns null.
 * A later ComeAcrossRandomPortraitEvent appends URLs and posts ComeAcrossRandomPortraitChangeEvent
 * so callers can ask again. onEventBind must run before any of these events arrive.
 */
package com.duowan.cydemex.discover.comeacross

import com.duowan.cydemex.common.BasePresenter
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus

import java.util.Random

class ComeAcrossPresenter(presenterView: ComeAcrossView) : BasePresenter<ComeAcrossView>(presenterView), EventCompat {

    private val portraits: MutableList<String> = mutableListOf()

    fun getRandomPortraits(): MutableList<String>? {
        val random = Random()
        if (portraits.isEmpty()) {
            RxBus.getDefault().post(CheckComeAcrossRandomPortraitEvent())
        }
        var list: MutableList<String> = mutableListOf()
        var size = portraits.size
        if (size > 0) {
            // Picks with replacement, so the three entries may repeat; with a pool of one URL the
            // result is that URL three times.
            while (list.size != 3) {
                var i = random.nextInt(size)
                list.add(portraits[i])
            }
            return list
        }
        return null
    }

    @BusEvent(scheduler = 2)
    fun onRandomPortraitsEvent(event: ComeAcrossRandomPortraitEvent) {
        if (event.portraits != null) {
            // URLs are appended, not replaced, so repeated events keep growing the pool.
            portraits.addAll(event.portraits)
            RxBus.getDefault().post(ComeAcrossRandomPortraitChangeEvent())
        }
    }

    private var mComeAcrossPresenterSniperEventBinder: EventBinder? = null

    override fun onEventBind() {
        if (mComeAcrossPresenterSniperEventBinder == null) {
            mComeAcrossPresenterSniperEventBinder = `ComeAcrossPresenter$$EventBinder`()
        }
        mComeAcrossPresenterSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (null != mComeAcrossPresenterSniperEventBinder) {
            mComeAcrossPresenterSniperEventBinder!!.unBindEvent()
        }
    }
}
