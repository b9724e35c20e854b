/*
 * Entry point for sending gifts. Single and multi-target requests are wrapped into a
 * SendGiftRequestWrapper with the other side null. The wrapper then passes through the registered
 * send interceptors, sorted by type, and finally a RealSendInterceptor that calls the proto
 * repository with the caller's callback. Interceptors live in a synchronized list and can be added
 * or removed at any time, and each send works on its own sorted copy.
 */
package com.duowan.cydemex.giftmodel.domain.send

import com.duowan.cydemex.giftmodel.entity.SendGiftRequestWrapper
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.GiftProtoRepo
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest

import java.util.ArrayList
import java.util.Collections

class GiftSendController(private val protoRepo: GiftProtoRepo) {
    private val TAG = "GiftSendController"

    private val sendInterceptors = Collections.synchronizedList(arrayListOf<GiftSendInterceptor>())

    fun sendGift(request: SendGiftRequest, callback: GiftRequestCallback.SendGiftCallback) {
        GLog.i(TAG, "sendGift request:$request")
        sendGift(SendGiftRequestWrapper(request, null), callback)
    }

    fun sendGiftToMulti(request: SendGiftMultipleRequest, callback: GiftRequestCallback.SendGiftCallback) {
        GLog.i(TAG, "sendGiftToMulti request:$request")
        sendGift(SendGiftRequestWrapper(null, request), callback)
    }

    private fun sendGift(requestWrapper: SendGiftRequestWrapper, callback: GiftRequestCallback.SendGiftCallback) {
        val interceptors = ArrayList<GiftSendInterceptor>()
        interceptors.addAll(sendInterceptors.sortedBy { it.type() }.toList())
        // Appended after sorting, so the real send always ends the chain whatever types custom
        // interceptors report; a new instance per call binds this call's callback.
        interceptors.add(RealSendInterceptor(protoRepo, callback))
        GiftSendInterceptorChain(
                requestWrapper,
                interceptors,
                0
        ).proceed(requestWrapper)
    }

    fun addInterceptor(interceptor: GiftSendInterceptor) {
        sendInterceptors.add(interceptor)
    }

    fun clearAllInterceptors() {
        sendInterceptors.clear()
    }

    fun release() {
        clearAllInterceptors()
    }

    fun removeInterceptor(interceptor: GiftSendInterceptor) {
        sendInterceptors.remove(interceptor)
    }
}
