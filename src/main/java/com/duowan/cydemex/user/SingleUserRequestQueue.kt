/*
 * Wraps RequestQueue for single-user full-record lookups, keyed by uid and refreshOnly flag.
 */
package com.duowan.cydemex.user

import com.duowan.cydemex.common.log.MLog
import nativemap.java.Types
import io.reactivex.SingleEmitter

class SingleUserRequestQueue {

    companion object {
        private const val TAG = "SingleUserRequestQueue"
    }

    private val mQueue = RequestQueue<SingleUserRequestQueueKey, Types.SPersonInfo>(TAG, ::getCacheKey)

    fun clear() {
        MLog.info(TAG, "clear")
        mQueue.clear()
    }

    fun compareAndAddRequest(key: SingleUserRequestQueueKey, emitter: SingleEmitter<Types.SPersonInfo>? = null)
            = mQueue.compareAndAddRequest(key, emitter)

    /**
     * Example: uid 5 with refreshOnly false gives "5_false", so the same uid fetched with both
     * flags runs as two separate requests.
     */
    private fun getCacheKey(key: SingleUserRequestQueueKey) = "${key.uid}_${key.refreshOnly}"

    fun emitError(key: SingleUserRequestQueueKey, error: Throwable) {
        // Only error is passed, so every waiter receives onError.
        mQueue.emitRequestResult(key, error = error)
    }

    fun emitRequestResult(key: SingleUserRequestQueueKey, user: Types.SPersonInfo) {
        mQueue.emitRequestResult(key, user)
    }

    fun remove(key: SingleUserRequestQueueKey) {
        mQueue.remove(key)
    }

}
