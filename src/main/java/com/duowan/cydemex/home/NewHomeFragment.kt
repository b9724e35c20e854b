/*
 * Hosts the home page as a list of BaseModule sections: banner, category, week rank and recommend,
 * in that order. initViews builds the modules and gives each one initView and then refreshData.
 * Lifecycle callbacks and pull-to-refresh are fanned out to every module in list order. A
 * teen-protection flag from GlobalAppManager switches between the main content and a notice view,
 * and an RxBus binder re-applies that switch when the flag changes.
 */
package com.duowan.cydemex.home

import android.app.Activity
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub

import com.duowan.yylove.AppProtect_Model_Changed_Event
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.R
import com.duowan.yylove.base.BaseModule
import com.duowan.yylove.base.BaseModuleView
import com.duowan.cydemex.common.CommonAdLogic
import com.duowan.cydemex.common.FixedSwipeRefreshLayout
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.component.BaseFragment
import com.duowan.yylove.home.banner.BannerModule
import com.duowan.yylove.home.category.CategoryModule
import com.duowan.cydemex.home.rank.WeekRankModule
import com.duowan.cydemex.home.recommend.RecommendModule
import com.duowan.cydemex.main.MainModel
import com.duowan.yylove.protect.act.YoungPassWordSettingActivity
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.android.sniper.annotation.inject.BusEvent

class NewHomeFragment :BaseFragment(), BaseModuleView {


    private lateinit var mMainContent: View

    private var mCategoryModule: CategoryModule? = null
    companion object {
        const val TAG = "NewHomeFragment"
    }

    private var mNewHomeFragmentSniperEventBinder: `NewHomeFragment$$EventBinder`? = null

    private var mPrileTraNotifyView: View? = null

    /**
     * The list is appended in initViews and cleared in onDestroyView, so a recreated view starts
     * with only the new modules.
     */
    internal var mBaseModules: MutableList<BaseModule>? = ArrayList()

    internal lateinit var mRefreshLayout: FixedSwipeRefreshLayout

    private var mStubAdArea: ViewStub? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_new_home
    }

    override fun initViews() {
        MLog.debug(TAG, "initViews");
        mRefreshLayout = mRootView.findViewById<FixedSwipeRefreshLayout>(R.id.swipe_layout)
        mMainContent = mRootView.findViewById<CoordinatorLayout>(R.id.main_content)
        mRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {

                MLog.debug(TAG, "111 --- mRefreshLayout isRefreshing " + mRefreshLayout.isRefreshing());

                mBaseModules?.let {
                    // The spinner is hidden after a fixed 1000 ms delay. This happens whether or
                    // not the modules have finished loading.
                    for (presenter in mBaseModules!!) {
                        presenter.refreshData()
                    }
                }

                //延迟1s钟后隐藏下拉刷新的loading条
                mRefreshLayout.postDelayed(object : Runnable {
                    override fun run() {
                        mRefreshLayout.setRefreshing(false)
                        MLog.debug(TAG, "mRefreshLayout isRefreshing " + mRefreshLayout.isRefreshing())
                    }
                }, 1000)

            }

        })

        mStubAdArea = mRootView.findViewById(R.id.stub_ad_area);

        val bannerModule = BannerModule(mRootView, mActivity as Activity)

        mCategoryModule = CategoryModule(mRootView, this)

        // Touch events reaching the refresh layout are also handed to the category module.
        mRefreshLayout.setProxyDispatchTouchEventListener(object : FixedSwipeRefreshLayout.ProxyDispatchTouchEventListener {
            override fun dispatchTouchEvent(ev: MotionEvent) {
                mCategoryModule?.proxyDispatchTouchEvent(ev)
            }
        })

        val weekRankModule = WeekRankModule(mRootView)

        val recommendModule = RecommendModule(mRootView)

        mBaseModules?.add(bannerModule)
        mCategoryModule?.let {
            // The category module is kept in its own field as well, so onLoginSuccess and
            // scrollToTop can reach it directly.
            mBaseModules?.add(it)
        }
        mBaseModules?.add(weekRankModule)
        mBaseModules?.add(recommendModule)

        MLog.debug("CategoryPresenter", "refresh from init");
        mBaseModules?.let {
            for (presenter in mBaseModules!!) {
                presenter.initView()
                presenter.refreshData()
            }
        }

        // The subscribed-living count is queried only for a logged-in user, both here and in
        // queryAll.
        if (LoginApi.isUserLogin) {
            GlobalAppManager.getModel(MainModel::class.java).querySubscribeLivingCount()
        }

        // 青少年模式提示区域
        mPrileTraNotifyView = mRootView.findViewById(R.id.young_mode_notify);
        val jumpView = mPrileTraNotifyView?.findViewById<View?>(R.id.tv_jump_to_teenager_mode_page);
        if (jumpView != null) {
            jumpView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The navigation argument is passed through unchanged.
                    YoungPassWordSettingActivity.navigationFrom(context!!, 3)
                }
            });
        }
        // Called last because it reads mRefreshLayout, mMainContent and mPrileTraNotifyView, which
        // are assigned above.
        showOrHidePrileTraNotify()
    }

    override fun onResume() {
        super.onResume()

        mBaseModules?.let {
            for (presenter in mBaseModules!!) {
                presenter.onResumeView()
            }
        }

        if (LoginApi.isUserLogin) {
            // Ad configuration and the app-channel logic run on every resume, but only for a
            // logged-in user. The ad check runs only if the stub was found.
            mStubAdArea?.let {
                CommonAdLogic.getInstance().checkAdConfigLogic(isDetached, it)
            }
            CommonAdLogic.getInstance().runGuildAppChannelLogic()
        }

        StatisticsLogic.getInstance().reportEvent("v2_1_HotTopic_Pager")
    }


    override fun onPause() {
        super.onPause()

        mBaseModules?.let {
            for (presenter in mBaseModules!!) {
                presenter.onStopView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //释放
        mBaseModules?.let {
            for (presenter in mBaseModules!!) {
                presenter.release()
            }
            // Release runs before clear, so every module from this view is released exactly once.
            it.clear()
        }
        mNewHomeFragmentSniperEventBinder?.unBindEvent()
    }

    /**
     * Re-runs refreshData on every module, like pull-to-refresh but without the spinner handling.
     */
    fun queryAll() {
        mBaseModules?.let {
            for (presenter in mBaseModules!!) {
                MLog.debug("CategoryPresenter", "refresh from queryAll");
                presenter.refreshData()
            }
        }


        if (LoginApi.isUserLogin) {
            GlobalAppManager.getModel(MainModel::class.java).querySubscribeLivingCount()
        }
    }

    @BusEvent(scheduler = 2)
    fun onAppProtectModelChanged(event: AppProtect_Model_Changed_Event?) {//青少年模式更改后
        MLog.info(TAG, "onAppProtectModelChanged called");
        // This depends on initViews having already assigned the lateinit views.
        showOrHidePrileTraNotify()
    }
    private fun showOrHidePrileTraNotify() {
        MLog.info(TAG, "showOrHidePrileTraNotify called");
        // Only the value 1 enables the mode: refresh is disabled, the main content is hidden and
        // the notice is shown. Any other value reverses all three.
        val isEnable = 1 == GlobalAppManager.getProtectModel()
        mRefreshLayout.setEnabled(!isEnable)
        mMainContent.setVisibility(if (isEnable) View.GONE else View.VISIBLE)
        mPrileTraNotifyView?.setVisibility(if (isEnable) View.VISIBLE else View.GONE)
    }

    fun onLoginSuccess() {
        mCategoryModule?.onLoginSuccess()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder is created once per fragment instance and bound on each view creation. Its
        // own compareAndSet guard decides whether it registers again.
        if (mNewHomeFragmentSniperEventBinder == null) {
            mNewHomeFragmentSniperEventBinder = `NewHomeFragment$$EventBinder`()
        }
        mNewHomeFragmentSniperEventBinder!!.bindEvent(this);
        super.onViewCreated(view, savedInstanceState)
    }

    fun scrollToTop() {
        mCategoryModule?.scrollToTop()
    }
}
