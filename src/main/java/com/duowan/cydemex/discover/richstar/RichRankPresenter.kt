/*
 * Fetches fortune rank data over HTTP and reports the outcome to RichRankView. queryRichRankData
 * builds the FTS URL with a type parameter, logs it and passes a callback to DiscoverApi. A
 * transport failure calls onQueryFail, and a null result calls onQueryRichRankDataFail. A non-null
 * result passes its possibly null data to onQueryRichRankDataSuccess. Every callback goes through
 * mPresenterView?, so nothing reaches the view while that reference is null.
 */
package com.duowan.cydemex.discover.richstar

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.DiscoverApi
import com.duowan.cydemex.main.data.Result4New

import okhttp3.Call

class RichRankPresenter(presenterView: RichRankView) : BasePresenter<RichRankView>(presenterView) {

    fun queryRichRankData(week: Int) {
        var params: MutableMap<String, String> = mutableMapOf()
        // The week value is sent as the type parameter, so 0 gives type=0.
        params.put("type", "$week")
        var url: String = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/discovery_fortune_billboard", params)
        MLog.info("RichRankPresenter", "queryRichRankData" + ":" + url)
        DiscoverApi.queryRichRankData(url, object : ResponseCallBack<Result4New<RichRankData>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error("RichRankPresenter", "query rich rank data error ${e?.message}")
                mPresenterView?.apply { onQueryFail() }
            }

            override fun onSucceeded(call: Call?, result: Result4New<RichRankData>?) {
                result?.let {
                    MLog.info("RichRankPresenter", "query rich rank data success ${result.data?.list?.size}")
                    mPresenterView?.apply { onQueryRichRankDataSuccess(week, it.data) }
                } ?: apply {
                    MLog.error("RichRankPresenter", "query rich rank data success but result is null")
                    mPresenterView?.apply { onQueryRichRankDataFail(week) }
                }
            }

        })
    }


}
