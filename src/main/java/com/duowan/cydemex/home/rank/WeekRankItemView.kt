/*
 * Home-page row that inflates a layout holding a flipping rank list and a right-hand area. Tapping
 * that area opens DrareDexActivity with argument 0 and reports home-page event 1016. setDatas
 * hands a non-null list of compere beans to the flipper.
 */
package com.duowan.cydemex.home.rank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.duowan.cydemex.R
import com.duowan.cydemex.discover.draredex.DrareDexActivity
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil

class WeekRankItemView(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnClickListener {
    lateinit var mViewFlipperWeekRank: WeekRankListViewFlipper
    lateinit var mTvWeekRankRight: TextView
    lateinit var mRLWeekRankRight: View

    /**
     * Runs during construction, so the lateinit views are set before any caller can reach setDatas
     * or onClick.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {
        val view = inflate(context, R.layout.item_week_rank, this)
        mViewFlipperWeekRank = view.findViewById(R.id.view_flipper_week_rank)
        mTvWeekRankRight = view.findViewById(R.id.tv_week_rank_right)
        mRLWeekRankRight = view.findViewById(R.id.rl_week_rank_right)
        // Only the right-hand area gets this listener; each flipper item sets its own when it is
        // bound.
        mRLWeekRankRight.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        DrareDexActivity.navigateFrom(v.context, 0)
        WellatoStatisticUtil.reportEventIdByHomePage("1016")
    }

    /**
     * A null list is ignored, so the flipper keeps whatever it last showed.
     */
    fun setDatas(compereDrareDex: List<DrareDexEntry.CompereDrareDexBean>?) {
        if (compereDrareDex != null) {
            mViewFlipperWeekRank.bindData(compereDrareDex)
        }
    }
}
