/*
 * Shows week-rank entries in a horizontal list inside a page module, and opens the full rank
 * screen when its entry text is tapped. initView finds the views, sets the click handler to report
 * a statistic event and navigate, registers one holder layout on the adapter and creates the
 * presenter. It must run before refreshData or release, because both use lateinit fields. The
 * presenter answers through the WeekRankView callbacks, and only the first success callback
 * changes the list. release detaches the presenter and drops the stored context.
 */
package com.duowan.cydemex.discover.draredex

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.yylove.common.widget.NestedhorizontalRecyclerView
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.home.rank.WeekRankPresenter
import com.duowan.cydemex.home.rank.WeekRankView
import com.yy.android.sniper.api.event.EventCompat

class DiscoverWeekRankModule(view : View) : BaseModule(view), WeekRankView ,EventCompat {
    override fun onEventBind() {
    }

    override fun onEventUnBind() {
    }

    var mContext : Context? = null
    lateinit var mRecyclerView : RecyclerView
    lateinit var mAdapter : BaseRecyclerAdapter
    lateinit var presenter : WeekRankPresenter
    var mDrareDexEntry : DrareDexEntry? = null
    lateinit var tvEnterWeekAction:View


    override fun initView() {
        onEventBind()
        // The context is kept in a nullable field so that release can clear it, and the click
        // handler reads it when a tap happens.
        mContext = mView!!.context
        tvEnterWeekAction = mView.findViewById(R.id.dis_week_enter_action_tv) as TextView
        mRecyclerView = mView.findViewById(R.id.dis_week_recycler_view) as NestedhorizontalRecyclerView

        tvEnterWeekAction.setOnClickListener {
            WellatoStatisticUtil.reportEventIdByDiscPage("1006")

            DrareDexActivity.navigateFrom(mContext, 1)
        }

        mAdapter = BaseRecyclerAdapter(mContext);
        val llm = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = llm
        mAdapter.registerHolder(DiscoverWeekRankItemHolder::class.java, R.layout.item_discover_week_rank)
        mRecyclerView.adapter = mAdapter

        presenter = WeekRankPresenter(this)

    }

    override fun refreshData() {
        // The result returns through the onQueryWeekRank callbacks below, not as a return value.
        presenter.queryWeekRankData(1, 0)
    }

    override fun release() {
        // The presenter is detached first, then the context is cleared and event unbinding is
        // called.
        presenter.onDetachView()
        mContext = null
        onEventUnBind()
    }

    override fun onResumeView() {}

    override fun onStopView() {}

    override fun onQueryWeekRankDataSuccess(week : Int, entry : DrareDexEntry?) {
        if (entry?.getCompereDrareDex() != null) {
            // Both non-null assertions are backed by the null check above, and transformList
            // converts the compere beans into adapter items.
            var transformList = DiscoverWeekRankData.transformList(entry!!.getCompereDrareDex()!!);

            // Clearing before setData replaces the items instead of appending to them, so a null
            // entry or a missing compere list leaves the previous items shown.
            mAdapter.clear()
            mAdapter.setData(transformList)
        }
    }

    override fun onQueryWeekRankDataFail(week : Int) {

    }

    override fun onQueryWeekRankDataSuccessV2(week : Int, entry : DrareDexEntryV2?) {

    }

    override fun onQueryWeekRankDataFailV2(week : Int) {

    }

    override fun onQueryFail() {

    }


}
