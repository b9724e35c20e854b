/*
 * Wraps home-page HTTP GET requests on the OkHttpUtil singleton, one static method per endpoint.
 * Callers supply the full URL and a callback typed to the expected Result4New payload. All methods
 * except queryRecommendList ask for the callback on the UI thread. The category list, week rank
 * and week rank V2 queries go through the variant that also saves a cache.
 */
package com.duowan.cydemex.home

import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.discover.draredex.DrareDexEntryV2
import com.duowan.cydemex.home.banner.Banner
import com.duowan.cydemex.home.category.data.CategoryData
import com.duowan.cydemex.home.category.data.TabEntry
import com.duowan.cydemex.home.recommend.RecommendData
import com.duowan.cydemex.main.data.Result4New

class HomeApi {

    companion object {

        //轮播
        fun queryBanner(url: String, response: ResponseCallBack<Result4New<MutableList<Banner>>>) {
            // The result is delivered on the UI thread, so the callback may touch views directly.
            OkHttpUtil.getInstance().getAsync(url, OkHttpUtil.PostThread.UI_THREAD, response)
        }

        /**
         * 分类列表
         */
        fun queryCategoryList(url: String, response: ResponseCallBack<Result4New<List<TabEntry>>>) {
            // Same as a plain UI-thread GET, except the response is also passed to OkHttpUtil's
            // cache-saving path.
            OkHttpUtil.getInstance().getAsyncAndSaveCache(url, OkHttpUtil.PostThread.UI_THREAD, response)
        }

        /**
         * 查询各个Tab分类的第一页的card
         */
        fun queryDataByCategoryId(url: String, response: ResponseCallBack<Result4New<CategoryData>>) {
            OkHttpUtil.getInstance().getAsync(url, OkHttpUtil.PostThread.UI_THREAD, response)
        }

        /**
         * 获取周星数据
         */
        fun queryWeekRankData(url: String, response: ResponseCallBack<Result4New<DrareDexEntry>>) {
            OkHttpUtil.getInstance().getAsyncAndSaveCache(url, OkHttpUtil.PostThread.UI_THREAD, response)
        }

        /**
         * 获取周星数据V2
         */

        fun queryWeekRankDataV2(url: String, response: ResponseCallBack<Result4New<DrareDexEntryV2>>) {
            OkHttpUtil.getInstance().getAsyncAndSaveCache(url, OkHttpUtil.PostThread.UI_THREAD, response)
        }

        //获取Hot Tab 推荐更多列表
        fun queryHotTabMoreRecommendList(url: String, response: ResponseCallBack<Result4New<CategoryData>>) {

            OkHttpUtil.getInstance().getAsync(url, OkHttpUtil.PostThread.UI_THREAD, response)

        }

        /**
         * 查询各个Tab分类的首页的card
         */
        fun queryRecommendList(url: String, response: ResponseCallBack<Result4New<RecommendData>>): Unit {

            // This is the only method here that uses the overload without a PostThread argument,
            // so the callback's thread is whatever that overload chooses.
            OkHttpUtil.getInstance().getAsync(url, response)

        }
    }
}
