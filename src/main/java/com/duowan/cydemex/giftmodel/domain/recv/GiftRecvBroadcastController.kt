/*
 * Receives gift broadcasts from the proto layer and runs each one through the registered receive
 * interceptors, ordered by type. When onUseProp fires, the optional creator builds a fresh
 * context, which is wrapped with the broadcast into a RecvGiftRequest and handed to a
 * GiftRecvInterceptorChain starting at index 0. Open-URL messages skip the interceptors and go
 * straight to a snapshot of the listeners. Both lists are synchronized so registration can happen
 * from other threads, and release empties both.
 */
package com.duowan.cydemex.giftmodel.domain.recv

import com.duowan.cydemex.giftmodel.domain.GiftRecvBroadcastListener
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.GiftProtoListener
import com.duowan.cydemex.giftmodel.proto.entity.FloatWebConfig
import com.duowan.cydemex.giftmodel.proto.entity.RecvGiftBroacastInfo

import java.util.ArrayList
import java.util.Collections

class GiftRecvBroadcastController<T>(private val contextCreator: GiftRecvInterceptorContextCreator<T>? = null) : GiftProtoListener {
    private val TAG = "GiftRecvBroadcastController"

    /**
     * Synchronized wrappers, so add, remove and clear from other threads don't corrupt the lists.
     */
    private val recvInterceptors = Collections.synchronizedList(arrayListOf<GiftRecvInterceptor<T>>())
    private val listeners = Collections.synchronizedList(arrayListOf<GiftRecvBroadcastListener>())

    fun addInterceptor(interceptor: GiftRecvInterceptor<T>) {
        GLog.i(TAG, "addInterceptor")
        recvInterceptors.add(interceptor)
    }

    fun removeInterceptor(interceptor: GiftRecvInterceptor<T>) {
        GLog.i(TAG, "removeInterceptor")
        recvInterceptors.remove(interceptor)
    }

    fun clearAllInterceptors() {
        GLog.i(TAG, "clearAllInterceptors")
        recvInterceptors.clear()
    }


    fun addRecvBroadcastListener(listener: GiftRecvBroadcastListener) {
        GLog.i(TAG, "addRecvBroadcastListener")
        listeners.add(listener)
    }

    fun removeRecvBroadcastListener(listener: GiftRecvBroadcastListener) {
        GLog.i(TAG, "removeRecvBroadcastListener")
        listeners.remove(listener)
    }

    fun release() {
        GLog.i(TAG, "release")
        recvInterceptors.clear()
        listeners.clear()
    }

    private fun onRecvGift(broacastInfo: RecvGiftBroacastInfo) {
        // The context is null when no creator was given, so interceptors must accept a request
        // without one.
        val context = contextCreator?.build()
        onRecvGift(RecvGiftRequest(broacastInfo, context))
    }

    private fun onRecvGift(request: RecvGiftRequest<T>) {
        GLog.i(TAG, "#receiveGift# onRecvGift:$request, recvInterceptors: ${recvInterceptors.size}")
        val interceptors = ArrayList<GiftRecvInterceptor<T>>()
        // Sorting builds a copy ordered by GiftRecvInterceptorType, and sortedBy is stable, so
        // equal types keep their registration order; interceptors added or removed during dispatch
        // only affect the next broadcast.
        interceptors.addAll(recvInterceptors.sortedBy { it.type() }.toList())
        GiftRecvInterceptorChain(
                request, interceptors, 0
        ).proceed(request)
    }

    override fun onProcessOpenUrlMessage(config: FloatWebConfig?) {
        // Iterates a copy, so a listener can remove itself inside the callback without breaking
        // the loop.
        ArrayList(listeners).forEach { it.onProcessOpenUrlMessage(config) }
    }

    override fun onUseProp(broacastInfo: RecvGiftBroacastInfo) {
        onRecvGift(broacastInfo)
    }
}
