/*
 * Fetches the details of one block. queryBlockDetails sends the block id as the lotteryId
 * parameter to the FTS host through DiscoverApi, then reports back to the attached view through
 * onQuerySuccess or onQueryFail.
 */
package com.duowan.cydemex.discover.block

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.DiscoverApi
import com.duowan.cydemex.main.data.Result4New
import okhttp3.Call

class BlockDetailsPresenter(presenterView: BlockDetailsView) : BasePresenter<BlockDetailsView>(presenterView) {

    fun queryBlockDetails(blockId: Int) {
        val params = LinkedHashMap<String, String>()
        params["lotteryId"] = blockId.toString()
        // The id is sent as a string under the lotteryId key, so block 7 adds lotteryId=7 to the
        // channel-list path.
        val url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/lottery_channel_list", params)
        MLog.info("BlockDetailsPresenter", "queryBlockDetails url:$url")
        DiscoverApi.queryBlockDetails(url, object : ResponseCallBack<Result4New<BlockDetailsData>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error("BlockDetailsPresenter", "queryBlockDetails error:", e?.localizedMessage)
                mPresenterView?.onQueryFail()
            }

            override fun onSucceeded(call: Call?, result: Result4New<BlockDetailsData>?) {
                // A non-null result counts as success even when its data is null, and the view
                // then gets null. The elvis branch runs when result is null, and also when the
                // view is gone, because the let block then yields null.
                result?.let {
                    MLog.info("BlockDetailsPresenter", "queryBlockDetatils success")
                    mPresenterView?.onQuerySuccess(result.data)
                } ?: let {
                    MLog.info("BlockDetailsPresenter", "queryBlockDetails sucess but error ${result?.code}")
                    mPresenterView?.onQueryFail()
                }
            }

        })
    }
}
