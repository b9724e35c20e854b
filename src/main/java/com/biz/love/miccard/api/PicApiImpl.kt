/*
 * Fetches and caches picture lists for each game type and host uid from the recommendation
 * service. All entries live in one concurrent map keyed by the (gameType, uid) pair. The two
 * preload methods fill it in the background and discard their results. queryPicList returns a
 * cached list when one exists and otherwise sends the same single request and fills the map on
 * success. onRelease empties the map, and queryCache exposes it.
 */
package com.biz.love.miccard.api

import android.annotation.SuppressLint
import app.log.LogFacade
import app.net.HttpRequests
import com.biz.love.miccard.entity.BatchPhotoReq
import com.biz.love.miccard.entity.BatchPhotoRsp
import com.biz.love.miccard.entity.PhotoRsp
import com.biz.love.miccard.entity.PictureItem
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import io.reactivex.Observable
import tv.athena.util.JsonUtil
import java.util.concurrent.ConcurrentHashMap

class PicApiImpl : PictureQueryCache {
    companion object {
        const val TAG = "PicApiImpl"
    }
    /*
    存储之前查询过的大图。
    key = gameType和用户的UID，value=用户对应的大图列表
    */
    private val photoCache = ConcurrentHashMap<Pair<Int, Long>, List<PictureItem>>()

    /**
     * Both endpoints use the host from HttpRequests.ftsHost2; the single query sends GET
     * parameters and the batch query sends a JSON body.
     */
    private fun getPicturesUrl() = HttpRequests.ftsHost2 +
            "/recommend_data_base/get_game_mic_pictures"

    private fun getBatchPicturesUrl() = HttpRequests.ftsHost2 +
            "/recommend_data_base/batch_get_game_mic_pictures"

    override fun onRelease() {
        photoCache.clear()
    }

    override fun queryCache(): Map<Pair<Int, Long>, List<PictureItem>> {
        // Returns the live map rather than a copy, so callers see later preloads and the clearing
        // done by onRelease.
        return photoCache
    }

    /**
     * 分别给gameType+uid设置预加载
     */
    override fun preQueryPicList(gameType: Int, uid: Long) {
        val key = gameType to uid
        LogFacade.debug(TAG, "preQueryPicList gameType=$gameType compereUid=$uid")
        // The cache is filled only when a response arrives, so a second call made while the first
        // is still pending sends another request.
        if (photoCache.containsKey(key)) {
            //缓存命中，不处理。
            LogFacade.debug(TAG, "preQueryPicList 命中缓存了，不处理")
            return
        }

        LinkedHashMap<String, String>().let {
            it["gameType"] = gameType.toString()
            it["compereUid"] = uid.toString()
            HttpRequests.requestGet(getPicturesUrl(), it) { body ->
                JsonHelper.fromJson<PhotoRsp>(body, PhotoRsp::class.java)
            }.map { rsp ->
                LogFacade.debug(
                    TAG,
                    "queryPicList gameType=$gameType compereUid=$uid 返回${rsp}"
                )
                // Only a status of 0 with a non-empty list is cached; failures and empty results
                // leave the key absent, so the next call asks again.
                if (rsp.status == 0) {
                    val data = rsp.pictureList
                    if (data != null && data.isNotEmpty()) {
                        photoCache[key] = data
                    }
                }
                rsp.pictureList
            }
                .toObservable()
                .subscribe({
                    // The result is dropped because the request runs only to fill photoCache, and
                    // errors are only logged.
                    LogFacade.debug(TAG, "queryPicList subscribe")
                }, { e ->
                    LogFacade.debug(TAG, "queryPicList subscribe error->${e}")
                })
        }
    }


    //批量预加载gameType下多个uid的大图，已缓存的uid跳过。
    @SuppressLint("CheckResult")
    override fun preBatchQueryPicList(gameType: Int, compereUidList: List<Long>) {
        LogFacade.debug(TAG, "preBatchQueryPicList gameType=$gameType compereUidList=$compereUidList")
        // For example, gameType 3 with uids [10, 20], where (3, 10) is already cached, sends a
        // request for [20] only.
        var uids = mutableListOf<Long>()
        for (uid in compereUidList) {
            val key = gameType to uid
            if (photoCache.containsKey(key)) {
                //缓存命中，跳过该uid。
                LogFacade.debug(TAG, "preBatchQueryPicList uid=$uid ->命中缓存，不处理")
            } else {
                uids.add(uid)
            }
        }
        if (uids.isNotEmpty()) {
            // If serialization returns null, an empty body is posted.
            HttpRequests.requestPostJson(getBatchPicturesUrl(),JsonUtil.toJson(BatchPhotoReq(gameType, uids)).orEmpty(), {
                LogFacade.debug(TAG, "preBatchQueryPicList onSuccess=${gameType} str=${it}")
                JsonHelper.fromJson<BatchPhotoRsp>(it, BatchPhotoRsp::class.java)
            }).map {
                LogFacade.debug(TAG, "preBatchQueryPicList gameType=${gameType} 返回:${it}")
                if (it.status == 0) {
                    val batchData = it.pictureList
                    if (null != batchData) {
                        // Each response entry is stored under its own compere field, so requested
                        // uids that are missing from the response stay uncached.
                        batchData.forEach { item ->
                            val picItems = mutableListOf<PictureItem>()
                            // Each URL string becomes its own PictureItem. An entry whose picture
                            // field is null yields an empty list, and unlike the single query,
                            // that empty list is still cached, so later queryPicList calls for
                            // that uid return it without a request.
                            item.picture?.forEach { picUrl ->
                                picItems.add(PictureItem(picUrl))
                            }
                            photoCache[gameType to item.compere] = picItems
                        }
                    }
                }
                it.pictureList
            }.toObservable().subscribe({
                LogFacade.debug(TAG, "preBatchQueryPicList subscribe ok")
            }, {
                LogFacade.debug(TAG, "preBatchQueryPicList subscribe error->${it}")
            })
        } else {
            LogFacade.debug(TAG, "preBatchQueryPicList 待查询uid列表为空，不处理")
        }


    }

    //有缓存，就用缓存
    override fun queryPicList(gameType: Int, uid: Long): Observable<List<PictureItem>> {
        val key = gameType to uid
        LogFacade.debug(TAG, "queryPicList gameType=$gameType compereUid=$uid")
        val cached = photoCache[key]
        // A cached entry is returned through Observable.just with no network call; entries written
        // by the batch preload may be empty lists.
        return if (cached != null) {
            //缓存命中，直接返回缓存内容。
            LogFacade.debug(TAG, "queryPicList 找到缓存了")
            Observable.just(cached)
        } else {
            LinkedHashMap<String, String>().let {
                it["gameType"] = gameType.toString()
                it["compereUid"] = uid.toString()
                HttpRequests.requestGet(getPicturesUrl(), it) { body ->
                    JsonHelper.fromJson<PhotoRsp>(body, PhotoRsp::class.java)
                }.map { rsp ->
                    LogFacade.debug(
                        TAG,
                        "queryPicList gameType=$gameType compereUid=$uid 返回$rsp"
                    )
                    if (rsp.status == 0) {
                        val rstList = rsp.pictureList
                        if (rstList != null && rstList.isNotEmpty()) {
                            photoCache[key] = rstList
                        }
                    }
                    // The caller receives an empty list when the response carries none, even
                    // though nothing is cached in that case.
                    rsp.pictureList ?: mutableListOf()
                }.toObservable()
            }
        }
    }

}
