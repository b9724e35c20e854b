/*
 * A DATA-type step that copies the sender, receiver, gift count, gift id and target uid from
 * SSendGiftInfo into the receive context. It also parses the medal JSON into a list of URLs, so
 * later interceptors can read these fields.
 */
package com.duowan.cydemex.gift.controller.recv

import com.duowan.cydemex.giftmodel.domain.Interceptor
import com.duowan.cydemex.giftmodel.domain.InterceptorResult
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.giftmodel.entity.RecvGiftRequest
import nativemap.java.Types.SSendGiftInfo
import org.json.JSONArray

class CommGiftRecvInterceptor : GiftRecvInterceptor<SSendGiftInfo> {
    override fun intercept(chain: Interceptor.Chain<RecvGiftRequest<SSendGiftInfo>>): InterceptorResult {
        val request = chain.request()
        val obj = request.request
        val context = request.context
        context?.senderUid = obj.senderUid
        context?.senderName= obj.expandInfo?.sendNick
        context?.receiverName = obj.targetName
        context?.giftCount =obj.propsCount.toLong()
        context?.giftId = obj.propsId.toLong()
        context?.recvUid = obj.target
        val expand = obj.expandInfo
        val medals = expand?.userCydeMexAppMedals
        // A fresh empty list is assigned on each call, so the list stays empty when no medal
        // string is present.
        context?.medals = mutableListOf()
        if (medals != null) {
            // Expects a JSON array of objects, each with a "url" string. Malformed JSON or a
            // missing key makes org.json throw JSONException before chain.proceed is reached.
            var array = JSONArray(medals)
            for (i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val url = jsonObject.getString("url")
                context?.medals?.add(url)
            }

        }

        chain.proceed(request)
        return InterceptorResult.success()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.DATA
}
