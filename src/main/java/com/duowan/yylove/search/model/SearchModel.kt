/*
 * Holds search state for the logged-in account and runs the search requests, reporting each
 * outcome by posting an event on RxBus rather than returning it. Search history lives in a bounded
 * in-memory queue mirrored to a per-uid preference store; it is loaded on first read, rewritten in
 * full on each save, and swapped when a different uid logs in. doSearch stores the keyword only
 * after a successful, non-blank search, and the two paged batch calls reuse that keyword, so they
 * do nothing until such a search has succeeded.
 */
package com.duowan.yylove.search.model

import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.main.data.Result4New
import com.duowan.cydemex.search.SearchApi
import com.duowan.cydemex.search.entity.BatchGetAnchorData
import com.duowan.cydemex.search.entity.BatchGetLiveData
import com.duowan.cydemex.search.entity.DoSearchData
import com.duowan.cydemex.search.entity.HotSearchData
import com.duowan.cydemex.search.event.Search_OnBatchGetAnchor_Event
import com.duowan.cydemex.search.event.Search_OnBatchGetLive_Event
import com.duowan.cydemex.search.event.Search_OnDoSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnGetHotSearchResult_Event
import com.duowan.cydemex.search.event.Search_OnGetLocalSearchResult_Event
import com.duowan.yylove.search.pref.HisSearchPref
import com.duowan.yylove.search.queue.LimitQueue
import com.duowan.cydemex.util.StringUtils
import com.duowan.cydemex.widget.tagview.Tag
import com.duowan.cydemex.widget.tagview.TagRecommend
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.mobile.RxBus
import okhttp3.Call

class SearchModel private constructor() {

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the single instance is built once even if
         * threads race on the first access to instance.
         */
        private val singleton: SearchModel by lazy {
            SearchModel()
        }
        @JvmStatic
        val instance: SearchModel
            get() = singleton
        //最大历史搜索个数
        const val MAX_HIS_SEARCH_NUM = 10

        const val TAG = "SearchModel"
    }

    var mIsShowHistory: Boolean = false

    var mIsShowHot: Boolean = false
    //缓存最大为个数为10个
    private val mHisKeys = LimitQueue<String>(MAX_HIS_SEARCH_NUM)
    //当前账号
    private var mCurrentUid : Long = -1
    //当前关键字
    private var mCurrentKeyword: String = ""
    //历史纪录
    var mHistoryList: ArrayList<Tag> = arrayListOf()

    var mHotSearchData: HotSearchData? = null

    var mDoSearchDataCache: DoSearchData? = null

    var mHotKeyList: ArrayList<TagRecommend> = arrayListOf()

    private var mHisSearchPref: HisSearchPref

    /**
     * The history store is chosen by the uid at construction, so history belongs to whichever
     * account was logged in then.
     */
    init {
        mCurrentUid = LoginApi.uid
        mHisSearchPref = HisSearchPref.instance(mCurrentUid)
    }

    /**
     * 账号切换后，清空缓存数据
     *
     */
    fun onLoginSuccess(uid: Long) {
        // A login with the same uid keeps the cached history; only a different uid drops it and
        // switches to that uid's store.
        if (mCurrentUid != uid) {
            mCurrentUid = uid
            //清空
            mHisKeys.clear()
            mHistoryList.clear()
            //切换存储
            mHisSearchPref = HisSearchPref.instance(uid)
        }
    }

    /**
     * 获取本地搜索历史纪录
     *
     */
    fun getLocalSearchHistory() {
        // The store is read only when the queue is empty, so later calls reuse memory; after a
        // clear it re-reads the cleared store.
        if (mHisKeys.isEmpty()) {
            val array = mHisSearchPref.loadArray()
            mHisKeys.addAll(array)
        }
        mIsShowHistory = mHisKeys.size > 0
        // No event is posted when there is no history, so listeners only hear about non-empty
        // results here.
        if (mIsShowHistory) {
            val list : MutableList<Tag> = mutableListOf<Tag>()
            for (item : String? in mHisKeys) {
                list.add(Tag(item))
            }
            if (list.isNotEmpty()) {
                // saveLocalSearchHistory offers new keys at the tail, so reversing shows the
                // newest first: saved a, b, c displays as c, b, a.
                list.reverse()
            }
            mHistoryList.clear()
            mHistoryList.addAll(list)
            RxBus.getDefault().post(Search_OnGetLocalSearchResult_Event())
        }
    }

    /**
     * 保存搜索历史纪录
     *
     */
    fun saveLocalSearchHistory(key : String?) {
        // Null or empty keys are never stored.
        if (key.isNullOrEmpty()) {
            return
        }
        // Removing before offering moves a repeated key to the newest end instead of duplicating
        // it: [a, b, c] plus a becomes [b, c, a].
        if (mHisKeys.contains(key)) {
            mHisKeys.remove(key)
        }
        mHisKeys.offer(key)

        // The whole queue is persisted on each save; mHistoryList is not rebuilt here and stays
        // stale until getLocalSearchHistory runs again.
        val array : ArrayList<String> = arrayListOf()
        array.addAll(mHisKeys)
        mHisSearchPref.saveArray(array)
    }

    /**
     *
     * 清除搜索历史
     */
    fun clearLocalSearchHistory() {
        mHisSearchPref.clear()
        mHisKeys.clear()
        mHistoryList.clear()

        // The event is posted even though nothing loaded, so listeners can show the now-empty
        // history.
        mIsShowHistory = false
        RxBus.getDefault().post(Search_OnGetLocalSearchResult_Event())
    }

    /**
     * 获取热门搜索关键字
     *
     */
    fun getHotSearch() {
        // Cleared before the request so stale data is not kept while it is in flight.
        mHotSearchData = null

        var hotSearchUrl = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/mobile_hot_search", null)
        SearchApi.getHotSearch(hotSearchUrl, object : ResponseCallBack<Result4New<HotSearchData>>() {
            override fun onSucceeded(call: Call?, result: Result4New<HotSearchData>?) {
                if (result != null && result.code == 0) {
                    mHotKeyList.clear()
                    val hotListBean = result.data?.list
                    if (hotListBean != null && hotListBean.isNotEmpty()) {
                        // Entries whose weight is 9 are left out of the hot keyword list.
                        hotListBean.filter { it.weight != 9 }.forEach {
                            val tagRecommend = TagRecommend()
                            tagRecommend.name = it.msg
                            mHotKeyList.add(tagRecommend)
                        }
                        mIsShowHot = mHotKeyList.isNotEmpty()
                    } else {
                        mIsShowHot = false
                    }

                    // If the response has no data, the event falls back to mHotSearchData, which
                    // this call cleared at start; the field is assigned only after the post, so
                    // listeners reading it during the event still see the earlier value.
                    RxBus.getDefault().post(Search_OnGetHotSearchResult_Event(result.data?:mHotSearchData))
                    mHotSearchData = result.data
                } else {
                    // Error codes and network failures post no event, so listeners hear only about
                    // successful hot-search results.
                    MLog.info(TAG, "getHotSearch fail: ${result?.code}, message: ${result?.message}")
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.info(TAG, "getHotSearch fail: ${e?.message}")
            }
        })
    }

    /**
     * 搜索
     *
     */
    fun doSearch(keyword : String) {
        // Both failure paths post the event with null data, so listeners are told of every
        // outcome.
        mDoSearchDataCache = null

        var params = mutableMapOf<String, String>()
        params["keywords"] = keyword
        val doSearchUrl = UrlProvider.generateUrl(HostEnum.FTS,"app_cydemex/mobile_search", params)
        SearchApi.doSearch(doSearchUrl, object : ResponseCallBack<Result4New<DoSearchData>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.info(TAG, "getHotSearch fail: ${e?.message}")
                RxBus.getDefault().post(Search_OnDoSearchResult_Event(null))
            }

            override fun onSucceeded(call: Call?, result: Result4New<DoSearchData>?) {
                if (result != null && result.code == 0) {
                    RxBus.getDefault().post(Search_OnDoSearchResult_Event(result.data))
                    mDoSearchDataCache = result.data
                    // The keyword is kept only on success, so a failed search leaves the previous
                    // keyword in use for the batch calls.
                    if (!StringUtils.isBlank(keyword)) {
                        mCurrentKeyword = keyword
                    }
                } else {
                    MLog.info(TAG, "getHotSearch fail: ${result?.code}, message: ${result?.message}")
                    RxBus.getDefault().post(Search_OnDoSearchResult_Event(null))
                }
            }
        })
    }

    /**
     *
     *  批量获取主播信息
     */
    fun batchGetAnchor(page : Int) {
        if (StringUtils.isBlank(mCurrentKeyword)) {
            return
        }

        var params = mutableMapOf<String, String>()
        // The page number is echoed in the event, including on failure, so listeners can match
        // each response to its request.
        params["page"] = page.toString()
        params["keywords"] = mCurrentKeyword
        val batchGetAnchorUrl = UrlProvider.generateUrl(HostEnum.FTS,"app_cydemex/batch_matters", params)
        SearchApi.batchGetAnchors(batchGetAnchorUrl, object : ResponseCallBack<Result4New<BatchGetAnchorData>>() {
            override fun onSucceeded(call: Call?, result: Result4New<BatchGetAnchorData>?) {
                if (result != null && result.code == 0) {
                    RxBus.getDefault().post(Search_OnBatchGetAnchor_Event(page, result.data))
                } else {
                    MLog.info(TAG, "batchGetAnchors fail: ${result?.code}, message: ${result?.message}")
                    RxBus.getDefault().post(Search_OnBatchGetAnchor_Event(page, null))
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.info(TAG, "batchGetAnchors fail: ${e?.message}")
                RxBus.getDefault().post(Search_OnBatchGetAnchor_Event(page, null))
            }
        })
    }

    /**
     * 直播间信息列表
     *
     */
    fun batchGetLive(page: Int) {
        // Same guard as batchGetAnchor: no request and no event when no keyword has been recorded.
        if (StringUtils.isBlank(mCurrentKeyword)) {
            return
        }

        var params = mutableMapOf<String, String>()
        params["page"] = page.toString()
        params["keywords"] = mCurrentKeyword
        // Uses the keyword from the last successful search, not any keyword passed since, so
        // results follow the search the user last saw.
        val batchLiveUrl = UrlProvider.generateUrl(HostEnum.FTS,"app_cydemex/batch_lives", params)
        SearchApi.batchGetLives(batchLiveUrl, object : ResponseCallBack<Result4New<BatchGetLiveData>>() {
            override fun onSucceeded(call: Call?, result: Result4New<BatchGetLiveData>?) {
                if (result != null && result.code == 0) {
                    RxBus.getDefault().post(Search_OnBatchGetLive_Event(page, result.data))
                } else {
                    MLog.info(TAG, "batchGetLive fail: ${result?.code}, message: ${result?.message}")
                    RxBus.getDefault().post(Search_OnBatchGetLive_Event(page, null))
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.info(TAG, "batchGetLive fail: ${e?.message}")
                RxBus.getDefault().post(Search_OnBatchGetLive_Event(page, null))
            }
        })
    }
}
