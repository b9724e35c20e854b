/*
 * Builds the lottery_category_list URL on the FTS host and requests it through DiscoverApi,
 * relaying the outcome to the attached view. The mFrom flag is passed through unchanged, so the
 * view can tell a user-initiated refresh from a timed one. A null response and a network failure
 * are both reported as failures.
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

internal class DiscoverBlockPresenter(presenterView: DiscoverBlockView) :
        BasePresenter<DiscoverBlockView>(presenterView) {

    /**
     * 请求获取所有的盲盒商品分类列表
     */
    fun queryBlockList(mFrom: Boolean) {

        var url =
                UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/lottery_category_list", null)

        MLog.info(TAG_DiscoverBlockPresenter, "queryBlockList url:$url")

        DiscoverApi.queryBlockList(url, object : ResponseCallBack<Result4New<List<DiscoverBlockData>>>() {
            override fun onSucceeded(call: Call?, result: Result4New<List<DiscoverBlockData>>?) {

                // Any non-null result counts as success, even when its data is null; the view then
                // receives a null list.
                result?.let {
                    MLog.info(TAG_DiscoverBlockPresenter, "queryBlockList success")
                    // The safe call drops the result when no view is attached.
                    mPresenterView?.onQueryBlockListSuccess(mFrom, it.data)
                } ?: run {
                    MLog.info(TAG_DiscoverBlockPresenter, "queryBlockList success but error")
                    mPresenterView?.onQueryBlockListFailed(mFrom)
                }
            }

            // Network or parsing errors end up here; the view gets the same failure callback as
            // for a null result.
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_DiscoverBlockPresenter, "queryBlockList error:", e?.localizedMessage)
                mPresenterView?.onQueryBlockListFailed(mFrom)
            }
        })
    }
}
