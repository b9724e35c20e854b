/*
 * Stateless helpers for the discover page's four HTTP GET queries. Each one passes the caller's
 * URL and typed callback to the shared OkHttpUtil instance and returns at once; results arrive
 * later through the callback.
 */
package com.duowan.cydemex.discover

import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.discover.block.BlockDetailsData
import com.duowan.cydemex.discover.block.DiscoverBlockData
import com.duowan.cydemex.discover.nobility.NobilityEntry
import com.duowan.cydemex.discover.richstar.RichRankData
import com.duowan.cydemex.main.data.Result4New

/**
 * 发现首页的接口
 */
class DiscoverApi {
    /**
     * Kept in a companion object so callers use DiscoverApi.queryXxx without creating an instance.
     */
    companion object {
        /**
         * 查询发现卡片列表
         */
        fun queryBlockList(url: String, responseCallBack: ResponseCallBack<Result4New<List<DiscoverBlockData>>>) {
            val okHttpUtil = OkHttpUtil.getInstance()
            // Unlike the other three queries, this one goes through getAsyncAndSaveCache and asks
            // for the callback on OkHttpUtil.PostThread.UI_THREAD.
            okHttpUtil.getAsyncAndSaveCache(
                    url,
                    OkHttpUtil.PostThread.UI_THREAD,
                    responseCallBack
            )
        }

        /**
         * 查询发现卡片详情
         */
        fun queryBlockDetails(url: String, responseCallBack: ResponseCallBack<Result4New<BlockDetailsData>>) {
            val okHttpUtil = OkHttpUtil.getInstance()
            // Uses plain getAsync with no thread argument, as the nobility and rich-rank queries
            // below also do.
            okHttpUtil.getAsync(
                    url,
                    responseCallBack
            )
        }

        /**
         * 查询贵族信息列表
         */
        fun queryNobilityDataList(url: String, responseCallBack: ResponseCallBack<NobilityEntry>) {
            val okHttpUtil = OkHttpUtil.getInstance()
            okHttpUtil.getAsync(
                    url,
                    responseCallBack
            )
        }

        /**
         * 查询财富榜
         */
        fun queryRichRankData(url: String, responseCallBack: ResponseCallBack<Result4New<RichRankData>>) {
            val okHttpUtil = OkHttpUtil.getInstance()
            okHttpUtil.getAsync(
                    url,
                    responseCallBack
            )
        }
    }
}
