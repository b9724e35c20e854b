/*
 * Shows the top of the fortune rank as a horizontal strip on the discover page. initView finds the
 * views, sets up a horizontal RecyclerView with DiscoverRichRankItemHolder rows and creates
 * RichRankPresenter. refreshData asks the presenter for week 0, and the presenter calls back into
 * onQueryRichRankDataSuccess to fill the adapter. initView must run before refreshData, because
 * presenter and mAdapter are lateinit and are only assigned there.
 */
package com.duowan.cydemex.discover.richstar

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.FixedHRecyclerView
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.discover.nobility.NobilityGodRichActivity
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.yy.android.sniper.api.event.EventCompat

class DiscoverRichRankModule(view: View) : BaseModule(view), RichRankView, EventCompat {
    override fun onEventBind() {
    }

    override fun onEventUnBind() {
    }

    lateinit var mAdapter: BaseRecyclerAdapter

    lateinit var presenter: RichRankPresenter

    var mContext: Context? = null

    lateinit var tvEnterRichRankAction: View

    override fun initView() {
        onEventBind()
        mContext = mView.context
        tvEnterRichRankAction = mView.findViewById(R.id.dis_rich_enter_action_tv) as TextView
        // A tap reports a discover-page statistics event, then opens NobilityGodRichActivity from
        // the stored context.
        tvEnterRichRankAction.setOnClickListener {
            WellatoStatisticUtil.reportEventIdByDiscPage("1007")
            NobilityGodRichActivity.navigateFrom(mContext)
        }

        mRecyclerView = mView.findViewById(R.id.dis_rich_recycler_view) as FixedHRecyclerView

        mAdapter = BaseRecyclerAdapter(mContext)
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.layoutManager = layoutManager
        mAdapter.registerHolder(DiscoverRichRankItemHolder::class.java, R.layout.item_discover_rich_rank)

        mRecyclerView.adapter = mAdapter

        presenter = RichRankPresenter(this)
    }

    override fun refreshData() {
        presenter.queryRichRankData(0)
    }

    override fun release() {
        presenter.onDetachView()
        // Once the context is cleared, a tap after release passes null to navigateFrom.
        mContext = null
        onEventUnBind()
    }

    override fun onResumeView() {
    }

    override fun onStopView() {
    }

    lateinit var mRecyclerView: RecyclerView

    override fun onQueryFail() {
    }

    /**
     * A null result or a null list leaves the adapter untouched, so the old rows stay visible.
     * Otherwise the rows are cleared and at most three are set: five entries show the first three,
     * and two entries show both.
     */
    override fun onQueryRichRankDataSuccess(week: Int, richRankData: RichRankData?) {
        if (richRankData != null) {
            var list = richRankData.list
            if (list != null) {
                mAdapter.clear()
                // only the top three entries are shown
                var finalList = if (list.size > 3) {
                    list.subList(0, 3)
                } else {
                    list
                }
                mAdapter.setData(finalList)
            }
        }
    }

    override fun onQueryRichRankDataFail(week: Int) {
    }
}
