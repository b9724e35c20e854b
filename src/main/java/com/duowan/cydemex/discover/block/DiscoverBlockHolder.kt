/*
 * Binds one discover-page block card in a two-column RecyclerView grid: background image, title,
 * player count and a winner flipper. initViews looks up the views and subscribes to bus events, so
 * the flipper starts or stops auto-scrolling as the discover fragment is shown or hidden. Call
 * release to unsubscribe. updateItem fills the whole card from DiscoverBlockData, with built-in
 * images and titles chosen by id when url or title is empty. updateSingleItem refreshes only the
 * player count and winner records, on the main thread.
 */
package com.duowan.cydemex.discover.block

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.common.shadowlayout.ShadowLayout
import com.duowan.cydemex.common.view.RoundedImageView
import com.duowan.cydemex.discover.event.DiscoverFragmentUserVisibleChangeEvent
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.Image
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat

class DiscoverBlockHolder(itemView: View, baseRecyclerAdapter: BaseRecyclerAdapter) : BaseViewHolder<DiscoverBlockData>(itemView, baseRecyclerAdapter),EventCompat{

    /**
     * Created on first bind and reused, this holds the subscription that release removes.
     */
    private var mDiscoverBlockHolderSniperEventBinder: EventBinder? = null

    private lateinit var mBlockBg: RoundedImageView

    private lateinit var mTvBlockTitle: TextView

    private lateinit var mTvBlockPlayerCount: TextView

    /**
     * Nullable, so every flipper call is skipped when the view is not found.
     */
    private var mViewFlipper: DiscoverBlockWinnerViewFlipper?=null

    private lateinit var mRLRootView: View

    override fun initViews() {
        super.initViews()
        mBlockBg = itemView.findViewById(R.id.iv_block_bg)
        mTvBlockTitle = itemView.findViewById(R.id.tv_block_title)
        mTvBlockPlayerCount = itemView.findViewById(R.id.tv_block_second_title)
        mViewFlipper = itemView.findViewById(R.id.discover_block_winner_view_flipper)
        // Looked up as a ShadowLayout but kept as a plain View, since only its layout params are
        // changed, once per position in updateItem.
        mRLRootView = itemView.findViewById<ShadowLayout>(R.id.rl_block_content)
        // Subscribes as soon as the views exist, so the holder receives visibility events until
        // release is called.
        onEventBind()
    }

    private fun controlViewFlipper(isStart: Boolean) {
        mViewFlipper?.let {
            if (isStart) {
                it.startAutoScroll()
            } else {
                it.endAutoScroll()
            }
        }
    }

    @BusEvent(scheduler = 2)
    fun onRevFragmentUserVisibleChangeEvent(event: DiscoverFragmentUserVisibleChangeEvent) {
        // Visible starts the flipper's auto-scroll and hidden ends it, which ties scrolling to
        // whether the discover fragment is on screen.
        if (event.isVisibleToUser()) {
            controlViewFlipper(true)
        } else {
            controlViewFlipper(false)
        }
    }

    override fun updateItem(data: DiscoverBlockData?, pos: Int) {
        MLog.debug(
            "DiscoverBlockHolder",
            "position:" + pos + ", player:" + (data?.players)
        )
        if (data == null) {
            return
        }
        // Id 1 gets one tag string, while id 2 and any other id get a second one. updateSingleItem
        // repeats this mapping, so change both together.
        when (data.id) {
            1 -> mViewFlipper?.mTagViewStr = "抽中"
            2 -> mViewFlipper?.mTagViewStr = "赢取"
            else -> mViewFlipper?.mTagViewStr = "赢取"
        }
        var layoutParams: RecyclerView.LayoutParams? = mRLRootView.layoutParams as RecyclerView.LayoutParams
        if (null == layoutParams) {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Even positions form the left column, with the outer margin on the left and half the
        // centre gap on the right. Odd positions mirror this, so position 3 gets the outer margin
        // on its right.
        if (pos % 2 == 0) {
            layoutParams.leftMargin = context.resources.getDimension(R.dimen.content_margin_left_right).toInt()
            layoutParams.rightMargin = context.resources.getDimension(R.dimen.content_center_margint_half).toInt()
        } else {
            layoutParams.rightMargin = context.resources.getDimension(R.dimen.content_margin_left_right).toInt()
            layoutParams.leftMargin = context.resources.getDimension(R.dimen.content_center_margint_half).toInt()
        }
        mRLRootView.layoutParams = layoutParams

        // The listener is replaced on every bind and captures the current data, so a click opens
        // BlockDetailsActivity with this item's id as BLOCK_TYPE. Only ids 1 and 2 are reported to
        // statistics.
        itemView.setOnClickListener {
            it.context.startActivity(Intent(it.context,BlockDetailsActivity::class.java).apply {
                putExtra("BLOCK_TYPE",data.id)
            })

            when(data.id){
                1 -> WellatoStatisticUtil.reportEventIdByDiscPage("1001")
                2 -> WellatoStatisticUtil.reportEventIdByDiscPage("1002")
            }
        }

        // With no url, id 2 shows the turntable banner and every other id shows the hats banner.
        // Otherwise the image is loaded from the url.
        if (FP.empty(data.url)) {
            when (data.id) {
                1 -> mBlockBg.setImageResource(R.drawable.bannner_hats)
                2 -> mBlockBg.setImageResource(R.drawable.bannner_turntable)
                else -> mBlockBg.setImageResource(R.drawable.bannner_hats)
            }
        } else {
            Image.load(data?.url ,mBlockBg)
        }
        // An empty title falls back to a fixed title chosen by id, with the same default for
        // unknown ids as the image.
        if (FP.empty(data.title)) {
            when (data.id) {
                1 -> mTvBlockTitle.text = "紫水晶抽奖"
                2 -> mTvBlockTitle.text = "帽子王玩法"
                else -> mTvBlockTitle.text = "紫水晶抽奖"
            }
        } else {
            mTvBlockTitle.text = data?.title
        }
        mTvBlockPlayerCount.text = data?.players.toString() + "人在玩"
        // The flipper is rebound only when recordList is non-null, so a null list leaves the
        // recycled view's earlier records in place.
        data?.recordList?.let {
            mViewFlipper?.bindData(it)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.item_discover_block_layout
    }

    /**
     * The binder is created once and reused. Its bindEvent ignores repeat calls, so binding again
     * adds no second subscription.
     */
    override fun onEventBind() {
        if (mDiscoverBlockHolderSniperEventBinder == null) {
            mDiscoverBlockHolderSniperEventBinder = `DiscoverBlockHolder$$EventBinder`()
        }
        mDiscoverBlockHolderSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (mDiscoverBlockHolderSniperEventBinder != null) {
            mDiscoverBlockHolderSniperEventBinder!!.unBindEvent()
        }
    }

    /**
     * Call this when the holder is discarded, otherwise its bus subscription stays registered.
     */
    fun release() {
        onEventUnBind()
    }

    fun updateSingleItem(data: DiscoverBlockData?, pos: Int) {
        // Posted to the main thread so callers on any thread can use it. It changes only the count
        // and the flipper, keeping the image, title, margins and click listener from the last
        // updateItem. Null data does nothing.
        YYTaskExecutor.postToMainThread(object : Runnable {
            override fun run() {
                if (data != null) {
                    MLog.debug("NewDiscoverFragment", "updateSingleItem : test:" + data.players + ",")
                    mTvBlockPlayerCount.text = String.format("%d人在玩", data?.players)
                    when(data.id){
                        1 -> mViewFlipper?.mTagViewStr = "抽中"
                        2 -> mViewFlipper?.mTagViewStr = "赢取"
                        else -> mViewFlipper?.mTagViewStr = "赢取"
                    }
                    data?.recordList?.let {
                        mViewFlipper?.bindData(it)
                    }
                }
            }


        })
    }

}
