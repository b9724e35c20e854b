/*
 * Routes gift requests out through a DataChannel and hands replies to the callbacks that asked for
 * them. Each request draws a new sequence number, stores its callback in a RequestManager under
 * that number and passes both to the request controller. Received bytes go to a RecvController,
 * which fetches the callbacks back through obtain or obtainQueryGiftListCallback. All gift-list
 * queries share one reserved number, so concurrent callers join a single network request, and a
 * cached list is served first when one exists. Requests made before init or after unInit are not
 * sent.
 */
package com.duowan.cydemex.giftmodel.proto.impl

import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.listeners.RequestManager
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.DataChannel
import com.duowan.cydemex.giftmodel.proto.GiftCache
import com.duowan.cydemex.giftmodel.proto.GiftProtoListener
import com.duowan.cydemex.giftmodel.proto.GiftProtoRepo
import com.duowan.cydemex.giftmodel.proto.ResourceCenter
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest
import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetAnchorContractResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.GetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.IsGetGiftResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.SendGiftResponse
import com.duowan.cydemex.giftmodel.proto.recv.RecvController
import com.duowan.cydemex.giftmodel.proto.recv.ResponseCallbackScheduler
import com.duowan.cydemex.giftmodel.proto.send.InnerGiftProtoApi
import com.duowan.cydemex.giftmodel.proto.send.RequestController

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GiftProtoRepoImpl(private val dataChannel: DataChannel, private val cache: GiftCache?) : DataChannel.RecvListener, GiftProtoRepo, ResponseCallbackScheduler {
    private val TAG = "GiftProtoRepoImpl"
    /**
     * Created in init and set to null in unInit; while it is null, received bytes are dropped.
     */
    private var mRecvController: RecvController? = null
    /**
     * Null before init and after unInit; the ?. calls then skip the send, so a callback stored for
     * that request is never answered.
     */
    private var mRequestController: InnerGiftProtoApi? = null

    /**
     * Starts at the construction time in milliseconds. For example, at 1000 the reserved gift-list
     * number becomes 1001 and the first sendGift gets 1002.
     */
    private var mSerialNo: Long = System.currentTimeMillis()
    /**
     * Shared by reference with the RecvController created in init; adding a listener that is
     * already present has no effect.
     */
    private val mGiftProtoListenerSet: MutableSet<GiftProtoListener> = mutableSetOf()
    /**
     * Maps each sequence number to one callback for every request type except the gift-list query;
     * obtain reads or removes from it.
     */
    private val mSendGiftReqManager = RequestManager<GiftRequestCallback.BaseCallback>()
    /**
     * Only ever keyed by mQueryGiftListSpecialReq; holds the list of callers waiting on the
     * current gift-list request.
     */
    private val mQueryGiftListReqManager = RequestManager<MutableList<GiftRequestCallback.QueryGiftListCallback>>()
    /**
     * Property initializers run in order, so mSerialNo is already set when this one number is
     * taken once at construction.
     */
    private val mQueryGiftListSpecialReq = getSerialNo()

    /**
     * Holds pending cache-read subscriptions so unInit can dispose them.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * The RecvController gets the shared listener set, this object as its callback scheduler and
     * the cache. The receive listener is registered last, after both controllers exist.
     */
    override fun init() {
        mRecvController = RecvController(mGiftProtoListenerSet, this, cache)
        mRequestController = RequestController(dataChannel)
        dataChannel.setProtoRecvListener(this)
    }

    /**
     * The receiver is detached first, so no bytes reach controllers that are being released.
     */
    override fun unInit() {
        dataChannel.setProtoRecvListener(null)
        GLog.d(TAG, "mGiftProtoListenerSet clear")
        mGiftProtoListenerSet.clear()
        mSendGiftReqManager.clear()
        mQueryGiftListReqManager.clear()
        mRequestController?.release()
        mRecvController?.release()
        mRecvController = null
        mRequestController = null
        // clear disposes the pending cache reads, so their lambdas no longer run; the container
        // stays usable after a later init.
        mCompositeDisposable.clear()
    }

    override fun addGiftListener(listener: GiftProtoListener) {
        mGiftProtoListenerSet.add(listener)
        GLog.d(TAG, "addGiftListener :" + listener)
    }

    override fun removeGiftListener(listener: GiftProtoListener) {
        // Removing a listener that is not in the set does nothing and logs nothing.
        if (mGiftProtoListenerSet.size > 0 && mGiftProtoListenerSet.contains(listener)) {
            mGiftProtoListenerSet.remove(listener)
            GLog.d(TAG, "mGiftProtoListenerSet removeGiftListener " + listener)
        }
    }

    override fun sendGift(request: SendGiftRequest, callback: GiftRequestCallback.SendGiftCallback) {
        // A number is drawn even when validation fails, so rejected calls still advance the
        // counter.
        val seq = getSerialNo()
        if (request.sender.uid <= 0 || request.receiver.uid <= 0 || request.baseSendGiftRequest.propsId <= 0) {
            // The callback is called synchronously with -1000 and is not stored; for example, a
            // receiver uid of 0 ends here.
            callback.onCall(SendGiftResponse(result = -1000, message = "Illegal parameters, senderUid:${request.sender.uid}, receiverUid:${request.receiver.uid}, propsId: ${request.baseSendGiftRequest.propsId}"))
        } else {
            GLog.i(TAG, "#sendGift# seq:$seq")
            mSendGiftReqManager.put(seq, callback)
            mRequestController?.sendGift(seq, request)
        }
    }

    override fun sendMultiGift(request: SendGiftMultipleRequest, callback: GiftRequestCallback.SendGiftCallback) {
        val seq = getSerialNo()
        // At least one receiver is needed, but the uids of individual receivers are not checked
        // here.
        if (request.senderUserInfo.uid <= 0 || request.recverUserInfos.isEmpty() || request.baseSendGiftRequest.propsId <= 0) {
            callback.onCall(SendGiftResponse(result = -1000, message = "Illegal parameters, senderUid:${request.senderUserInfo.uid}, receivers size:${request.recverUserInfos.size}, propsId: ${request.baseSendGiftRequest.propsId}"))
        } else {
            GLog.i(TAG, "sendMultiGift seq:$seq")
            mSendGiftReqManager.put(seq, callback)
            mRequestController?.sendMultiGift(seq, request)
        }
    }

    /**
     * 放入查询礼物列表请求回调，之前没有等待中的回调时返回 true
     */
    private fun putQueryGiftListSpecialReq(callback: GiftRequestCallback.QueryGiftListCallback): Boolean {
        val queryLimitList = mutableListOf<GiftRequestCallback.QueryGiftListCallback>()
        val list = mQueryGiftListReqManager.get(mQueryGiftListSpecialReq)
        if (list != null) {
            list.forEach {
                // An earlier registration of the same callback is dropped, so the callback moves
                // to the end and is called once per reply.
                if (it != callback) {
                    queryLimitList.add(it)
                }
            }
            queryLimitList.add(callback)
        } else {
            queryLimitList.add(callback)
        }
        // With two callers already waiting this is false and the new callback just joins them;
        // with no list, or an empty one, it is true.
        val need2Req = (list?.size ?: 0) <= 0
        // Replaces the stored list with the rebuilt copy.
        mQueryGiftListReqManager.put(mQueryGiftListSpecialReq, queryLimitList)
        GLog.i(TAG, "#queryGift# queryGiftList req size:${queryLimitList.size}")
        return need2Req
    }

    override fun queryGiftList(expand: QueryGiftExpand?, callback: GiftRequestCallback.QueryGiftListCallback) {
        var need2Req = putQueryGiftListSpecialReq(callback)
        val giftCacheFile = ResourceCenter.instance.getGiftCacheFile()
        var lastMd5 = ""
        if (cache != null && giftCacheFile != null) {
            // The cache file is read on the IO scheduler and the result is delivered on the
            // Android main thread.
            val disposable = cache.getGiftListAsync(giftCacheFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The cached md5 version is passed on with the network request; it stays
                        // empty when there is no cached list.
                        lastMd5 = it?.md5Version ?: ""
                        if (it != null) {
                            // Only this call's callback gets the cached list. It also stays in the
                            // waiting list, so it can be called again when the network reply
                            // arrives.
                            callback.onCall(it)
                        } else {
                            // A missing cached list forces a request even when other callers were
                            // already waiting, so a second request goes out under the same
                            // reserved number.
                            need2Req = true
                        }
                        GLog.i(TAG, "#queryGift# queryGiftList cache is empty = ${it == null}, need2Req:$need2Req")
                        queryGiftList(need2Req, lastMd5, expand)
                    }, {
                        GLog.i(TAG, "#queryGift# queryGiftList cache throwable:$it")
                        // Any cache read error falls through to the network query.
                        queryGiftList(need2Req, lastMd5, expand)
                    })
            mCompositeDisposable.add(disposable)
        } else {
            GLog.i(TAG, "#queryGift# queryGiftList cache is empty")
            // With no cache or no cache file, lastMd5 is still empty here.
            queryGiftList(need2Req, lastMd5, expand)
        }
    }

    override fun queryPackageList(listCallback: GiftRequestCallback.QueryPackageListCallback) {
        val seq = getSerialNo()
        GLog.i(TAG, "queryPackageList seq:$seq")
        // This callback shares the same map as the send requests; the request carries nothing but
        // the number.
        mSendGiftReqManager.put(seq, listCallback)
        mRequestController?.queryPackageList(seq)
    }

    override fun queryIsGetGift(propIds: MutableList<Long>, callback: GiftRequestCallback.QueryIsGetGiftCallback) {
        // An empty id list is answered at once with -1000 and never reaches the network.
        if (propIds.isEmpty()) {
            callback.onCall(IsGetGiftResponse(result = -1000, message = "Illegal parameters, propIds is empty"))
            return
        }
        val seq = getSerialNo()
        GLog.i(TAG, "queryIsGetGift seq:$seq")
        mSendGiftReqManager.put(seq, callback)
        mRequestController?.queryIsGetGift(seq, propIds)
    }

    override fun queryIsPayedIn1Month(callback: GiftRequestCallback.QueryIsPayedIn1MonthCallback) {
        val seq = getSerialNo()
        GLog.i(TAG, "queryIsPayedIn1Month seq:$seq")
        mSendGiftReqManager.put(seq, callback)
        mRequestController?.queryIsPayedIn1Month(seq)
    }

    override fun reqGetGift(propsId: Long, callback: GiftRequestCallback.ReqGetGiftCallback) {
        if (propsId <= 0) {
            callback.onCall(GetGiftResponse(result = -1000, message = "Illegal parameters, propsId <= 0"))
            return
        }
        val seq = getSerialNo()
        GLog.i(TAG, "reqGetGift seq:$seq")
        mSendGiftReqManager.put(seq, callback)
        mRequestController?.reqGetGift(seq, propsId)
    }

    override fun queryAnchorContract(anchorId: Long, callback: GiftRequestCallback.QueryAnchorContractCallback) {
        if (anchorId <= 0) {
            callback.onCall(GetAnchorContractResponse(result = -1000, message = "Illegal parameters, anchorId <= 0"))
            return
        }
        val seq = getSerialNo()
        GLog.i(TAG, "queryAnchorContract seq:$seq")
        mSendGiftReqManager.put(seq, callback)
        mRequestController?.queryAnchorContract(seq, anchorId)
    }

    override fun queryIsPay(type: Int, callback: GiftRequestCallback.QueryIsPayCallback) {
        val seq = getSerialNo()
        GLog.i(TAG, "queryIsPay seq:$seq")
        mSendGiftReqManager.put(seq, callback)
        mRequestController?.queryIsPay(seq, type)
    }

    /**
     * When delCallback is true the entry is removed, for a final reply; otherwise it stays for
     * later replies. Because T is erased, the as? cast does not check the type at this point.
     */
    override fun <T : GiftRequestCallback.BaseCallback?> obtain(seq: Long, delCallback: Boolean): T? {
        val baseCallback = if (delCallback) mSendGiftReqManager.remove(seq) else mSendGiftReqManager.get(seq)
        return baseCallback as? T
    }

    /**
     * Both arguments are ignored. The whole waiting list is removed, so every waiting caller is
     * answered once and the next queryGiftList starts a new request.
     */
    override fun obtainQueryGiftListCallback(seq: Long, delCallback: Boolean): MutableList<GiftRequestCallback.QueryGiftListCallback>? {
        return mQueryGiftListReqManager.remove(mQueryGiftListSpecialReq)
    }

    override fun onRecv(byteArray: ByteArray) {
        // After unInit the controller is null and the bytes are dropped.
        mRecvController?.onRecv(byteArray)
    }

    /* private */

    private fun getSerialNo(): Long {
        // Pre-increments, so each call returns a number one above the last one handed out.
        ++mSerialNo
        return mSerialNo
    }

    /**
     * Sends only when need2Req is true, and always under the reserved number, so the reply maps
     * back to the waiting list.
     */
    private fun queryGiftList(need2Req: Boolean, lastMd5: String, expand: QueryGiftExpand?) {
        if (need2Req) {
            mRequestController?.queryGiftList(mQueryGiftListSpecialReq, lastMd5, expand)
        }
    }

    override fun isEmptyGift(): Boolean {
        // Without a cache, gift data counts as empty.
        return cache?.isEmptyGift() ?: true
    }

    override fun isEmptyPackage(): Boolean {
        return cache?.isEmptyPackage() ?: true
    }

    override fun queryGiftById(id: Long): PropInfo? {
        return cache?.queryGiftById(id)
    }

    override fun isInGiftList(id: Long): Boolean {
        // Without a cache, no id counts as being in the gift list.
        return cache?.isInGiftList(id) ?: false
    }

    override fun isInPackageList(propsId: Long): Boolean {
        return cache?.isInPackageList(propsId) ?: false
    }

    override fun isDrareDexGift(id: Int): Boolean {
        // Delegates to the cache with an Int id and returns false when there is no cache.
        return cache?.isDrareDexGift(id) ?: false
    }
}
