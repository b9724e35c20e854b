/*
 * Loads the discover page's category-list block through a presenter, hands each result to
 * discoverView's multi-type adapter, and re-queries on a repeating timer. initView must run first,
 * because it creates both the presenter and the timer; release then frees the timer and detaches
 * the presenter. The mNeed2Refresh flag gates timer ticks. Only a successful result sets it, and a
 * manual refresh clears it, so ticks re-query only after data has arrived.
 */
package com.duowan.cydemex.discover.block

import android.view.View
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.NewDiscoverView
import com.duowan.cydemex.util.RefreshTimerUtils

/**
 * @description 抽盲盒XX榜 区域
 */
class DiscoverBlockModule(view: View, val discoverView: NewDiscoverView) : BaseModule(view), DiscoverBlockView {

    /**
     * Null before initView and after release; in those states the safe calls below do nothing.
     */
    private var presenter: DiscoverBlockPresenter? = null

    override fun initView() {
        MLog.debug("DiscoverBlockModule", "initView")
        presenter = DiscoverBlockPresenter(this)
        initRefreshTimer()
    }

    override fun refreshData() {
        // 先停止计时器
        stopRefreshTimer()
        // Cleared so that a timer tick during the pending manual query cannot start a second one;
        // only a successful result sets it back.
        mNeed2Refresh = false
        refreshData(true)
    }

    override fun release() {
        // 释放计时器
        releaseRefreshTimer()
        presenter?.onDetachView()
        presenter = null
    }

    override fun onQueryBlockListSuccess(mFrom: Boolean, blockDatas: List<DiscoverBlockData>?) {
        mNeed2Refresh = true
        // 将这个区域的数据传给 discoverView 的多类型 adapter 去填充
        discoverView.onQueryBlockResult(mFrom, blockDatas)
        // 数据返回之和才开启计时刷新器
        startRefreshTimer()
    }

    /**
     * On failure the timer is not restarted and the flag is unchanged, so automatic refresh waits
     * for the next success, resume or manual refresh.
     */
    override fun onQueryBlockListFailed(mFrom: Boolean) {
        discoverView.onQueryBlockResult(mFrom, null)
    }

    override fun onQueryFail() {
    }

    override fun onResumeView() {
        // Restarts ticks on resume, but a tick still queries only if the last query succeeded.
        startRefreshTimer()
    }

    override fun onStopView() {
        stopRefreshTimer()
    }

    /*****************************************  计时器开始 **********************************************/

    private var mRefreshTimerUtils: RefreshTimerUtils? = null // 刷新归档榜的定时器
    private var mNeed2Refresh = false // 是否需要刷新，默认为 false


    /**
     * 初始化更新计时器
     */
    private fun initRefreshTimer() {
        // The period passed is 3 * 60 * 1000 = 180000; each tick re-queries with false, marking it
        // as not user-initiated.
        mRefreshTimerUtils = RefreshTimerUtils(object : RefreshTimerUtils.AtTimerListener {
            override fun onTime() {
                if (mNeed2Refresh) {
                    refreshData(false)
                }
            }
        }, 3 * 60 * 1000)

    }


    private fun refreshData(mFormRefresh: Boolean) {
        presenter?.queryBlockList(mFormRefresh)
    }

    private fun releaseRefreshTimer() {
        mRefreshTimerUtils?.release()
        // Nulled so that start or stop calls after release become no-ops.
        mRefreshTimerUtils = null
    }

    private fun startRefreshTimer() {
        mRefreshTimerUtils?.startRefreshTimer()
    }

    private fun stopRefreshTimer() {
        mRefreshTimerUtils?.stopRefreshTimer()
    }

    /*****************************************  计时器结束 **********************************************/
}
