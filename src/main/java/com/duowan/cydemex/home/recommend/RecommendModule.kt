/*
 * Home-page module that pages through recommendations and offers each usable page to the home feed
 * over RxBus. initView must run first: it binds the bus listener and creates the presenter.
 * release detaches the presenter and unbinds the listener. Each refreshData requests a page of 10
 * at the current index. The latest page is cached so that a CheckRecommendDataEvent can post it
 * again.
 */
package com.duowan.cydemex.home.recommend

import android.view.View
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.home.event.CheckRecommendDataEvent
import com.duowan.yylove.home.event.InsertRecommendDataEvent
import com.duowan.cydemex.util.FP
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus

private const val TAG_RecommendModule = "RecommendModule"

class RecommendModule(view: View) : BaseModule(view), IRecommendView, EventCompat{

    private lateinit var presenter: RecommendPresenter
    private var mIndex = 0
    private var mRecommendData: RecommendData? = null
    private var mRecommendModuleSniperEventBinder: EventBinder? = null

    override fun initView() {
        onEventBind()
        presenter = RecommendPresenter(this)
    }

    override fun refreshData() {
        presenter.queryRecommendData(mIndex, 10)
        // The index advances right after the request, and onQueryFail steps it back. For example,
        // page 2 is queried, the index becomes 3, and a failure returns it to 2.
        mIndex ++
    }

    override fun release() {
        presenter.onDetachView()
        onEventUnBind()
    }

    override fun onRecommendResult(recommendData: RecommendData?) {
        // A lastPage of 1 wraps paging, so the next refresh asks for page 0 again.
        if(recommendData?.lastPage == 1) {
            mIndex = 0
        }

        recommendData?.list?.forEach {
            it.itemType = RecommendItemType.ITEM_RECOMMEND_HOMEPSGE_SHOW
        }

        // A null result also clears the cache, so later check events post nothing.
        mRecommendData = recommendData
        sendInsertEvent(1)
    }

    private fun sendInsertEvent(from: Int) {
        MLog.debug(TAG_RecommendModule, "sendInsertEvent from:$from")
        mRecommendData?.let {
            // 至少 3 条数据才插入首页
            if(!FP.empty(it.list) && it.list.size >= 3) {
                RxBus.getDefault().post(InsertRecommendDataEvent(it))
            }
        }
    }

    override fun onQueryFail() {
        mIndex -- // 查询失败, 回退 refreshData 中递增的页码
    }

    @BusEvent(scheduler = 2)
    fun onCheckRecommendDataEvent(event: CheckRecommendDataEvent) {
        MLog.info(TAG_RecommendModule, "rev check recommend data event")
        sendInsertEvent(2)
    }

    override fun onEventUnBind() {
        mRecommendModuleSniperEventBinder?.unBindEvent()
    }

    override fun onResumeView() {

    }

    override fun onStopView() {
    }

    override fun onEventBind() {
        (mRecommendModuleSniperEventBinder ?: RecommendModuleEventBinder().also { mRecommendModuleSniperEventBinder = it })
                .bindEvent(this)
    }
}
