/*
 * Shows a paged list of anchors from a search and loads more as the user scrolls. Requests go out
 * through SearchModel.batchGetAnchor with a page number. Results come back as
 * Search_OnBatchGetAnchor_Event through the event binder, which is bound in onCreate and unbound
 * in onDestroy. onBatchGetAnchor stores the response's next page in mNextPage, replaces the list
 * for page 0 and appends for other pages. The scroll listener reads mNextPage to decide whether to
 * ask for more.
 */
package com.duowan.cydemex.search

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.duowan.cydemex.BaseActivity
import com.duowan.cydemex.R
import com.duowan.cydemex.common.MFTitle
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.main.data.MainNoData
import com.duowan.cydemex.main.widget.MyLoadingAnimator
import com.duowan.yylove.main.widget.adapter.MainNoDataHolder
import com.duowan.cydemex.search.event.Search_OnBatchGetAnchor_Event
import com.duowan.cydemex.search.holder.SearchMoreAnchorViewHolder
import com.duowan.yylove.search.model.SearchModel
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder

/**
 * 搜索更多主播的界面
 */
class SearchMoreAnchorActivity : BaseActivity() {

    /**
     * Page 0 means a refresh: its result replaces the list, and loadMoreData never requests it.
     */
    private val FIRST_PAGE = 0

    /**
     * A response whose next equals this value marks the end, and the scroll listener then stops
     * loading.
     */
    private val NO_MORE_DATA_FLAG = 0

    private var mSearchMoreAnchorActivitySniperEventBinder: EventBinder? = null

    private lateinit var mTitle: MFTitle

    private lateinit var mLoading: MyLoadingAnimator

    private lateinit var mSwipeRereshLayout: SwipeRefreshLayout

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mOnScrollListener: RecyclerView.OnScrollListener

    private lateinit var mAdapter: BaseRecyclerAdapter

    /**
     * Starts at -2, so before the first response hasNoMore() is false, yet loadMoreData(-2) sends
     * nothing because only pages above 0 are requested.
     */
    private var mNextPage = -2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per activity instance; bindEvent also ignores repeat calls.
        if (mSearchMoreAnchorActivitySniperEventBinder == null) {
            mSearchMoreAnchorActivitySniperEventBinder = `SearchMoreAnchorActivity$$EventBinder`()
        }
        mSearchMoreAnchorActivitySniperEventBinder?.bindEvent(this)
    }

    override fun initViews() {

        mTitle = findViewById<MFTitle>(R.id.search_more_anchor_title)
        mLoading = findViewById<MyLoadingAnimator>(R.id.more_anchor_loading_animator)
        // The swipe layout and list are looked up inside the loading animator, so they sit in its
        // content view.
        mSwipeRereshLayout = mLoading.findViewById(R.id.swipe_refresh_layout) as SwipeRefreshLayout
        mRecyclerView = mLoading.findViewById(com.duowan.cydemex.biz.R.id.recycler_view) as RecyclerView

        mTitle.setTitle(resources.getString(R.string.search_more_anchor_str))
        mTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, object : View.OnClickListener {
            override fun onClick(v: View) {
                this@SearchMoreAnchorActivity.finish()
            }
        })

        mSwipeRereshLayout.setOnRefreshListener {refreshData()}

        mAdapter = BaseRecyclerAdapter(this)
        mAdapter.registerHolder(SearchMoreAnchorViewHolder::class.java, R.layout.item_search_more_anchor)
        mAdapter.registerHolder(MainNoDataHolder::class.java, R.layout.main_no_hot_data)

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dr = ContextCompat.getDrawable(this, R.drawable.custom_divider)
        divider.setDrawable(dr!!)
        mRecyclerView.addItemDecoration(divider)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = mAdapter

        mOnScrollListener = object : RecyclerView.OnScrollListener() {
            // True when the last scroll delta moved toward the end of the list, so loading starts
            // only after a downward drag.
            private var mScrollUp = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loads the next page only when all of these hold: the list has stopped, no
                // refresh is running, more data exists, the list cannot scroll further down and
                // the last move was downward. For example, with mNextPage 3 this requests page 3.
                if (!mSwipeRereshLayout.isRefreshing
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && !hasNoMore()
                        && !ViewCompat.canScrollVertically(mRecyclerView, 1) && mScrollUp) {
                    loadMoreData(mNextPage)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mScrollUp = dy > 0
            }
        }

        mRecyclerView.addOnScrollListener(mOnScrollListener)

        // Initial load of page 0; its result arrives later in onBatchGetAnchor.
        refreshData()

        WellatoStatisticUtil.reportEventIdByHomePage("1035")

    }

    override fun getContentViewId(): Int = R.layout.activity_search_more_anchor

    private fun loadMoreData(page: Int) {
        if (page > FIRST_PAGE) {
            SearchModel.instance.batchGetAnchor(page)
        }
    }

    /**
     * Also used by pull-to-refresh and by the fail view's click; the page 0 result replaces the
     * whole list.
     */
    private fun refreshData() {
        SearchModel.instance.batchGetAnchor(FIRST_PAGE)
    }

    private fun hasNoMore(): Boolean = if (mNextPage == NO_MORE_DATA_FLAG) true else false

    @BusEvent
    fun onBatchGetAnchor(event: Search_OnBatchGetAnchor_Event) {
        // Cleared first on every result, success or failure, so the spinner stops and the scroll
        // listener's refresh check passes again.
        mSwipeRereshLayout.isRefreshing = false
        if (event.resp == null) {
            mLoading.showFailView()
            // Tapping the fail view retries from page 0.
            mLoading.failView.setOnClickListener {refreshData()}
            return
        }

        val page = event.page
        val resp = event.resp

        resp?.let {
            // Updated for every page, so a later page can set it to 0 and end further loading.
            mNextPage = it.next
            if (page == FIRST_PAGE) {
                mLoading.showContentView()
                // A missing or empty first-page list shows a single MainNoData placeholder instead
                // of anchors.
                if (it.list == null) {
                    val data = mutableListOf<com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData>()
                    data.add(MainNoData())
                    mAdapter.data = data
                    return
                }
                it.list?.let {
                    if (it.isEmpty()) {
                        val data = mutableListOf<com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData>()
                        data.add(MainNoData())
                        mAdapter.data = data
                    } else {
                        for (item in it) {
                            // Tagged with the layout id that SearchMoreAnchorViewHolder was
                            // registered under in initViews.
                            item.viewType = R.layout.item_search_more_anchor
                        }
                        mAdapter.data = it
                    }
                }
            } else {
                // Later pages are appended; a null list appends nothing, though mNextPage has
                // already been updated.
                it.list?.let {
                    for (item in it) {
                        item.viewType = R.layout.item_search_more_anchor
                    }
                    mAdapter.addData(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding stops bus events from reaching this destroyed activity.
        mSearchMoreAnchorActivitySniperEventBinder?.unBindEvent()
    }
}
