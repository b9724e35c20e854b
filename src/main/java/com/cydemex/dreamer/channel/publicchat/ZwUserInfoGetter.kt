/*
 * Looks up user info for a list of uids through UserInfoCacheApi's cache-first batch call and
 * passes the result to a callback as a map keyed by uid, along with the caller's own key. The work
 * runs on the io scheduler and the callback runs on the Android main thread. The request fails
 * after 15 seconds, and on any error or timeout the callback gets an empty map.
 */
package com.cydemex.dreamer.channel.publicchat

import userinfo.UserInfoCacheApi

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.bean.ZyUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

object ZwUserInfoGetter {
    /**
     * 批量获取用户信息：优先读取缓存
     * @param key 标识，回调时原样返回
     * @param uids 用户uid列表
     * @param callback 回调 (key, <uid, ZyUserInfo>)，出错时返回空 map
     */
    fun batchZwUserInfoCacheFirst(
        key: Long,
        uids: List<Long>,
        callback: (key: Long, map: Map<Long, ZyUserInfo>) -> Unit
    ): Disposable? {
        // When the API can't be obtained, null is returned and the callback is never invoked.
        val api = DartsApi.getDartsNullable(UserInfoCacheApi::class.java) ?: return null
        return api.batchZwUserInfoCacheFirst(
            uids = uids
        )
            .timeout(15, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { list: List<ZyUserInfo> ->
                if (list.isNotEmpty()) {
                    // associateBy keeps the last element per key, so two entries with uid 5 yield
                    // one map entry holding the later one.
                    list.associateBy { it.uid }
                } else
                {
                    LinkedHashMap<Long, ZyUserInfo>()
                }
            }
            .subscribe(
                { map -> callback.invoke(key, map) },
                { error -> callback.invoke(key, LinkedHashMap()) }
            )
    }
}
