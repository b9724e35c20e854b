/*
 * Shows search channel results in a two-column grid that reloads on pull-to-refresh and fetches
 * more items when the list is scrolled to its end. Requests go out through
 * SearchModel.batchGetLive with a page number. Results come back later as
 * Search_OnBatchGetLive_Event, which reaches onBatchGetLive through the event binder bound in
 * onCreate and released in onDestroy. Each response's next page is kept in mNextPage, which
 * hasNoMore and the scroll listener both read. A first-page response replaces the adapter data,
 * while any later page is appended.
 */
package com.duowan.cydemex.search

import android.os.Bundle
import android.support.v4.view.ViewCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.duowan.cydemex.BaseActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFTitle
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.main.data.MainNoData
import com.duowan.cydemex.main.widget.MyLoadingAnimator
import com.duowan.yylove.main.widget.adapter.MainNoDataHolder
import com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event
import com.duowan.cydemex.search.holder.SearchLiveViewHolder
import com.duowan.yylove.search.model.SearchModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

class SearchMoreChannelActivity : BaseActivity() {

    private lateinit var mChannelAdapter: BaseRecyclerAdapter

    private lateinit var mOnScrollListener: RecyclerView.OnScrollListener
    private lateinit var mGridLayoutManager: GridLayoutManager

    private var mSearchMoreChannelActivitySniperEventBinder: EventBinder? = null

    /**
     * Page to request next. It starts at -2, so loadMoreData sends nothing until a response sets
     * it; for example, next = 3 makes the next end-of-list scroll request page 3.
     */
    private var mNextPage: Int = -2;

    private var FIRST_PAGE = 0
    /**
     * When mNextPage equals this value, hasNoMore returns true and the scroll listener stops
     * requesting pages.
     */
    private var NO_MORE_DATA_FLAG = 0


    /**
     * Sets up the title, refresh, adapter and grid, then sends the first-page request. The
     * lateinit adapter and layout manager are assigned here and read by onBatchGetLive, so reading
     * them before this runs would throw.
     */
    override fun initViews() {
        findViewById<MFTitle>(R.id.search_more_channel_title).setTitle(resources.getString(R.string.search_more_channel_str))
        findViewById<MFTitle>(R.id.search_more_channel_title).setLeftBtn(R.drawable.loveshow_common_back_arrow, { finish() })

        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener { refreshData() }

        mChannelAdapter = BaseRecyclerAdapter(this)
        mChannelAdapter.registerHolder(SearchLiveViewHolder::class.java, R.layout.item_search_result_channel)
        // This holder type shows the empty-result placeholder that onBatchGetLive inserts as a
        // single MainNoData item.
        mChannelAdapter.registerHolder(MainNoDataHolder::class.java, R.layout.main_no_hot_data)

        mGridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = mGridLayoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mChannelAdapter

        mOnScrollListener = object : RecyclerView.OnScrollListener() {
            // True when the latest onScrolled delta was positive, meaning the list last moved
            // toward its end.
            private var mScrollUp = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val swipePrecyclerView = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                // More is loaded only when no refresh is running, scrolling has come to rest, the
                // last response did not mark the end, the list cannot scroll further down, and the
                // last movement was toward the end.
                if (!swipePrecyclerView.isRefreshing && newState == RecyclerView.SCROLL_STATE_IDLE && !hasNoMore()) {
                    if (!ViewCompat.canScrollVertically(findViewById<RecyclerView>(R.id.recycler_view), 1)) {
                        if (mScrollUp) {
                            loadMoreData(mNextPage)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrollUp = dy > 0
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(mOnScrollListener)


        refreshData()

        WellatoStatisticUtil.reportEventIdByHomePage("1037")
    }

    private fun loadMoreData(page: Int) {
        // Pages at or below FIRST_PAGE are ignored. This covers the initial -2 and the first page
        // itself, which refreshData fetches instead.
        if (page > FIRST_PAGE) {
            var searchModel = SearchModel.instance
            searchModel.batchGetLive(page)
        }
    }

    /**
     * Handles every page response. It stops the refresh spinner and, on a null resp, shows the
     * fail view with a tap-to-retry. Otherwise it records the next page and fills the adapter
     * according to whether this was the first page.
     */
    @BusEvent
    fun onBatchGetLive(event: Search_OnBatchGetLive_Event) {
        var swipePrecyclerView = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        if (swipePrecyclerView != null) {
            swipePrecyclerView.isRefreshing = false
        }

        if (event.resp == null) {
            findViewById<MyLoadingAnimator>(R.id.more_channel_loading_animator).showFailView()
            findViewById<MyLoadingAnimator>(R.id.more_channel_loading_animator).getFailView().setOnClickListener { refreshData() }
            return
        }

        val page = event.page
        event.resp?.let {
            // Stored before the list is looked at, so hasNoMore reflects this response even when
            // its list is null.
            mNextPage = it.next
            if (page == FIRST_PAGE) {
                findViewById<MyLoadingAnimator>(R.id.more_channel_loading_animator).showContentView()
                // A null or empty first page switches to one span, so the single MainNoData
                // placeholder fills the whole row.
                if (it.list == null) {
                    mGridLayoutManager.spanCount = 1
                    var list = arrayListOf<com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData>()
                    list.add(MainNoData())
                    mChannelAdapter.setData(list)
                } else {
                    it.list?.let {
                        if (it.isEmpty()) {
                            mGridLayoutManager.spanCount = 1
                            var list = arrayListOf<com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData>()
                            list.add(MainNoData())
                            mChannelAdapter.setData(list)
                        } else {
                            mGridLayoutManager.spanCount = 2
                            // Every item is marked with from = 1 before it reaches the adapter.
                            it.forEach { it.from = 1 }
                            mChannelAdapter.setData(it)
                        }
                    }
                }
            } else {
                // Later pages restore two columns and are appended. A null list appends nothing,
                // though mNextPage was already updated.
                if (mGridLayoutManager != null) {
                    mGridLayoutManager.spanCount = 2
                }
                it.list?.let {
                    it.forEach { it.from = 1 }
                    mChannelAdapter.addData(it)
                }
            }
        }
    }

    private fun hasNoMore(): Boolean {
        return mNextPage == NO_MORE_DATA_FLAG
    }

    /**
     * Always requests FIRST_PAGE, so its response replaces the adapter data instead of appending
     * to it.
     */
    private fun refreshData() {
        SearchModel.instance.batchGetLive(FIRST_PAGE)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_search_more_channel
    }

    /**
     * Creates the binder once and binds it after super.onCreate, so that
     * Search_OnBatchGetLive_Event reaches onBatchGetLive.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); if (mSearchMoreChannelActivitySniperEventBinder == null) mSearchMoreChannelActivitySniperEventBinder = `SearchMoreChannelActivity$$EventBinder`(); mSearchMoreChannelActivitySniperEventBinder?.bindEvent(this) }

    /**
     * Releases the binding made in onCreate.
     */
    override fun onDestroy() { super.onDestroy(); mSearchMoreChannelActivitySniperEventBinder?.unBindEvent() }

}
