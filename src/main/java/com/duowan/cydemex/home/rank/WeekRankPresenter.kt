/*
 * Builds week-star billboard request URLs on the FTS host and reports each response to a
 * WeekRankView. Each query method fills a string map of query arguments, has UrlProvider build the
 * full URL, and passes it to HomeApi with an anonymous ResponseCallBack. That callback answers the
 * view with the same week the query was called with, so the view can match replies to requests.
 * The first variant sends uid, week and showday and parses DrareDexEntry. The second sends only
 * week, parses DrareDexEntryV2 and reports through its own V2 view callbacks.
 */
package com.duowan.cydemex.home.rank

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.draredex.DrareDexEntry
import com.duowan.cydemex.discover.draredex.DrareDexEntryV2
import com.duowan.cydemex.home.HomeApi
import com.duowan.cydemex.main.data.Result4New
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import okhttp3.Call

class WeekRankPresenter(presenterView: WeekRankView) : BasePresenter<WeekRankView>(presenterView) {

    fun queryWeekRankData(week: Int, showday: Int) {
        val args = HashMap<String, String>()
        args.put("uid", LoginApi.uid.toString())
        args.put("week", week.toString())
        args.put("showday", showday.toString())
        val weekRankUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/get_week_star_billboard", args)
        MLog.info(TAG_WEEK_RANK, "queryWeekRankData:$weekRankUrl")
        HomeApi.queryWeekRankData(weekRankUrl, object: ResponseCallBack<Result4New<DrareDexEntry>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_WEEK_RANK, "query week rank data error ${e?.message}")
                // The safe call drops the result if mPresenterView is null.
                mPresenterView?.onQueryWeekRankDataFail(week)
            }

            override fun onSucceeded(call: Call?, result: Result4New<DrareDexEntry>?) {
                // Only a null parsed result counts as failure. A non-null result passes
                // result.data on even when that data is null, since the view takes a nullable
                // entry.
                result?.let {
                    MLog.info(TAG_WEEK_RANK, "query week rank data success,")
                    mPresenterView?.onQueryWeekRankDataSuccess(week, result.data)
                } ?: let {
                    MLog.error(TAG_WEEK_RANK, "query week rank data succeed but error")
                    mPresenterView?.onQueryWeekRankDataFail(week)
                }
            }
        })
    }

    fun queryWeekRankDataV2(week: Int) {
        val args = HashMap<String, String>()
        args.put("week", week.toString())
        // Unlike the first variant, no uid or showday is sent.
        val weekRankUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/get_week_star_billboard_v2", args)
        HomeApi.queryWeekRankDataV2(weekRankUrl, object: ResponseCallBack<Result4New<DrareDexEntryV2>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_WEEK_RANK, "queryWeekRankDataV2 query week rank data error ${e?.message}")
                mPresenterView?.onQueryWeekRankDataFailV2(week)
            }

            override fun onSucceeded(call: Call?, result: Result4New<DrareDexEntryV2>?) {
                result?.let {
                    MLog.info(TAG_WEEK_RANK, "queryWeekRankDataV2 query week rank data success,")
                    mPresenterView?.onQueryWeekRankDataSuccessV2(week, result.data)
                } ?: let {
                    MLog.error(TAG_WEEK_RANK, "queryWeekRankDataV2 query week rank data succeed but error")
                    mPresenterView?.onQueryWeekRankDataFailV2(week)
                }
            }
        })
    }


}
