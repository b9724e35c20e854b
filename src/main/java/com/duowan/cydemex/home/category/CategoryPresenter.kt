/*
 * Fetches home category data over HTTP and republishes it on the RxBus. It also keeps the latest
 * results so they can be posted again later. queryCategoryList reports the tab list straight to
 * the attached view. queryDataByCategoryId and queryHotTabMoreRecommendData cache their payloads
 * with a receive time and post result events, with a null payload on failure. A
 * CheckCategoryDataEvent posts the cached data again for its tab, and a
 * CheckComeAcrossRandomPortraitEvent rebuilds the portrait URL list from the hot recommendation
 * cache. Bus handlers are bound in attachView and unbound in onDetachView.
 */
package com.duowan.cydemex.home.category

import com.duowan.cydemex.common.BasePresenter
import com.duowan.cydemex.common.http.HostEnum
import com.duowan.cydemex.common.http.UrlProvider
import com.duowan.cydemex.common.httputil.ResponseCallBack
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.discover.comeacross.CheckComeAcrossRandomPortraitEvent
import com.duowan.cydemex.discover.comeacross.ComeAcrossRandomPortraitEvent
import com.duowan.cydemex.home.HomeApi
import com.duowan.cydemex.home.category.data.CategoryData
import com.duowan.cydemex.home.category.data.TabEntry
import com.duowan.yylove.home.category.event.CategoryHotTabMoreRecoment_EventArgs
import com.duowan.yylove.home.category.event.CheckCategoryDataEvent
import com.duowan.yylove.home.category.event.DiscoverCallback_OnDiscoverContentResult_EventArgs
import com.duowan.cydemex.main.data.Result4New
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.RxBus
import okhttp3.Call

class CategoryPresenter(presenterView: CategoryView) : BasePresenter<CategoryView>(presenterView), EventCompat {

    /**
     * Created on the first bind and kept afterwards; onEventUnBind does not clear it.
     */
    private var mCategoryPresenterSniperEventBinder: EventBinder? = null

    // CategoryData returned by the remain_compere_list interface, also used by the come-across module
    private var mHotTabMoreRecommendData: CategoryData? = null
    // the mHotTabMoreRecommendData receive timestamp
    private var mHotTabMoreRecommentRevDataTime: Long = 0

    // local variant: mCategoryRevResultTimeMap and mCategoryRevDataMap to store CategoryId & CategoryData returned by query mobile_home_label interface
    private var mCategoryRevResultTimeMap: MutableMap<Int,Long> = LinkedHashMap()
    /**
     * Both maps are keyed by tab id, so a repeated query for the same tab overwrites the earlier
     * entry rather than adding one.
     */
    private var mCategoryRevDataMap: MutableMap<Int,CategoryData> = LinkedHashMap()

    override fun attachView(presenterView: CategoryView?) {
        super.attachView(presenterView)
        // Subscribes to the bus events on each attach, after the base class has stored the view.
        onEventBind()
    }

    override fun onDetachView() {
        super.onDetachView()
        onEventUnBind()
    }

    /**
     * 查询顶部热门栏的每一项tab item是展示数据
     */
    fun queryCategoryList() {
        val url = UrlProvider.generateUrl(HostEnum.FTS,
                "app_cydemex/mobile_home_label_list",
                null)
        MLog.info(TAG_CategoryPresenter, "queryCategoryList url: $url")
        HomeApi.queryCategoryList(url, object : ResponseCallBack<Result4New<List<TabEntry>>>() {

            override fun onSucceeded(call: Call?, result: Result4New<List<TabEntry>>?) {
                // A null result is treated as failure, but a non-null result with null data still
                // goes to onQueryCategoryListSuccess.
                result?.let{
                    // todo: add error code check here
                    MLog.info(TAG_CategoryPresenter, "queryCategoryList success:" + result.data?.size)

                    mPresenterView?.onQueryCategoryListSuccess(result.data)
                }?:let{
                    // todo: add error code check here
                    MLog.info(TAG_CategoryPresenter, "queryCategoryList success but error")

                    mPresenterView?.onQueryCategoryListFailed()
                }
            }

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_CategoryPresenter, "queryCategoryList error ", e?.message)
                mPresenterView?.onQueryCategoryListFailed()
            }
        })
    }

    /**
     * 依据当前tab item的id来请求具体的标签分类数据
     */
    fun queryDataByCategoryId(tabId: Int, pageIndex: Int, pageSize: Int) {
        MLog.info(TAG_CategoryPresenter, "queryDataByCategoryId tabId: $tabId")
        val params = HashMap<String, String>()
        // Page index and size are sent as given, with no range check.
        params["id"] = tabId.toString()
        params["pageindex"] = pageIndex.toString()
        params["pagesize"] = pageSize.toString()
        val url = UrlProvider.generateUrl(HostEnum.FTS,
                "app_cydemex/mobile_home_label",
                params)

        MLog.info(TAG_CategoryPresenter, "queryDataByCategoryId :$url")

        HomeApi.queryDataByCategoryId(url, object: ResponseCallBack<Result4New<CategoryData>>() {
            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_CategoryPresenter, "queryDataByCategoryId error, ", e?.message)
                // On failure the tab still gets a result event, with null data.
                sendDisCoverContentResultEvent(tabId, null)
            }

            override fun onSucceeded(call: Call?, result: Result4New<CategoryData>?) {
                // todo: add error code check here
                // success case
                MLog.info(TAG_CategoryPresenter, "queryDataByCategoryId success:" + " " + result?.data?.list?.size)
                result?.let{
                    // Null data leaves any earlier cached data for this tab in place.
                    result.data?.let{ cateData ->
                        mCategoryRevDataMap.put(tabId, cateData)
                    }

                    // The time is stored for any non-null result, even with null data; a later
                    // check event then finds a time but may find no cached data and post nothing.
                    mCategoryRevResultTimeMap.put(tabId, System.currentTimeMillis())
                }

                // Posted in every success case, including a null result or null data.
                sendDisCoverContentResultEvent(tabId, result?.data)
            }
        })
    }
    /*
        get hot recommendation data from server and post it for the given tab item id
        ***/
    fun queryHotTabMoreRecommendData(tabId: Int) {
        val url = UrlProvider.generateUrl(HostEnum.FTS,
                "app_cydemex/remain_compere_list",
                null)
        MLog.info(TAG_CategoryPresenter, "queryHotTabMoreRecommendData tabId: $tabId, url:$url")

        HomeApi.queryHotTabMoreRecommendList(url, object: ResponseCallBack<Result4New<CategoryData>>(){

            override fun onFailure(request: Call?, e: Exception?) {
                MLog.error(TAG_CategoryPresenter, "queryHotTabMoreRecommendData error, ", e?.message)
                RxBus.getDefault().post(CategoryHotTabMoreRecoment_EventArgs(tabId, null))
            }

            override fun onSucceeded(call: Call?, result: Result4New<CategoryData>?) {
                // todo: add error code check here
                // success case
                MLog.info(TAG_CategoryPresenter, "queryHotTabMoreRecommendData success:" + " " + result?.data?.list?.size)
                result?.let{
                    // Unlike the per-tab cache, null data here replaces the previous hot
                    // recommendation data, so later replays and come-across events see none.
                    mHotTabMoreRecommentRevDataTime = System.currentTimeMillis()
                    mHotTabMoreRecommendData = result.data
                }

                RxBus.getDefault().post(CategoryHotTabMoreRecoment_EventArgs(tabId, result?.data))
                // Must run after the cache assignment above, because the URL list is built from
                // mHotTabMoreRecommendData.
                sendComeAcrossRandomEvent()
            }
        })
    }
    /**
     * 用于Category模块主页real time update and display category row logic
     */
    @BusEvent(scheduler = 2)
    fun onRevCheckCategoryDataEvent(eventArgs: CheckCategoryDataEvent) {
        // Example: data stored at time 1000 is posted again for an event with currentTime 1500. An
        // event with currentTime 1000 or earlier posts nothing.
        val currentTime = eventArgs.currentTime
        val tabId = eventArgs.tabId

        // handle CheckCategoryDataEvent for Category data request involved tab item
        mCategoryRevResultTimeMap[tabId]?.let{ time ->
            // try to handle category request part event
            if (time != 0L && time < currentTime) {
                mCategoryRevDataMap[tabId]?.let{ categoryData ->
                    sendDisCoverContentResultEvent(tabId, categoryData)
                }
            }

            //try to handle hot tab more recommendation part event
            if (mHotTabMoreRecommentRevDataTime != 0L && mHotTabMoreRecommentRevDataTime < currentTime) {
                // The single shared hot recommendation payload is posted under whichever tab id
                // the event carries.
                mHotTabMoreRecommendData?.let{ hotTabMoreData ->
                    RxBus.getDefault().post(CategoryHotTabMoreRecoment_EventArgs(tabId, hotTabMoreData))
                }
            }
        }
    }

    private fun sendDisCoverContentResultEvent(currentTabId : Int, data: CategoryData?) {

        // The format placeholders are filled by MLog.debug from the trailing arguments. The size
        // is null when there is no data or list.
        MLog.debug(TAG_CategoryPresenter, "sendDisCoverContentResultEvent " +
                "call width currentTabId = %d, CategoryData.size = %d", currentTabId, data?.list?.size)
        RxBus.getDefault().post(DiscoverCallback_OnDiscoverContentResult_EventArgs(currentTabId, data))
    }

    private fun sendComeAcrossRandomEvent() {
        var urlList: MutableList<String> = ArrayList<String>()
        // Yields an empty URL list when there is no cached hot data or its list is null. The event
        // is posted either way.
        if (null != mHotTabMoreRecommendData && null != mHotTabMoreRecommendData!!.list) {
            for (item in mHotTabMoreRecommendData!!.list!!) {
                urlList.add(item.url!!)
            }
        }
        val randomEvent = ComeAcrossRandomPortraitEvent(urlList)
        RxBus.getDefault().post(randomEvent)
    }


    /**
     * Lets other modules ask for the portrait URL list again without issuing a new network
     * request.
     */
    @BusEvent(scheduler = 2)
    fun onCheckComeAcrossRandomEvent(event: CheckComeAcrossRandomPortraitEvent) {
        sendComeAcrossRandomEvent()
    }

    override fun onEventBind() {
        // Lazy creation means repeated attach calls reuse one binder instance.
        if (null == mCategoryPresenterSniperEventBinder) {
            mCategoryPresenterSniperEventBinder = `CategoryPresenter$$EventBinder`()
        }
        mCategoryPresenterSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        // Does nothing if onEventBind was never called.
        if (null != mCategoryPresenterSniperEventBinder) {
            mCategoryPresenterSniperEventBinder!!.unBindEvent()
        }
    }
}

/**
 * Top-level so it can be used inside the anonymous callback objects without a companion object.
 */
private const val TAG_CategoryPresenter = "CategoryPresenter"
