/*
 * Wraps RequestQueue for batched base-info lookups, keying each batch by its uid list and
 * refreshOnly flag.
 */
package com.duowan.cydemex.user

import com.duowan.cydemex.common.log.MLog
import nativemap.java.Types
import io.reactivex.SingleEmitter

class MultiUserRequestQueue {

    companion object {
        private const val TAG = "MultiUserRequestQueue"
    }

    private val mQueue = RequestQueue<MultiUserRequestQueueKey, List<Types.SPersonBaseInfo>>(TAG, ::getCacheKey)

    fun clear() {
        MLog.info(TAG, "clear")
        mQueue.clear()
    }

    fun compareAndAddRequest(key: MultiUserRequestQueueKey, emitter: SingleEmitter<List<Types.SPersonBaseInfo>>? = null)
            = mQueue.compareAndAddRequest(key, emitter)

    /**
     * Example: uids [1, 2] with refreshOnly true give "1, 2_true"; [2, 1] gives a different key,
     * so order matters.
     */
    private fun getCacheKey(key: MultiUserRequestQueueKey) = "${key.uids.joinToString()}_${key.refreshOnly}"

    fun emitError(key: MultiUserRequestQueueKey, error: Throwable) {
        // Only error is passed, so every waiter receives onError.
        mQueue.emitRequestResult(key, error = error)
    }

    fun emitRequestResult(key: MultiUserRequestQueueKey, users: List<Types.SPersonBaseInfo>) {
        mQueue.emitRequestResult(key, users)
    }

    fun remove(key: MultiUserRequestQueueKey) {
        mQueue.remove(key)
    }

}
