/*
 * Binds the come-across entry row of the discover list. The holder inflates
 * item_come_across_layout and finds its ComeAcrossLayout in initViews. Each updateItem then loads
 * the avatar URLs carried by ComeAcross4DiscoverPageData and wires the tap that starts a random
 * enter. initViews must run before updateItem, because mComeAcrossView is lateinit.
 */
package com.duowan.cydemex.discover.comeacross

import android.view.View

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.discover.view.ComeAcrossLayout
import com.duowan.cydemex.engagement.EngagementModel
import com.duowan.cydemex.main.MainModel
import com.duowan.cydemex.util.ModelUtil

class ComeAcross4DiscoverPageHolder(itemview: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<ComeAcross4DiscoverPageHolder.ComeAcross4DiscoverPageData>(itemview, baseRecyclerAdapter) {

    override fun getContentViewId(): Int {
        return R.layout.item_come_across_layout
    }

    private lateinit var mComeAcrossView: ComeAcrossLayout

    override fun initViews() {
        mComeAcrossView = itemView.findViewById(R.id.comeAcrossLayout) as ComeAcrossLayout
    }

    /**
     * The listener is replaced on every bind. A tap reports the statistics event, quits any
     * current channel, then asks MainModel for a random enter. A null data item passes null URLs
     * to loadImageAvatars.
     */
    override fun updateItem(data: ComeAcross4DiscoverPageData?, position: Int) {
        mComeAcrossView.setOnClickListener {
            StatisticsLogic.getInstance().reportEvent("v2_1_Discover_RandomEnter")
            val engagementModel = ModelUtil.getModel(EngagementModel::class.java)
            engagementModel?.quitChannel()
            val mainModel: MainModel? = GlobalAppManager.getModel(MainModel::class.java)
            mainModel?.queryRandomEnter(true)
        }
        mComeAcrossView.loadImageAvatars(data?.urls)
    }

    class ComeAcross4DiscoverPageData(var urls: List<String>?) : BaseAdapterData {
        override fun getItemViewType(): Int {
            return VIEW_TYPE_ComeAcross4DiscoverPageData
        }
    }
}
