/*
 * Requests the banner list from the FTS host through HomeApi and reports the outcome to the
 * BannerView. One shared runnable, mTimeOutRunnable, is the timeout path: checkNetworkValid posts
 * it with a delay of 100 when the network is unavailable, and both network callbacks remove it
 * before reporting. mPresenterView can be null, so every report goes through a null-safe call.
 */
package com.duowan.yylove.home.banner


import com.duowan.cydemex.home.banner.Banner
import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.home.HomeApi
import com.duowan.cydemex.main.data.Result4New
import com.duowan.cydemex.util.NetworkUtils
import okhttp3.Call

class BannerPresenter(presenterView: BannerView) : BasePresenter<BannerView>(presenterView) {
    fun queryBannerData() {
        if (checkNetworkValid()) {
            val url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/get_mobile_home_banners", null)
            HomeApi.queryBanner(url, object : ResponseCallBack<Result4New<MutableList<Banner>>>() {
                override fun onSucceeded(call: Call?, result: Result4New<MutableList<Banner>>?) {
                    // Drops any pending timeout runnable so it cannot report after a real result.
                    YYTaskExecutor.removeRunnableFromMainThread(mTimeOutRunnable)
                    // isShow becomes true only when the result is non-null and a view is attached;
                    // a null result with a view attached goes to onQueryFail.
                    var isShow = false
                    if (result != null) {
                        MLog.info(TAG_Banner, "querryBannerData success：" + result.data?.size)
                        mPresenterView?.let {
                            // result.data may itself be null, which the module handles by hiding
                            // the header.
                            it.onQuerySucceed(result.data)
                            isShow = true
                        }
                    }

                    if (!isShow) {
                        mPresenterView?.onQueryFail()
                        MLog.error(TAG_Banner, "querryBannerData success but isSuccess is false")
                    }
                }

                // A transport error also clears the timeout runnable and reports failure.
                override fun onFailure(request: Call?, e: Exception?) {
                    MLog.error(TAG_Banner, "queryBannerData error ", e?.localizedMessage)
                    YYTaskExecutor.removeRunnableFromMainThread(mTimeOutRunnable)
                    mPresenterView?.onQueryFail()
                }
            })
        } else {
            // No request is sent; the runnable posted by checkNetworkValid reports onQueryTimout
            // instead.
            MLog.error(TAG_Banner, "queryBannerData error because has not network")
        }
    }

    private fun checkNetworkValid(): Boolean {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            YYTaskExecutor.postToMainThread(mTimeOutRunnable, 100)
            return false
        }
        return true
    }

    /**
     * Initialized at construction, before any query runs; the same instance is posted and removed
     * so the removal targets what was posted.
     */
    private val mTimeOutRunnable = object : Runnable {
        override fun run() {
            mPresenterView?.onQueryTimout()
        }
    }
}
