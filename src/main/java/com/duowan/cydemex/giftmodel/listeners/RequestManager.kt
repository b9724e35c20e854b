/*
 * Stores callbacks of type T in a concurrent map keyed by a Long sequence number, and logs every
 * store, lookup and removal through GLog.
 */
package com.duowan.cydemex.giftmodel.listeners

import com.duowan.cydemex.giftmodel.log.GLog
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 按序号保存请求回调
 */
class RequestManager<T> {

    private val TAG = "RequestManager"

    /**
     * ConcurrentHashMap rejects null values, so passing a null callback to put throws.
     */
    private val requests: MutableMap<Long, T> = ConcurrentHashMap()

    /*
    * 存储请求
    * */
    fun put(seq: Long, callback: T) {
        GLog.d(TAG, "put seq:$seq callback:$callback")
        // A second put with the same seq replaces the earlier callback.
        requests[seq] = callback
    }

    /*
     * 移除请求
    * */
    fun remove(seq: Long): T? {
        GLog.d(TAG, "remove seq:$seq")
        // Returns null if nothing is stored under seq.
        return requests.remove(seq)
    }

    /*
     * 获取请求
    * */
    fun get(seq: Long): T? {
        GLog.d(TAG, "obtain seq:$seq")
        // Leaves the entry in place; only remove or clear deletes it.
        return requests[seq]
    }

    /**
     * 清空队列
     */
    fun clear() = requests.clear()
}
