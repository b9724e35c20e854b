/*
 * Decodes gift-protocol packets from a DataChannel and routes each one to a handler by its uri,
 * and for one uri also by a two-byte cmd. A single ProtoUnpacker is shared across the class.
 * onRecv calls unpackGiftData first, and every handler then pops fields from that same unpacker,
 * so each read must follow the wire order exactly. Acks carry a seq that is looked up in
 * ResponseCallbackScheduler to reach the waiting request callback. Broadcasts such as received
 * gifts and open-url messages go to every GiftProtoListener instead. Query-gift-list replies also
 * refresh GiftCache when their md5 differs from the cached one.
 */
package com.duowan.cydemex.giftmodel.proto.recv

import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.GiftCache
import com.duowan.cydemex.giftmodel.proto.GiftProtoListener
import com.duowan.cydemex.giftmodel.proto.ProtoUnpacker
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.entity.FloatWebConfig
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.RecvGiftBroacastInfo
import com.duowan.cydemex.giftmodel.proto.entity.req.ActivityMedalExpand
import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetAnchorContractResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerGetAnchorContractResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerGetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerIsGetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerQueryGiftListResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerQueryPackageResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.IsGetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.IsPayedIn1MonthRespose
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryIsPayResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.SendGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.toInnerGiftCache
import com.duowan.cydemex.giftmodel.proto.entity.rsp.toQueryGiftListResponse
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import org.json.JSONObject

/**
 * mCache may be null; then gift-list and package-list results are not saved, and the package-list
 * callback receives null.
 */
class RecvController(
    private val mGiftProtoListenerSet: Set<GiftProtoListener>,
    private val mResponseCallbackScheduler: ResponseCallbackScheduler,
    private val mCache: GiftCache?
) : DataChannel.RecvListener {
    private val TAG = "RecvController"
    /**
     * One unpacker serves all packets, and its read position carries from onRecv into whichever
     * handler runs, which is why the handlers take no byte arguments.
     */
    private val mUnpacker = ProtoUnpacker()
    override fun onRecv(byteArray: ByteArray) {
        // unpackGiftData must run before any pop or skip, since it yields the uri that selects the
        // handler.
        val uri = mUnpacker.unpackGiftData(byteArray)
        GLog.i(TAG, "onRecv data size " + byteArray.size + ", uri:" + uri)
        // Under this uri, five bytes are skipped before the cmd is read. Unlisted cmd values and
        // unlisted uris fall through with only the log line above.
        if (uri == 4040225123L) {
            mUnpacker.skipByte(5)
            val cmd = mUnpacker.popUint(2)
            GLog.i(TAG, "onRecvProtocol cmd:" + cmd)
            if (cmd == 2009L) {
                onConsumeAndUseAck()
            } else if (cmd == 2042L) {
                // 不处理
            } else if (cmd == 2010L) {
                onQueryAllPropsAck()
            } else if (cmd == 2001L) {
                onQueryMyPropsAck()
            } else if (cmd == 2032L){
                onIsGetGiftAck()
            }else if (cmd == 2033L){
                onIsPayedIn1MonthAck()
            }else if (cmd == 2008L){
                onGetAnchorContractAck()
            }else if (cmd == 2037L){
                onIsPayAck()
            }else if (cmd == 2031L){
                onGetGiftAck()
            }
        } else if (uri == 4042323043L) {
            onReceiveGift()
        } else if (uri == 4042323555L) {
            onPropPurchaseSuccess()
        }else if (uri == 4042393187L) {
            processOpenUrlMessage()
        }
    }

    private fun onConsumeAndUseAck() {
        // A null parse result ends here silently, without the error log the other ack handlers
        // write.
        val response = mUnpacker.popJsonObject(SendGiftResponse::class.java)
        response?.let { onConsumeAndUseAck( response) }
    }

    private fun onConsumeAndUseAck( response: SendGiftResponse?) {
        // seq falls back to 0L only for the log line.
        val seq = response?.seq ?:0L
        GLog.d(TAG, "#sendGift# " + "onConsumeAndUseAck" + " seq:" + seq + "，result:" + response?.result)
        // Only -10 is withheld; 1 and every other result reach the callback through
        // onSendGiftResponse.
        if (response != null && response.result == -10) {
            // -10 时不回调
        }else if (response != null && response.result == 1) {
            onSendGiftResponse(response)
        }else if (response != null) {
            //结果非1,也是一种结果的返回
            onSendGiftResponse(response)
        }
    }

    private fun onSendGiftResponse(response: SendGiftResponse) {
        val seq = response.seq
        // The callback is keyed by seq and fetched with delCallback left at its default of true.
        // If nothing matches the seq, the response is dropped.
        val callback =
            mResponseCallbackScheduler.obtain<GiftRequestCallback.SendGiftCallback>(seq)
        callback?.onCall(response)
    }

    private fun onReceiveGift() {
        GLog.d(TAG, "#" + "receiveGift" + "#" + " onReceiveGift")
        // Fields are popped in wire order. Each pop advances the shared cursor, so adding,
        // removing or reordering a read shifts every field after it.
        val uid = mUnpacker.popUint(4)
        val nickName = mUnpacker.popStr16()
        val portrait = mUnpacker.popStr16()
        val anchoruid = mUnpacker.popUint(4)
        val anchornickName = mUnpacker.popStr16()
        val anchorportrait = mUnpacker.popStr16()
        val chanelSwitch = mUnpacker.skipByte(1)
        val itemCount = mUnpacker.popUint(4).toInt()
        val giftId = mUnpacker.popUint(4).toInt()
        val blatItem = mUnpacker.skipByte(1)
        val expand = mUnpacker.popStr16()
        GLog.d(TAG, "#" + "receiveGift" + "#" + " expand : " + expand)
        var giftExpand: GiftExpand? = null
        if (expand != null) {
            // expand is parsed twice: once whole into GiftExpand, then again by parseMedalExpand
            // to pull out the nested tokenInfo object, which overwrites giftExpand.tokenInfo.
            giftExpand = JsonHelper.fromJson(expand, GiftExpand::class.java)
            if (null != giftExpand) {
                giftExpand.tokenInfo = parseMedalExpand(expand)
            }
        }
        // Target sid, nick and name come from the expand JSON, not from the binary fields above.
        // With no usable expand, anchorSid is 0L and both names are null.
        val anchorSid = giftExpand?.target?.toLong() ?: 0L
        val anchorweb = giftExpand?.targetNick
        val fullName = giftExpand?.targetName
        val info = RecvGiftBroacastInfo(
            uid, nickName, portrait,
            anchorSid, anchorweb, fullName,
            itemCount, giftId, giftExpand
        )
        GLog.i(
            TAG, "#" + "receiveGift" + "#" + " onReceiveGift " + uid + ", " + anchorSid + ", "
                    + itemCount + ", " + giftId + ", " + mGiftProtoListenerSet.size
        )
        // Every listener gets the same info object; with no listeners, the event is only logged.
        if (mGiftProtoListenerSet.size > 0) {
            for (l in mGiftProtoListenerSet) {
                l.onUseProp(info)
            }
        } else {
            GLog.i(TAG, "#" + "receiveGift" + "#" + " mGiftProtoListenerSet is empty")
        }
    }

    private fun onPropPurchaseSuccess() {
        // This layout differs from onReceiveGift, and every read here must also stay in wire
        // order.
        val purchaseResult = mUnpacker.popInt4() //返回值
        val seq = mUnpacker.popStr16()
        val uid = mUnpacker.popUint(4)
        val nickname = mUnpacker.popStr16()
        val portrait = mUnpacker.popStr16()
        val anchoruid = mUnpacker.popUint(4)
        val anchornickname = mUnpacker.popStr16()
        val anchorportrait = mUnpacker.popStr16()
        val channelSwitch = mUnpacker.popUint(1)
        val channelID = mUnpacker.popUint(4)
        val shoppingID = mUnpacker.popUint(4)
        val itemCount = mUnpacker.popUint(4)
        val flags = mUnpacker.popUint(1)
        val expiretime = mUnpacker.popUint(8)
        val currencyType = mUnpacker.popUint(1)
        val extendJson = mUnpacker.popStr16()
        val sendNum = mUnpacker.popUint(2)
        val purchaseSuccessTips = mUnpacker.popStr16()
        // A result of 1 passes through unchanged; any other value is negated, so 3 becomes -3 and
        // -2 becomes 2. The result then goes to the same SendGiftCallback lookup as the 2009 ack.
        var purchaseSuccess = if (purchaseResult == 1) {
            purchaseResult
        } else {
            purchaseResult * -1
        }
        // seq arrives as a string here and is converted with toLong to match the numeric callback
        // key.
        val response = SendGiftResponse(seq.toLong(), purchaseSuccess, message = purchaseSuccessTips)
        GLog.d(
            TAG,
            "onPropPurchaseSuccess" + " onCallback result:" + purchaseSuccess + " msg:" + purchaseSuccessTips
        )
        onSendGiftResponse(response)
    }

    private fun processOpenUrlMessage(){
        val from = mUnpacker.popUint(4)
        val openUrlContext = mUnpacker.popStr16()
        val open_things = mUnpacker.popStr16()
        GLog.i(TAG,"receive OpenUrlMessage uid:"+from+" url:"+openUrlContext+" extend:"+open_things)
        // Any exception from parsing openUrlContext or from a listener is caught and logged.
        // Listeners after the one that threw are not called.
        try {
            val floatViewContext = JsonHelper.fromJson(openUrlContext,FloatWebConfig::class.java)
            mGiftProtoListenerSet.forEach {
                it.onProcessOpenUrlMessage(floatViewContext)
            }
        }catch (e:Exception){
            GLog.e(TAG, "processOpenUrlMessage :" + e.message)
        }
    }

    private fun onQueryAllPropsAck() {
        try {
            val response = mUnpacker.popJsonObject(InnerQueryGiftListResponse::class.java)
            if (response != null) {
                GLog.i(TAG, "#queryGift# " + "onQueryAllPropsAck" + " response " + response.result)
                handlerQueryGiftListResponse(response)
            } else {
                GLog.e(TAG, "#queryGift# " + "onQueryAllPropsAck" + " response is empty")
            }
        } catch (e: Exception) {
            GLog.e(TAG, "#queryGift# " + "onQueryAllPropsAck" + " exception:" + e.message)
        }
    }

    private fun handlerQueryGiftListResponse(
        rsp: InnerQueryGiftListResponse
    ) {
        val response = rsp.toQueryGiftListResponse()
        // Callbacks for seq are fetched before the md5 check, with a null seq mapped to 0L, so
        // they are obtained whether or not the list changed.
        val cacheResponseArray = mResponseCallbackScheduler.obtainQueryGiftListCallback(
            rsp.seq?.toLong() ?: 0L
        )
        //md5判断：不相等时，缓存刷新
        val newMd5String = rsp.md5Version
        val oldMd5String = mCache?.giftListMd5
        // The cached md5 is null when mCache is null, and if the reply's md5 is also null the two
        // compare equal. Example: cached "a" and reply "b" differ, so callbacks run and then the
        // list and md5 are saved. Equal values skip both the callbacks and the saving.
        if (oldMd5String != newMd5String) {
            val innerGiftCache = rsp.toInnerGiftCache()
            GLog.i(TAG, "#queryGift# " + "repeat query gift, " + "md5 不相等")
            if (cacheResponseArray != null) {
                for (callback in cacheResponseArray) {
                    callback?.onCall(response)
                }
            } else {
                GLog.i(TAG, "#queryGift# handlerQueryGiftListResponse callbacks is empty")
            }
            val giftCacheFile = ResourceCenter.instance.getGiftCacheFile()
            mCache?.saveGiftList(giftCacheFile, response, innerGiftCache)
            // The md5 is stored after the list, so the next reply is compared against this
            // version.
            mCache?.saveGiftListMd5(rsp.md5Version)
            return
        } else {
            GLog.i(TAG, "#queryGift# " + "repeat query gift, md5 相等 ：" + rsp.md5Version)
        }
    }

    private fun onQueryMyPropsAck() {
        try {
            val rsp = mUnpacker.popJsonObject(InnerQueryPackageResponse::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.QueryPackageListCallback>(
                        rsp.seq.toLong()
                    )
                if (callback != null) {
                    // The package list is saved only when a callback is waiting for this seq, and
                    // that callback receives whatever savePackageList returns.
                    val response = mCache?.savePackageList(rsp)
                    callback.onCall(response)
                    return
                }
            }
            // Reached both when the JSON is missing and when no callback matches the seq.
            GLog.e(TAG, "onQueryMyPropsAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onQueryMyPropsAck exception:" + e.message)
        }
    }

    private fun onIsGetGiftAck(){

        try {
            // Inner response fields are copied into the public IsGetGiftResponse. As in the
            // handlers below, a missing body or a missing callback ends at the error log.
            val rsp = mUnpacker.popJsonObject(InnerIsGetGiftResponse::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.QueryIsGetGiftCallback>(
                        rsp.seq
                    )
                if (callback != null) {
                    callback.onCall(IsGetGiftResponse(rsp.seq,rsp.result,rsp.message,rsp.propsList))
                    return
                }
            }
            GLog.e(TAG, "onIsGetGiftAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onIsGetGiftAck exception:" + e.message)
        }
    }

    private fun onIsPayedIn1MonthAck(){
        try {
            // The parsed response is handed to the callback as is, without conversion.
            val rsp = mUnpacker.popJsonObject(IsPayedIn1MonthRespose::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.QueryIsPayedIn1MonthCallback>(
                        rsp.seq
                    )
                if (callback != null) {
                    callback.onCall(rsp)
                    return
                }
            }
            GLog.e(TAG, "onIsPayedIn1MonthAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onIsPayedIn1MonthAck exception:" + e.message)
        }
    }

    private fun onGetAnchorContractAck(){
        try {
            val rsp = mUnpacker.popJsonObject(InnerGetAnchorContractResponse::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.QueryAnchorContractCallback>(
                        rsp.seq
                    )
                if (callback != null) {
                    callback.onCall(GetAnchorContractResponse(rsp.seq,rsp.result,rsp.message,rsp.anchorUid,rsp.contractSid,rsp.contractAsid))
                    return
                }
            }
            GLog.e(TAG, "onGetAnchorContractAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onGetAnchorContractAck exception:" + e.message)
        }
    }

    private fun onIsPayAck(){
        try {
            val rsp = mUnpacker.popJsonObject(QueryIsPayResponse::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.QueryIsPayCallback>(
                        rsp.seq
                    )
                if (callback != null) {
                    callback.onCall(rsp)
                    return
                }
            }
            GLog.e(TAG, "onIsPayAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onIsPayAck exception:" + e.message)
        }
    }

    private fun onGetGiftAck(){
        try {
            val rsp = mUnpacker.popJsonObject(InnerGetGiftResponse::class.java)
            if (rsp != null) {
                val callback =
                    mResponseCallbackScheduler.obtain<GiftRequestCallback.ReqGetGiftCallback>(
                        rsp.seq
                    )
                if (callback != null) {
                    callback.onCall(GetGiftResponse(rsp.seq,rsp.result,rsp.message))
                    return
                }
            }
            GLog.e(TAG, "onGetGiftAck response is empty")
        } catch (e: Exception) {
            GLog.e(TAG, "onGetGiftAck exception:" + e.message)
        }
    }

    /**
     * Returns null when tokenInfo is absent or not an object, or when parsing throws. The
     * exception is logged, not rethrown.
     */
    private fun parseMedalExpand(expand: String): ActivityMedalExpand? {
        var medalExpand: ActivityMedalExpand? = null
        try {
            val jsonObject = JSONObject(expand)
            val tokenInfo = jsonObject.optJSONObject("tokenInfo")
            GLog.i(TAG, "tokenInfo :" + tokenInfo)
            if (null != tokenInfo) {
                medalExpand =
                    JsonHelper.fromJson(tokenInfo.toString(), ActivityMedalExpand::class.java)
            }
            GLog.i(TAG, "medalExpand :" + medalExpand)
        } catch (e: Exception) {
            GLog.e(TAG, "Exception ", e)
        }
        return medalExpand
    }

    /**
     * Only logs; it clears no listeners, callbacks or unpacker state.
     */
    fun release(){
        GLog.d(TAG , "release")
    }
}
