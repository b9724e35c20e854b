/*
 * Passes a url and a typed callback to getAsync on the shared OkHttpUtil instance. The four
 * methods differ only in the callback's generic type, which sets the Result4New payload the caller
 * expects: hot searches, search results, anchors or lives.
 */
package com.duowan.cydemex.search

import com.duowan.cydemex.common.httputil.OkHttpUtil
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.main.data.Result4New
import com.duowan.cydemex.search.entity.BatchGetAnchorData
import com.duowan.cydemex.search.entity.BatchGetLiveData
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.search.entity.HotSearchData

class SearchApi {

    /**
     * Called without an instance; the url must already hold any query parameters, since none are
     * added here.
     */
    companion object {
        fun getHotSearch(url: String, response:  ResponseCallBack<Result4New<HotSearchData>>) {
            OkHttpUtil.getInstance().getAsync(url, response)
        }

        fun doSearch(url: String, response:  ResponseCallBack<Result4New<DoSearchData>>) {
            OkHttpUtil.getInstance().getAsync(url, response)
        }

        fun batchGetAnchors(url: String, response:  ResponseCallBack<Result4New<BatchGetAnchorData>>) {
            OkHttpUtil.getInstance().getAsync(url, response)
        }

        fun batchGetLives(url: String, response:  ResponseCallBack<Result4New<BatchGetLiveData>>) {
            OkHttpUtil.getInstance().getAsync(url, response)
        }
    }
}
