/*
 * Drives a tabbed category page: initView finds the views, creates the presenter, binds bus events
 * and asks for the tab list. When a non-empty list arrives, it fills the pager adapter with one
 * page per tab, wires the tab strip and treats the first tab as the hot tab. Page selection and
 * refreshData then request tab details through the presenter. A tab is re-requested only when its
 * visit stamp in mTabStamp is missing or older than ten seconds. Hot-tab requests are throttled to
 * one per second through mReqMap and advance mHotTabPageIndex. initView must run first because it
 * sets the lateinit fields, and release unbinds events and detaches the presenter and the app bar
 * listener.
 */
package com.duowan.yylove.home.category


import com.duowan.cydemex.home.category.CategoryContentFragment
import com.duowan.cydemex.home.category.CategoryPresenter
import com.duowan.cydemex.home.category.CategoryView
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View

import com.duowan.yylove.R
import com.duowan.yylove.base.BaseModule
import com.duowan.cydemex.common.FixedSwipeRefreshLayout
import com.duowan.cydemex.common.FixedViewPager
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.common.tablayout.SlidingTabLayout
import com.duowan.yylove.common.tablayout.listener.PoxyOnPageChangeListener
import com.duowan.cydemex.discover.CategoryFragmentData
import com.duowan.cydemex.discover.view.ChildFragmentPageAdapter
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil
import com.duowan.cydemex.home.category.data.TabEntry
import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs
import com.duowan.yylove.search.model.SearchModel
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat

/**
 * Serves as the presenter's view, the app bar offset listener and the bus-event target for the
 * page.
 */
class CategoryModule(view: View, val fragment: Fragment) : BaseModule(view), AppBarLayout.OnOffsetChangedListener, CategoryView, EventCompat {

    lateinit var mAppBarLayout: AppBarLayout
    lateinit var mSwipeRefreshLayout: FixedSwipeRefreshLayout
    lateinit var mDiscoverPage: ViewPager
    lateinit var mCoordinatorLayout: CoordinatorLayout
    lateinit var mTableLayout: SlidingTabLayout

    lateinit var presenter: CategoryPresenter

    /**
     * Created on the first onEventBind and reused by later bind and unbind calls.
     */
    private var mCategoryModuleSniperEventBinder: EventBinder? = null

    var mContentAdapter: ChildFragmentPageAdapter? = null

    /**
     * Set true when the list query fails or returns null; refreshData retries the list query only
     * while this is true and no tabs are loaded.
     */
    var mNeed2QueryCategoryList: Boolean = false      //记录自己是否需要重新查询分类列表
    /**
     * Starts at -1 because every hot-tab request pre-increments it, so the first request asks for
     * page 0.
     */
    var mHotTabPageIndex: Int = -1                    //热门标签页前置请求的页码

    /**
     * Stamped in onStopView so onResumeView can measure how long the page was hidden.
     */
    var mLastUnVisible: Long = 0L

    /**
     * Id of the first tab in the latest list; the hot-tab paging and recommendation requests run
     * only while mCurrentTabId equals it.
     */
    var mHotTabId: Int = -1
    var mCurrentTabId = -1
    var mTabDatas: MutableList<TabEntry> = ArrayList()


    /**
     * Keyed by page position, not tab id. For example, selecting position 2 at 0s stamps it,
     * selecting it again at 8s sends nothing, and selecting it at 12s requests again.
     */
    var mTabStamp: MutableMap<Int, Long> = LinkedHashMap()
    var mPosition: Int = 0
    /**
     * Set true on any scroll state change and cleared when a page is selected; while true,
     * proxyDispatchTouchEvent forwards touches to the pager.
     */
    var mScrolling: Boolean = false

    override fun initView() {
        onEventBind()
        mAppBarLayout = mView.findViewById(R.id.appbar) as AppBarLayout
        mSwipeRefreshLayout = mView.findViewById(R.id.swipe_layout) as FixedSwipeRefreshLayout
        mDiscoverPage = mView.findViewById(R.id.discover_page) as FixedViewPager
        mCoordinatorLayout = mView.findViewById(R.id.main_content) as CoordinatorLayout
        mTableLayout = mView.findViewById(R.id.tabLayout) as SlidingTabLayout
        presenter = CategoryPresenter(this)
        //适配器
        mContentAdapter = ChildFragmentPageAdapter(fragment.childFragmentManager)
        //监听appBar的高度变化设置swipeRefreshLayout是否可以刷新
        mAppBarLayout.addOnOffsetChangedListener(this)
        //设置swipeRefreshLayout触发刷新的下拉距离
        mSwipeRefreshLayout.setDistanceToTriggerSync(100)
        //首次加载发现页面数据
        presenter.queryCategoryList()
    }

    /**
     * 重新刷新当前Tab下面的列表
     */
    override fun refreshData() {
        // Acts only after tabs have loaded and a current tab is set.
        if (!FP.empty(mTabDatas) && mCurrentTabId > -1) {
            if (mCurrentTabId == mHotTabId) {
                hotTabFragmentNeed2Reset()
            }
            allTabFragmentNeed2ScrollToTop()//置顶

            // The hot fragment is reset before this request, so the recommendation data starts
            // over.
            if (mCurrentTabId == mHotTabId) {
                MLog.debug("CategoryPresenter", "queryHotTabMoreRecommendData from refreshData")
                queryHotTabMoreRecommendData()

            }
            queryCategoryDetailsList()
            // Stamping here stops a page reselection within ten seconds from sending the same
            // request again.
            mTabStamp[mPosition] = System.currentTimeMillis()
        }
        // If the tab list never loaded, a refresh retries it instead.
        if (FP.empty(mTabDatas) && mNeed2QueryCategoryList) {
            presenter.queryCategoryList()
        }
        SearchModel.instance.getHotSearch()
    }

    override fun release() {
        mContentAdapter = null
        presenter.onDetachView()
        onEventUnBind()
        mAppBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onResumeView() {
        val elapsed = System.currentTimeMillis() - mLastUnVisible
        if (elapsed < DateUtils.SECOND_IN_MILLIS * 10) {

        } else if (elapsed == DateUtils.SECOND_IN_MILLIS * 10) {

        } else {

        }
        StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Pager")
    }

    override fun onStopView() {
        mLastUnVisible = System.currentTimeMillis()
    }

    override fun onQueryCategoryListSuccess(tabList: List<TabEntry>?) {
        MLog.info("CategoryModule", "onQueryCategoryListSuccess but list is " + tabList?.isEmpty())
        // A null or empty list leaves the current tabs and pages untouched.
        tabList?.takeIf { it.isNotEmpty() }?.let {
            mTabDatas.clear()
            mTabDatas.addAll(tabList)

            val dataList: MutableList<CategoryFragmentData> = ArrayList()
            // The first tab becomes the default page.
            val firstId:Int = mTabDatas[0].id

            mTabDatas.forEach {
                val id = it.id
                val defaultPage = (it.id == firstId)
                val title = it.name
                dataList.add(CategoryFragmentData(id, defaultPage, title))
            }
            mContentAdapter?.setDataItems(dataList)
            mDiscoverPage.adapter = mContentAdapter
            // The limit equals the page count, so every page stays alive and getItem can reach
            // each fragment for reset and scroll-to-top.
            mDiscoverPage.offscreenPageLimit = dataList.size
            mContentAdapter?.notifyDataSetChanged()

            mTableLayout.setViewPager(mDiscoverPage)
            mTableLayout.setPoxyOnPageChangeListener(object : PoxyOnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    mCurrentTabId = mTabDatas[position].id
                    mPosition = position
                    StatisticsLogic.getInstance().reportEvent("v2_1_Discover_Tab_Name", "tabName=" + mTabDatas[position].name)

                    // The initial load does not stamp position 0, so the first later selection of
                    // page 0 still requests its details.
                    val lastOnTime = mTabStamp[position]

                    lastOnTime?.let {
                        if (System.currentTimeMillis() - lastOnTime > DateUtils.SECOND_IN_MILLIS * 10) {
                            queryCategoryDetailsList()
                            mTabStamp[mPosition] = System.currentTimeMillis()
                        }
                    }

                    if (lastOnTime == null) {
                        queryCategoryDetailsList()
                        mTabStamp[mPosition] = System.currentTimeMillis()
                    }

                    mScrolling = false
                    // Only positions 0 to 3 report a home-page statistic; any later tab reports
                    // nothing.
                    when (position) {
                        0 -> {
                            WellatoStatisticUtil.reportEventIdByHomePage("1006");
                        }
                        1 -> {
                            WellatoStatisticUtil.reportEventIdByHomePage("1017");
                        }
                        2 -> {
                            WellatoStatisticUtil.reportEventIdByHomePage("1018");
                        }
                        3 -> {
                            WellatoStatisticUtil.reportEventIdByHomePage("1019");
                        }
                        else -> {
                        }
                    }


                }

                override fun onPageScrollStateChanged(state: Int) {
                    mScrolling = true
                }
            })
            // The current and hot tab ids are set directly here rather than through the selection
            // callback.
            mDiscoverPage.currentItem = 0
            mCurrentTabId = mTabDatas[0].id
            mHotTabId = mTabDatas[0].id

            MLog.info("CategoryPresenter", "mNeed2QueryCategoryList %b", mNeed2QueryCategoryList as Any)
            // The initial requests are sent for every new list, whatever the flag held before.
            if (mCurrentTabId == mHotTabId) {
                queryHotTabMoreRecommendData()
                MLog.info("CategoryPresenter", "queryHotTabMoreRecommendData from onQueryCategoryListSuccess")
            }
            queryCategoryDetailsList()
        }
        // Only a null list asks for a retry; an empty list clears the flag, so refreshData will
        // not re-query it.
        mNeed2QueryCategoryList = tabList == null
    }

    override fun onQueryCategoryListFailed() {
        // The next refreshData retries the list query while no tabs are loaded.
        mNeed2QueryCategoryList = true
    }

    override fun onQueryFail() {

    }

    /**
     * SniperEvent 订阅方法，scheduler 自定义方法消费处理线程
     */
    @BusEvent(scheduler = 2)
    fun onDiscoverContentResult(eventArgs: DiscoverCallback_OnDiscoverContentResult_EventArgs) {
        if (eventArgs.tabId != mHotTabId) {//只处理热门页签的结果
            return
        }
        eventArgs.mCategoryData?.let {
            // Resetting to -1 makes the next hot request pre-increment back to page 0.
            if (it.lastPage == 1) {//最后一页
                mHotTabPageIndex = -1
            }
        }
    }

    fun scrollToTop() {
        mContentAdapter?.let {
            // Each page is cast to CategoryContentFragment, so any other fragment type would throw
            // here.
            val itemFragment = it.getItem(mPosition)
            itemFragment?.let {
                (itemFragment as CategoryContentFragment).scrollToTop()
            }
        }
    }

    fun proxyDispatchTouchEvent(ev: MotionEvent){
        if (mScrolling){
            mDiscoverPage.dispatchTouchEvent(ev)
        }
    }


    private fun hotTabFragmentNeed2Reset() {
        mContentAdapter?.let {
            // The hot tab is always reset through page 0, which holds the first tab.
            val itemFragment = it.getItem(0) //开始默认热门，总为第一页.
            itemFragment?.let {
                (itemFragment as CategoryContentFragment).resetFromRefreshAction()
            }
        }
    }

    private fun allTabFragmentNeed2ScrollToTop() {
        mContentAdapter?.let {
            // Every page is scrolled, not only the current one.
            for (i in 0 until it.count) {
                val itemFragment = it.getItem(i)
                itemFragment?.let {
                    (itemFragment as CategoryContentFragment).scrollToTop()
                }
            }

        }
    }

    /**
     * 需要从分类数据列表拉分类的数据
     */
    private fun queryCategoryDetailsList() {
        MLog.debug("CategoryContentFragment", "queryCategoryDetailsList")
        // For the hot tab, the request is paged in sixes and sent at most once per second. For
        // example, calls at 0s and 0.5s send only page 0, and a call at 1.2s sends page 1. Other
        // tabs always ask for page 0 with size 0 and are not throttled.
        if (mCurrentTabId == mHotTabId) {
            val lastReqTime = mReqMap[mCurrentTabId]
            if (lastReqTime == null) {
                MLog.debug("CategoryContentFragment", "queryCategoryDetailsList first time")
                mReqMap.put(mCurrentTabId, System.currentTimeMillis())
                presenter.queryDataByCategoryId(mCurrentTabId, ++mHotTabPageIndex, 6)
            } else {
                if (System.currentTimeMillis() - lastReqTime >= 1000) {
                    MLog.debug("CategoryContentFragment", "queryCategoryDetailsList lastReqTime >= 1000")
                    mReqMap.put(mCurrentTabId, System.currentTimeMillis())
                    presenter.queryDataByCategoryId(mCurrentTabId, ++mHotTabPageIndex, 6)
                }
            }
        } else {
            presenter.queryDataByCategoryId(mCurrentTabId, 0, 0)
        }
    }

    private fun queryHotTabMoreRecommendData() {
        // Uses key 10000 in the same map, so this request has its own one-second throttle apart
        // from the hot tab's detail request.
        val lastReqTime = mReqMap[10000]
        if (lastReqTime == null) {
            MLog.debug("CategoryContentFragment", "queryHotTabMoreRecommendData first time")
            mReqMap.put(10000, System.currentTimeMillis())
            presenter.queryHotTabMoreRecommendData(mHotTabId)
        } else {
            if (System.currentTimeMillis() - lastReqTime >= 1000) {
                MLog.debug("CategoryContentFragment", "queryHotTabMoreRecommendData lastReqTime >= 1000")
                mReqMap.put(10000,
                        System.currentTimeMillis())
                presenter.queryHotTabMoreRecommendData(mHotTabId)
            }
        }
    }

    /**
     * Maps a request key to the time that request was last sent, for the one-second throttles.
     */
    val mReqMap: MutableMap<Int, Long> = LinkedHashMap()

    override fun onEventBind() {
        if (mCategoryModuleSniperEventBinder == null) {
            mCategoryModuleSniperEventBinder = `CategoryModule$$EventBinder`()
        }
        mCategoryModuleSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        // Unbinding is skipped when onEventBind never ran.
        if (mCategoryModuleSniperEventBinder != null) {
            mCategoryModuleSniperEventBinder?.unBindEvent()
        }
    }

    fun onLoginSuccess() {
        SearchModel.instance.onLoginSuccess(LoginApi.uid)
    }

    /**
     * An offset of 0 means the app bar is fully expanded; any collapse disables pull-to-refresh so
     * the gesture scrolls instead.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //当appbar完全显示时才可以刷新
        mSwipeRefreshLayout.isEnabled = verticalOffset == 0
    }


}
