/*
 * Facade that splits gift traffic into two paths. Sends go through a GiftSendController built over
 * the repo, which holds the registered send interceptors. Inbound events reach a
 * GiftRecvBroadcastController, which the repo calls back once it is registered as a gift listener.
 * Every query and status method passes straight to the repo without passing through either
 * controller. Both controllers are created once with the instance. Lifecycle order matters: init
 * starts the repo before attaching the receive controller, and unInit releases and detaches it
 * before stopping the repo.
 */
package com.duowan.cydemex.giftmodel.domain.impl

import com.duowan.cydemex.giftmodel.domain.GiftController
import com.duowan.cydemex.giftmodel.domain.GiftRecvBroadcastListener
import com.duowan.cydemex.giftmodel.domain.GiftRecvInterceptorContextCreator
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvBroadcastController
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptor
import com.duowan.cydemex.giftmodel.domain.send.GiftSendController
import com.duowan.cydemex.giftmodel.domain.send.GiftSendInterceptor
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.log.GLog
import com.duowan.cydemex.giftmodel.proto.GiftProtoRepo
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.req.QueryGiftExpand
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftMultipleRequest
import com.duowan.cydemex.giftmodel.proto.entity.req.SendGiftRequest

class GiftControllerImpl<T>(private val protoRepo: GiftProtoRepo,
                            contextCreator: GiftRecvInterceptorContextCreator<T>? = null)
    : GiftController<T> {
    private val TAG = "GiftController"
    /**
     * Uses the same protoRepo as the query methods, so sends and queries go through one repo and
     * its cache.
     */
    private val sendRequestController: GiftSendController = GiftSendController(protoRepo)
    /**
     * The optional context creator is passed through unchanged, including when it is null.
     */
    private val recvBroadcastController: GiftRecvBroadcastController<T> = GiftRecvBroadcastController(contextCreator)


    /**
     * Broadcast listeners are untouched here; only interceptors on both sides are cleared.
     */
    override fun clearAllInterceptors() {
        sendRequestController.clearAllInterceptors()
        recvBroadcastController.clearAllInterceptors()
    }

    override fun addRecvBroadcastListener(listener: GiftRecvBroadcastListener) {
        recvBroadcastController.addRecvBroadcastListener(listener)
    }

    override fun addRecvInterceptor(recvInterceptor: GiftRecvInterceptor<T>) {
        recvBroadcastController.addInterceptor(recvInterceptor)
    }

    override fun addSendInterceptor(sendInterceptor: GiftSendInterceptor) {
        sendRequestController.addInterceptor(sendInterceptor)
    }

    override fun init() {
        GLog.i(TAG, "init")
        // The repo is initialized first, and only then is the receive controller registered as its
        // gift listener. That registration is this class's only link from repo callbacks to the
        // receive side.
        protoRepo.init()
        protoRepo.addGiftListener(recvBroadcastController)
    }

    override fun unInit() {
        GLog.i(TAG, "unInit")
        // Both controllers are released first, then the receive controller is detached, and the
        // repo is shut down last, so init runs in reverse.
        sendRequestController.release()
        recvBroadcastController.release()
        protoRepo.removeGiftListener(recvBroadcastController)
        protoRepo.unInit()
    }

    override fun removeRecvBroadcastListener(listener: GiftRecvBroadcastListener) {
        recvBroadcastController.removeRecvBroadcastListener(listener)
    }

    override fun removeRecvInterceptor(recvInterceptor: GiftRecvInterceptor<T>) {
        recvBroadcastController.removeInterceptor(recvInterceptor)
    }

    override fun removeSendInterceptor(sendInterceptor: GiftSendInterceptor) {
        sendRequestController.removeInterceptor(sendInterceptor)
    }

    /**
     * This and the following status checks and queries bypass both controllers, so no interceptor
     * sees them.
     */
    override fun isEmptyGift(): Boolean {
        return protoRepo.isEmptyGift()
    }

    override fun isEmptyPackage(): Boolean {
        return protoRepo.isEmptyPackage()
    }

    override fun isInGiftList(id: Long): Boolean {
        return protoRepo.isInGiftList(id)
    }

    override fun isInPackageList(propsId: Long): Boolean {
        return protoRepo.isInPackageList(propsId)
    }

    override fun isDrareDexGift(id: Int): Boolean {
        return protoRepo.isDrareDexGift(id)
    }

    override fun queryAnchorContract(anchorId: Long, callback: GiftRequestCallback.QueryAnchorContractCallback) {
        protoRepo.queryAnchorContract(anchorId, callback)
    }

    override fun queryGiftById(id: Long): PropInfo? {
        return protoRepo.queryGiftById(id)
    }

    override fun queryGiftList(expand: QueryGiftExpand?, callback: GiftRequestCallback.QueryGiftListCallback) {
        protoRepo.queryGiftList(expand, callback)
    }

    override fun queryIsGetGift(propIds: MutableList<Long>, callback: GiftRequestCallback.QueryIsGetGiftCallback) {
        protoRepo.queryIsGetGift(propIds, callback)
    }

    override fun queryIsPay(type: Int, callback: GiftRequestCallback.QueryIsPayCallback) {
        protoRepo.queryIsPay(type, callback)
    }

    override fun queryIsPayedIn1Month(callback: GiftRequestCallback.QueryIsPayedIn1MonthCallback) {
        protoRepo.queryIsPayedIn1Month(callback)
    }

    override fun queryPackageList(listCallback: GiftRequestCallback.QueryPackageListCallback) {
        protoRepo.queryPackageList(listCallback)
    }

    override fun reqGetGift(propsId: Long, callback: GiftRequestCallback.ReqGetGiftCallback) {
        protoRepo.reqGetGift(propsId, callback)
    }

    override fun sendGift(request: SendGiftRequest, callback: GiftRequestCallback.SendGiftCallback) {
        // Single sends are the only calls besides multiple sends routed through the send
        // controller rather than directly to the repo.
        sendRequestController.sendGift(request, callback)
    }

    override fun sendMultiGift(request: SendGiftMultipleRequest, callback: GiftRequestCallback.SendGiftCallback) {
        // A multiple-target request uses sendGiftToMulti on the same send controller, with the
        // same callback type as single sends.
        sendRequestController.sendGiftToMulti(request, callback)
    }
}
