/*
 * Builds a paged query URL for the recommendation list, sends it through HomeApi and passes the
 * outcome to the IRecommendView. A network failure and a null response both end in onQueryFail.
 * Otherwise the response's data goes to onRecommendResult. Each callback calls the view through a
 * nullable reference, so nothing is delivered while it is null.
 */
package com.duowan.cydemex.home.recommend

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.home.HomeApi
import com.duowan.cydemex.main.data.Result4New

import okhttp3.Call

const val TAG = "RecommendPresenter"

class RecommendPresenter(presenterView: IRecommendView) : BasePresenter<IRecommendView>(presenterView) {
    fun queryRecommendData(pageIndex: Int, pageSize: Int){
        // Page index and size travel as string query parameters named pageindex and pagesize.
        val map = HashMap<String, String>()
        map.put("pageindex", pageIndex.toString())
        map.put("pagesize", pageSize.toString())
        val url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/lovely_beginner_list", map)
        MLog.info(TAG, "queryRecommendData: ${url}")

        HomeApi.queryRecommendList(url, object : ResponseCallBack< Result4New <RecommendData>>(){
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG, "query recommend data error ", e?.localizedMessage)
                mPresenterView?.onQueryFail()
            }

            override fun onSucceeded(call: Call?, result: Result4New <RecommendData>?) {
                MLog.info(TAG, "query recommend data success")
                result?.let {
                    // The data can still be null here, and the activity then shows its empty view
                    // rather than the fail view.
                    mPresenterView?.onRecommendResult(it.data)
                }?:let {
                    mPresenterView?.onQueryFail()
                    MLog.info(TAG, "query recommend data success but value is null")
                }
            }

        })
    }
}
