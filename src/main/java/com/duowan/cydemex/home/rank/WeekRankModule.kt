/*
 * Home-page module that fetches week rank data through a presenter and hands it out over RxBus on
 * request. initView binds bus events and creates the presenter, and it must run before refreshData
 * or release because presenter is lateinit. A successful query caches the entry and posts
 * CheckRecommendDataEvent. A later CheckWeekRankDataEvent is answered with InsertWeekRankDataEvent
 * carrying that cached entry. A failed query clears the cache, so nothing gets inserted.
 */
package com.duowan.cydemex.home.rank

import android.view.View
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.discover.draredex.DrareDexEntryV2
import com.duowan.yylove.home.event.CheckRecommendDataEvent
import com.duowan.yylove.home.event.CheckWeekRankDataEvent
import com.duowan.yylove.home.event.InsertWeekRankDataEvent
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus

class WeekRankModule(
        rootView: View) : BaseModule(rootView), WeekRankView, EventCompat {

    private var mWeekRankModuleSniperEventBinder: EventBinder? = null

    lateinit var presenter: WeekRankPresenter

    /**
     * Last successful result. It is null before any success and after a failure, and while it is
     * null no insert event is sent.
     */
    var mDrareDexEntry: DrareDexEntry? = null


    override fun initView() {
        onEventBind()
        presenter = WeekRankPresenter(this)

    }

    override fun release() {
        // Detaches the presenter before unbinding, so late query callbacks are cut off along with
        // bus delivery.
        presenter.onDetachView()
        onEventUnBind()
    }

    override fun refreshData() {
        presenter.queryWeekRankData(0, 1)
    }

    override fun onQueryWeekRankDataSuccess(week: Int, drareDexData: DrareDexEntry?) {
        MLog.debug(TAG_WeekRankModule, "onQueryWeekRankDataSuccess success")
        mDrareDexEntry = drareDexData
        RxBus.getDefault().post(CheckRecommendDataEvent())
    }

    override fun onQueryWeekRankDataFail(week: Int) {
        mDrareDexEntry = null
    }

    /**
     * from only appears in the debug log.
     */
    private fun sendInsertEvent(from: Int) {
        MLog.debug(TAG_WeekRankModule, "sendInsertEvent from:" + from)
        if (mDrareDexEntry != null) {
            RxBus.getDefault().post(InsertWeekRankDataEvent(mDrareDexEntry!!))
        }
    }


    @BusEvent(scheduler = 2)
    fun onCheckWeekRankDataEvent(event: CheckWeekRankDataEvent) {
        // The logged boolean is true when no entry is cached.
        MLog.info(TAG_WeekRankModule, "rev check week rank data event, mWeekStartEntry is " + (mDrareDexEntry == null))
        sendInsertEvent(2)
    }

    override fun onQueryFail() {

    }

    override fun onResumeView() {

    }

    override fun onStopView() {

    }

    override fun onQueryWeekRankDataFailV2(week: Int) {

    }

    override fun onQueryWeekRankDataSuccessV2(week: Int, drareDexData: DrareDexEntryV2?) {

    }

    override fun onEventBind() {
        // Creates the binder once and reuses it; the binder ignores repeated bind calls anyway.
        if (mWeekRankModuleSniperEventBinder == null) {
            mWeekRankModuleSniperEventBinder = `WeekRankModule$$EventBinder`()
        }
        mWeekRankModuleSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        // Does nothing if binding never happened.
        if (mWeekRankModuleSniperEventBinder != null) {
            mWeekRankModuleSniperEventBinder!!.unBindEvent()
        }
    }
}
