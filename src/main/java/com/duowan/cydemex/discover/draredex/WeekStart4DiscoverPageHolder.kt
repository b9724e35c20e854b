/*
 * Binds a discover-page list row that holds two rank entries, a weekly rank and a rich rank.
 * initViews looks up both text views. updateItem attaches click listeners that report to two
 * statistics trackers before opening the matching activity. The data class has no fields and only
 * returns the layout id as its view type, so one resource id serves as both the layout and the
 * type key.
 */
package com.duowan.cydemex.discover.draredex

import android.view.View
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.discover.nobility.NobilityGodRichActivity
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil

class WeekStart4DiscoverPageHolder(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<WeekStart4DiscoverPageHolder.WeekStart4DiscoverPageData>(itemView, baseRecyclerAdapter) {
    /**
     * lateinit, so initViews must have run before updateItem touches these views, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWeekRankView: TextView
    private lateinit var mRichRankView: TextView

    override fun initViews() {
        super.initViews()
        mWeekRankView = itemView.findViewById(R.id.weekRank)
        mRichRankView = itemView.findViewById(R.id.tooRichRank)
    }

    /**
     * The data and position are ignored; every bind sets new listeners, which replace the ones
     * from earlier binds.
     */
    override fun updateItem(data: WeekStart4DiscoverPageData?, position: Int) {
        mWeekRankView.setOnClickListener {
            WellatoStatisticUtil.reportEventIdByDiscPage("1006")
            StatisticsLogic.getInstance().reportEvent("v2_1_DrareDexRank")
            DrareDexActivity.navigateFrom(context, 1)
        }
        mRichRankView.setOnClickListener {
            WellatoStatisticUtil.reportEventIdByDiscPage("1007")
            StatisticsLogic.getInstance().reportEvent("v2_1_RicherRank")
            NobilityGodRichActivity.navigateFrom(context)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.item_discover_rank
    }

    class WeekStart4DiscoverPageData : BaseAdapterData {
        /**
         * Reusing the layout resource id as the view type keeps it distinct from the types of rows
         * that use other layouts.
         */
        override fun getItemViewType(): Int {
            return R.layout.item_discover_rank
        }
    }
}
