/*
 * Shows search results in three sections: anchors in a horizontal list, channels in a two-column
 * grid and recommendations in a second two-column grid. Results come from two places.
 * SearchModel's cached DoSearchData is rendered in initViews and again in every onResume, and a
 * Search_OnDoSearchResult_Event delivered through the event binder is rendered in
 * onRevSearchResult. All three paths end in handleResult. It stops the loading spinner, fills the
 * adapters and calls the show* helpers, which set header texts and the visibility of each
 * section's list, no-data view and "enter more" links. handleResult uses the lateinit adapters and
 * no-data views, so initViews must have run first.
 */
package com.duowan.cydemex.search.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.common.NoScrollGridLayoutManager
import com.duowan.cydemex.common.NoScrollLinearLayoutManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.component.BaseFragment
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.search.SearchMoreAnchorActivity
import com.duowan.cydemex.search.SearchMoreChannelActivity
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.search.event.Search_OnDoSearchResult_Event
import com.duowan.cydemex.search.holder.SearchGuessViewHolder
import com.duowan.cydemex.search.holder.SearchLiveViewHolder
import com.duowan.cydemex.search.holder.SearchMatterViewHolder
import com.duowan.yylove.search.model.SearchModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

/**
 * The view lookups go through mRootView each time rather than cached fields, except for the three
 * no-data labels and the three adapters.
 */
class SearchResultFragment : BaseFragment() {
    /**
     * The three no-data layouts each contain a view with the same id, search_result_no_data_tv, so
     * each label is found inside its own section's container.
     */
    private lateinit var mSearchResultAnchorNoDataTv: TextView
    private lateinit var mSearchResultChannelNoDataTv: TextView
    private lateinit var mSearchResultRecommendNoDataTv: TextView
    private lateinit var mAnchorAdapter: BaseRecyclerAdapter
    private lateinit var mChannelAdapter: BaseRecyclerAdapter
    private lateinit var mRecommendAdapter: BaseRecyclerAdapter
    override fun initViews() {
        super.initViews()
        mSearchResultAnchorNoDataTv = mRootView.findViewById<View>(R.id.search_result_anchor_no_data).findViewById(R.id.search_result_no_data_tv)
        mSearchResultChannelNoDataTv = mRootView.findViewById<View>(R.id.search_result_channel_no_data).findViewById(R.id.search_result_no_data_tv)
        mSearchResultRecommendNoDataTv = mRootView.findViewById<View>(R.id.search_result_recommend_no_data).findViewById(R.id.search_result_no_data_tv)
        // The spinner is set up and started before any data is bound; handleResult hides it
        // whether or not the data is null.
        initLoadingView()
        showLoadingView()
        //init anchor adapter
        mAnchorAdapter = BaseRecyclerAdapter(mActivity)
        // Registered under R.layout.item_search_result_anchor, the same value handleResult writes
        // into every anchor item's viewType.
        mAnchorAdapter.registerHolder(SearchMatterViewHolder::class.java, R.layout.item_search_result_anchor)
        var mAnchorLinearLayoutManager = NoScrollLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mRootView.findViewById<RecyclerView>(R.id.search_result_anchor_recycler_view).layoutManager = mAnchorLinearLayoutManager
        mRootView.findViewById<RecyclerView>(R.id.search_result_anchor_recycler_view).adapter = mAnchorAdapter
        //init live and recommend adapter
        mChannelAdapter = BaseRecyclerAdapter(mActivity)
        mChannelAdapter.registerHolder(SearchLiveViewHolder::class.java, R.layout.item_search_result_channel)
        mRecommendAdapter = BaseRecyclerAdapter(mActivity)
        mRecommendAdapter.registerHolder(SearchGuessViewHolder::class.java, R.layout.item_search_result_channel)
        // Both grids use two columns, which is why handleResult caps channels at 4 (two rows) and
        // trims recommendations to an even count.
        var mChannelGridLayoutManager = NoScrollGridLayoutManager(mActivity, 2)
        mRootView.findViewById<RecyclerView>(R.id.search_result_channel_recycler_view).layoutManager = mChannelGridLayoutManager
        mRootView.findViewById<RecyclerView>(R.id.search_result_channel_recycler_view).adapter = mChannelAdapter
        var mRecommendGridLayoutManager = NoScrollGridLayoutManager(mActivity, 2)
        mRootView.findViewById<RecyclerView>(R.id.search_result_recommend_recycler_view).layoutManager = mRecommendGridLayoutManager
        mRootView.findViewById<RecyclerView>(R.id.search_result_recommend_recycler_view).adapter = mRecommendAdapter

        // Renders a result that arrived before this view existed, so it shows without waiting for
        // the next event.
        val data = SearchModel.instance.mDoSearchDataCache
        if (data != null) {
            handleResult(data)
        }
        MLog.debug(TAG, "initView")
        mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_action_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports statistic event "1031" before opening the full anchor list.
                WellatoStatisticUtil.reportEventIdByHomePage("1031")
                startActivity(Intent(mRootView.context, SearchMoreAnchorActivity::class.java))
            }

        })
        mRootView.findViewById<TextView>(R.id.search_result_channel_enter_action_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports statistic event "1033" before opening the full channel list.
                WellatoStatisticUtil.reportEventIdByHomePage("1033")
                startActivity(Intent(mRootView.context, SearchMoreChannelActivity::class.java))
            }

        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports "1029" only when the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            WellatoStatisticUtil.reportEventIdByHomePage("1029")
        }
    }

    override fun onResume() {
        super.onResume()
        MLog.debug(TAG, "onResume")
        // Re-renders the cache on every resume, so the adapters get their data set again even when
        // it has not changed.
        val data = SearchModel.instance.mDoSearchDataCache
        if (data != null) {
            MLog.debug(TAG, "onResume ---")
            handleResult(data)
        }
    }

    private val TAG = "SearchResultFragment"

    /**
     * A null argument only hides the spinner and leaves every section as it was. For anchors and
     * channels, only a null list counts as empty. A non-null empty list is passed to the adapter
     * and the result view is shown with no items.
     */
    private fun handleResult(data: DoSearchData?) {
        hideLoadingView()
        if (data != null) {
            var anchorMattersList = data.matter
            var isAnchorEmpty: Boolean = false
            var isLiveEmpty: Boolean = false
            if (anchorMattersList != null) {
                for (anchorBean in anchorMattersList) {
                    anchorBean.viewType = R.layout.item_search_result_anchor
                }
                // Example: 5 anchors bind subList(0, 3) and show the "enter" link to
                // SearchMoreAnchorActivity; 3 anchors bind all three and hide it. subList is a
                // view backed by data.matter, not a copy.
                if (anchorMattersList!!.size > 3) {
                    mAnchorAdapter.setData(anchorMattersList!!.subList(0, 3))
                    showAnchorResultView(true)
                } else {
                    mAnchorAdapter.setData(anchorMattersList)
                    showAnchorResultView(false)
                }

            } else {
                isAnchorEmpty = true
            }

            var liveMatters_list = data.live
            if (liveMatters_list != null) {
                for (liveBean in liveMatters_list) {
                    // Every channel item gets from = 0 before binding.
                    liveBean.from = 0
                }
                // Example: 6 channels bind the first 4 and show the link to
                // SearchMoreChannelActivity; 4 or fewer bind all of them with the link hidden.
                if (liveMatters_list.size > 4) {
                    mChannelAdapter.setData(liveMatters_list.subList(0, 4))
                    showChannelResultView(true)
                } else {
                    mChannelAdapter.setData(liveMatters_list)
                    showChannelResultView(false)
                }
            } else {
                isLiveEmpty = true
            }

            var guessMatter_list = data.guess
            if (guessMatter_list != null) {
                // 0 or 1 recommendations show the empty view. For larger counts, 5 binds the first
                // 4 and 6 binds all 6.
                if (guessMatter_list.size > 1) {
                    // keep an even count for the two-column grid
                    if (guessMatter_list.size % 2 == 0) {
                        mRecommendAdapter.setData(guessMatter_list)
                    } else {
                        mRecommendAdapter.setData(guessMatter_list.subList(0, guessMatter_list.size - 1))
                    }
                    showRecommendResultView()
                } else {
                    showRecommendEmptyView()
                }
            } else {
                showRecommendEmptyView()
            }
            // When both anchor and channel lists are null, one combined message replaces the two
            // separate ones. Recommendations are decided on their own above and are not affected.
            if (isAnchorEmpty && isLiveEmpty) {
                showAnchorAndChannelEmptyView()
            } else {
                if (isAnchorEmpty) {
                    showAnchorEmptyView()
                }
                if (isLiveEmpty) {
                    showChannelEmptyView()
                }
            }
        }
    }

    /**
     * Uses the anchor section's header and no-data label for the all-empty message and hides the
     * whole channel container. A later showChannelResultView or showChannelEmptyView makes the
     * container visible again.
     */
    private fun showAnchorAndChannelEmptyView() {
        mRootView.findViewById<TextView>(R.id.search_result_anchor_tag_tv).setText(R.string.search_result_all_empty_tag_str)
        mSearchResultAnchorNoDataTv.setText(R.string.search_result_all_empty_str)
        mRootView.findViewById<View>(R.id.search_result_anchor_no_data).visibility = View.VISIBLE
        mRootView.findViewById<RelativeLayout>(R.id.search_result_channel_container).visibility = View.GONE
        mRootView.findViewById<RecyclerView>(R.id.search_result_anchor_recycler_view).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_action_tv).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_tv).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_channel_bottom_line).visibility = View.GONE
    }

    /**
     * Resets the header text to the normal anchor title, since showAnchorAndChannelEmptyView may
     * have replaced it with the all-empty tag.
     */
    private fun showAnchorEmptyView() {
        mRootView.findViewById<TextView>(R.id.search_result_anchor_tag_tv).setText(R.string.search_result_anchor_str)
        mSearchResultAnchorNoDataTv.setText(R.string.search_result_no_anchor_str)
        mRootView.findViewById<RecyclerView>(R.id.search_result_anchor_recycler_view).visibility = View.GONE
        mRootView.findViewById<View>(R.id.search_result_anchor_no_data).visibility = View.VISIBLE
        mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_action_tv).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_tv).visibility = View.GONE
    }

    /**
     * Makes the channel container visible again, because the combined empty state may have hidden
     * it, then shows only the no-data label inside it.
     */
    private fun showChannelEmptyView() {
        mSearchResultChannelNoDataTv.setText(R.string.search_result_no_channel_str)
        mRootView.findViewById<RecyclerView>(R.id.search_result_channel_recycler_view).visibility = View.GONE
        mRootView.findViewById<RelativeLayout>(R.id.search_result_channel_container).visibility = View.VISIBLE
        mRootView.findViewById<View>(R.id.search_result_channel_no_data).visibility = View.VISIBLE
        mRootView.findViewById<TextView>(R.id.search_result_channel_enter_action_tv).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_channel_enter_tv).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_channel_bottom_line).visibility = View.GONE
    }

    /**
     * Hides the whole recommendation container and its separator line.
     */
    private fun showRecommendEmptyView() {
        mSearchResultRecommendNoDataTv.setText(R.string.search_result_no_recommend_str)
        mRootView.findViewById<RecyclerView>(R.id.search_result_recommend_recycler_view).visibility = View.GONE
        mRootView.findViewById<View>(R.id.search_result_recommend_no_data).visibility = View.VISIBLE
        mRootView.findViewById<RelativeLayout>(R.id.search_result_recommend_container).visibility = View.GONE
        mRootView.findViewById<TextView>(R.id.search_result_line).visibility = View.GONE
    }

    /**
     * Sets the header text as well as the visibility, so a section left in either empty state
     * returns to its normal look. isShowEnter is true only when the list was cut to 3.
     */
    private fun showAnchorResultView(isShowEnter: Boolean) {
        mRootView.findViewById<TextView>(R.id.search_result_anchor_tag_tv).setText(R.string.search_result_anchor_str)
        mRootView.findViewById<View>(R.id.search_result_anchor_no_data).visibility = View.GONE
        mRootView.findViewById<RecyclerView>(R.id.search_result_anchor_recycler_view).visibility = View.VISIBLE
        if (isShowEnter) {
            mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_action_tv).visibility = View.VISIBLE
            mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_tv).visibility = View.VISIBLE
        } else {
            mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_action_tv).visibility = View.GONE
            mRootView.findViewById<TextView>(R.id.search_result_anchor_enter_tv).visibility = View.GONE
        }
    }

    /**
     * Also restores the channel bottom line, which both empty states hide. isShowEnter is true
     * only when the list was cut to 4.
     */
    private fun showChannelResultView(isShowEnter: Boolean) {
        mRootView.findViewById<View>(R.id.search_result_channel_no_data).visibility = View.GONE
        mRootView.findViewById<RecyclerView>(R.id.search_result_channel_recycler_view).visibility = View.VISIBLE
        mRootView.findViewById<RelativeLayout>(R.id.search_result_channel_container).visibility = View.VISIBLE
        mRootView.findViewById<TextView>(R.id.search_result_channel_bottom_line).visibility = View.VISIBLE
        if (isShowEnter) {
            mRootView.findViewById<TextView>(R.id.search_result_channel_enter_tv).visibility = View.VISIBLE
            mRootView.findViewById<TextView>(R.id.search_result_channel_enter_action_tv).visibility = View.VISIBLE
        } else {
            mRootView.findViewById<TextView>(R.id.search_result_channel_enter_tv).visibility = View.GONE
            mRootView.findViewById<TextView>(R.id.search_result_channel_enter_action_tv).visibility = View.GONE
        }

    }

    /**
     * Undoes showRecommendEmptyView by showing the container, list and separator line again and
     * hiding the no-data view.
     */
    private fun showRecommendResultView() {
        mRootView.findViewById<RecyclerView>(R.id.search_result_recommend_recycler_view).visibility = View.VISIBLE
        mRootView.findViewById<View>(R.id.search_result_recommend_no_data).visibility = View.GONE
        mRootView.findViewById<RelativeLayout>(R.id.search_result_recommend_container).visibility = View.VISIBLE
        mRootView.findViewById<TextView>(R.id.search_result_line).visibility = View.VISIBLE
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_search_result
    }

    private fun initLoadingView() {
        // Rotates one full turn about the image's centre (0.5, 0.5 relative to itself), repeating
        // forever (-1) at 1000 ms per turn.
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.repeatCount = -1
        rotateAnimation.duration = 1000
        // Only attaches the animation; it starts in showLoadingView and is cancelled in
        // hideLoadingView. The safe calls make this a no-op if the view is missing.
        mRootView?.findViewById<ImageView>(R.id.search_result_loading_iv)?.animation = rotateAnimation
    }

    /**
     * Public, so the search flow can bring the spinner back before a new result arrives; the next
     * handleResult hides it again.
     */
    fun showLoadingView() {
        //loading view
        mRootView?.findViewById<RelativeLayout>(R.id.search_result_loading_container)?.visibility = View.VISIBLE
        mRootView?.findViewById<ImageView>(R.id.search_result_loading_iv)?.animation?.start()
    }

    private fun hideLoadingView() {
        mRootView?.findViewById<RelativeLayout>(R.id.search_result_loading_container)?.visibility = View.GONE
        mRootView?.findViewById<ImageView>(R.id.search_result_loading_iv)?.animation?.cancel()
    }

    @BusEvent(scheduler = 2)
    fun onRevSearchResult(event: Search_OnDoSearchResult_Event) {
        MLog.debug(TAG, "onRevSearchReuslt")
        handleResult(event.data)
    }

    /**
     * Created on the first onViewCreated and kept for the fragment's lifetime, so each later view
     * creation reuses the same binder.
     */
    private var mSearchResultFragmentSniperEventBinder: EventBinder? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops result events for this fragment once its view is gone.
        mSearchResultFragmentSniperEventBinder?.unBindEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder is bound before super.onViewCreated runs.
        if (mSearchResultFragmentSniperEventBinder == null) {
            mSearchResultFragmentSniperEventBinder = `SearchResultFragment$$EventBinder`()
        }
        mSearchResultFragmentSniperEventBinder?.bindEvent(this@SearchResultFragment)
        super.onViewCreated(view, savedInstanceState)
    }
}
