/*
 * Sends puzzle-prop consume and item-title requests to the puzzle service and turns its replies
 * into Single results. Each request method builds a PuzzleMessage, registers a wrapper in
 * requestCache under the caller's context value as a string, and sends through sendToServer.
 * onReceive later routes each reply by its uri to a handler, which finds the wrapper by the same
 * context string and emits success or an error. Win and out broadcasts are not tied to any request
 * and go to the event bus instead. onDestroy calls disposeAll on the cache after the parent
 * teardown.
 */
package com.duowan.cydemex.playmodel.puzzle

import app.plugin2.ChannelModel
import app.proto.ConsumePropsItemReq
import app.proto.Event
import app.proto.GuestInfo2
import app.proto.PropsTitleReq
import app.proto.PuzzleMessage
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp
import com.duowan.cydemex.playmodel.PlatformModel
import com.duowan.cydemex.proto.exceptions.ConsumptionSuspiciousException
import com.duowan.cydemex.proto.exceptions.GiftException
import com.duowan.cydemex.proto.exceptions.LargeRechargeException
import com.duowan.cydemex.proto.exceptions.LargeRechargeUnbindPhoneException
import com.duowan.cydemex.proto.exceptions.LockLimitVerifyPhoneException
import com.duowan.cydemex.proto.exceptions.NoBalanceException
import com.duowan.cydemex.proto.exceptions.ResponseException
import gift.message.BroadcastCarrier
import gift.message.BroadcastWrapper
import gift.message.SendPuzzlePropsResponse
import gift.message.consumePropsItemToString
import io.reactivex.Single
import io.reactivex.SingleEmitter
import proto.emitter.SingleEmitterManager
import proto.emitter.SingleEmitterWrapper

class PuzzleModel : ChannelModel(), PuzzlePropsService, PuzzleProtoApi {

    companion object {
        private val TAG = "PuzzleModel"

    }

    /**
     * Non-zero result codes in a consume reply that createGiftException maps to their own
     * exception types; any other non-zero code becomes a plain GiftException.
     */
    private val noBalanceCode = 2//余额不足
    private val consumptionSuspiciousCode = 4//消费可疑
    private val largeRechargeCode = 5//大额度充值
    private val largeRechargeUnbindPhoneCode = 6//大额度充值未绑定手机
    private val lockLimitVerifyPhoneCode = 13 //锁定等级で手机验证が必要

    /**
     * State shared by the request methods and the reply handlers: both sides key it by
     * context.toString(), so a reply reaches a caller only if it echoes the same context the
     * request carried.
     */
    private var requestCache: SingleEmitterManager = SingleEmitterManager(logger)

    /**
     * Only the puzzle app id is handled; other app ids are ignored, and null data is only logged.
     */
    override fun onReceive(appId: Int, rawData: ByteArray?) {
        if (rawData != null) {
            when (appId) {
                SvcApp.Puzzle.appid -> {
                    val data = unpackData2(rawData)
                    val msg = PuzzleMessage.parseFrom(data)
                    val uri = msg.uri
                    logger.warn(TAG, "-> onReceive uri:$uri")
                    // Replies pair with requests by uri: 24500 (consume) is answered by 24501, and
                    // 24502 (item title) by 24503. Any uri not listed here is dropped without a
                    // log beyond the one above.
                    when (uri) {
                        24501 -> { // consume response
                            handleConsumeResult(msg)
                        }
                        24503 -> { // item title response
                            handleItemTitleResult(msg)
                        }
                        24504 -> { // out broadcast
                            handleOutBroadcast(msg)
                        }
                        24505 -> { // win broadcast
                            handleWinBroadcast(msg)
                        }
                    }
                }
            }
        } else {
            logger?.info(TAG, "rawData is empty")
        }
    }

    /**
     * Win broadcasts match no pending request, so they are wrapped in a BroadcastCarrier and
     * posted to the event bus; if eventBus is null the broadcast is dropped.
     */
    private fun handleWinBroadcast(msg: PuzzleMessage) {
        val broadcastEvent = msg.winBroadcast
        logger.warn(TAG, "WinBroadcast, ${broadcastEvent.sender}, ${broadcastEvent.propId}, ${broadcastEvent.receiver}, ${broadcastEvent.count}")
        eventBus?.post(BroadcastCarrier(broadcastEvent))
    }

    /**
     * Out broadcasts take the same route as win broadcasts but are wrapped in a BroadcastWrapper,
     * so subscribers can tell the two kinds apart by type.
     */
    private fun handleOutBroadcast(msg: PuzzleMessage) {
        val broadcastMessage = msg.outBroadcast
        logger?.warn(TAG, "OutBroadcast propId:${broadcastMessage.propId}, sender:${broadcastMessage.sender}, count:${broadcastMessage.count}")
        eventBus?.post(BroadcastWrapper(broadcastMessage))
    }

    /**
     * The result code is only logged here; the whole ItemTitleResp goes to the caller's Single, so
     * the caller must read its result itself. A reply whose context has no wrapper is dropped.
     */
    private fun handleItemTitleResult(msg: PuzzleMessage) {
        val context = msg.context
        val resp = msg.itemTitleResp
        // -1 and an empty message stand in only for logging when the reply has no result.
        val code = resp?.result?.code ?: -1
        val errMsg = resp?.result?.errMsg ?: ""
        logger.warn(TAG, "onProcessItemTitle called code：$code , errMsg:$errMsg")
        val wrapper = requestCache.peekWrapper(context.toString())
        wrapper?.emitter?.onSuccess(msg.itemTitleResp)
    }

    private fun handleConsumeResult(msg: PuzzleMessage) {
        val context = msg.context
        val resp = msg.consumeResp
        // A reply with no result gets code -1, which is not 0, so it fails as a plain
        // GiftException rather than succeeding.
        val code = resp?.result?.code ?: -1
        val errMsg = resp?.result?.errMsg ?: ""
        logger?.warn(TAG, "consume resp code:$code, errMsg:$errMsg, context:$context")
        val wrapper = requestCache.peekWrapper(context.toString())

        // Only code 0 counts as success. For example, code 4 fails with
        // ConsumptionSuspiciousException, while code 3 fails with a GiftException that carries 3
        // and the server's message.
        if (code == 0) {
            wrapper?.emitter?.onSuccess(SendPuzzlePropsResponse(code, errMsg))
        } else {
            val giftException = createGiftException(code, errMsg)
            wrapper?.emitter?.onError(giftException)
        }
    }

    /**
     * Each branch compares against one of the fields above; the checks are exclusive, so their
     * order does not change the result.
     */
    private fun createGiftException(code: Int, errMsg: String): GiftException {
        if (code == noBalanceCode) {
            return NoBalanceException(code, errMsg)
        } else if (code == consumptionSuspiciousCode) {
            return ConsumptionSuspiciousException(code, errMsg)
        } else if (code == largeRechargeCode) {
            return LargeRechargeException(code, errMsg)
        } else if (code == largeRechargeUnbindPhoneCode) {
            return LargeRechargeUnbindPhoneException(code, errMsg)
        } else if (code == lockLimitVerifyPhoneCode) {
            return LockLimitVerifyPhoneException(code, errMsg)
        }
        return GiftException(code, errMsg)
    }

    /**
     * Every outgoing message is stamped here: type 1 marks it as a request, and the channel id
     * falls back to 0 when there is no channel. Callers must set the payload and context before
     * calling.
     */
    private fun sendToServer(uri: Int, msg: PuzzleMessage) {
        msg.type = 1 // request
        msg.uri = uri
        msg.platformInfo = platformInfo
        msg.channelId = channel?.channelId ?: 0L
        this.sendPb(SvcApp.Puzzle.appid, uri, msg)
    }

    /**
     * Read fresh on every send; it is null when PlatformModel is not available or holds no value.
     */
    private val platformInfo: Event?
        get() {
            val platformModel = this.getModel(PlatformModel::class.java) as PlatformModel?
            return platformModel?.platformInfoValue
        }

    /**
     * The wrapper is created before the send, under the same key the 24503 handler looks up. The
     * send block runs inside createSingle, and map casts whatever the handler emitted.
     */
    override fun requestPropsItemTitle(context: Long, propId: Int): Single<app.proto.ItemTitleResp> {
        val wrapper = requestCache.getOrCreate(context.toString())
        logger?.warn(TAG, "requestPropsItemTitle request context: $context, propId:$propId")

        // A non-positive propId is only logged; the request is still built and sent.
        if (propId <= 0) {
            logger?.verbose(TAG, "requestPropsItemTitle request propId <= 0")
        }

        return requestCache.createSingle(wrapper) {
            val request = PropsTitleReq()
            request.propId = propId
            val msg = PuzzleMessage()
            msg.propsTitleReq = request
            msg.context = context
            sendToServer(24502, msg) // item title request
        }.map { it as app.proto.ItemTitleResp }
    }


    /**
     * Both uids must be positive. For example, targetUid 0 skips the server entirely and returns a
     * Single that fails with ResponseException(-1) and the empty-seat message.
     */
    override fun sendPuzzleProps(context: Long, propId: Int, propCount: Int, settlementUid: Long, senderNick: String?, targetUid: Long, targetNick: String?, clientExpand: String, micCompere: Long, guests: List<GuestInfo2>): Single<SendPuzzlePropsResponse> {
        if (settlementUid > 0L && targetUid > 0L) {
            val wrapper: SingleEmitterWrapper = requestCache.getOrCreate(context.toString())
            return requestCache.createSingle(wrapper) {
                val request: ConsumePropsItemReq = ConsumePropsItemReq()
                request.propId = propId
                request.propCount = propCount
                request.settlementUid = settlementUid
                request.senderNick = senderNick
                request.targetUid = targetUid
                request.targetNick = targetNick
                request.clientExpand = clientExpand
                // Mode 0 marks a single-target send; sendMultiPuzzleProps uses mode 1 and sets no
                // target uid or nick.
                request.sendMode = 0
                request.micCompere = micCompere
                request.guests = guests.toTypedArray()
                logger?.warn(TAG, "sendPuzzleProps #sendPuzzle#: send to server: ${consumePropsItemToString(request)}")
                val msg = PuzzleMessage()
                msg.consumeReq = request
                msg.context = context
                sendToServer(24500, msg) // consume request
            }.map { it as SendPuzzlePropsResponse }
        } else {
            logger?.warn(TAG, "sendPuzzleProps uid1:$settlementUid, uid2:$targetUid")
            return Single.create<SendPuzzlePropsResponse> { emitter -> emitSeatEmptyError(emitter) }
        }
    }

    /**
     * Needs a positive settlementUid and at least one guest; otherwise nothing is sent and the
     * returned Single fails with the empty-seat error.
     */
    override fun sendMultiPuzzleProps(context: Long, propId: Int, propCount: Int, settlementUid: Long, senderNick: String?, guests: List<GuestInfo2>, clientExpand: String?, micCompere: Long): Single<SendPuzzlePropsResponse> {
        if (settlementUid > 0L && !guests.isEmpty()) {
            val wrapper: SingleEmitterWrapper = requestCache.getOrCreate(context.toString())
            return requestCache.createSingle(wrapper) {
                val request: ConsumePropsItemReq = ConsumePropsItemReq()
                request.micCompere = micCompere
                request.propId = propId
                request.propCount = propCount
                request.settlementUid = settlementUid
                request.senderNick = senderNick
                request.clientExpand = clientExpand
                // Recipients come only from the guest list here, since no targetUid is set in this
                // mode.
                request.sendMode = 1
                request.guests = guests.toTypedArray()
                logger?.warn(TAG, "sendMultiPuzzleProps #sendPuzzle#: send to server: ${consumePropsItemToString(request)}")
                val msg = PuzzleMessage()
                msg.consumeReq = request
                msg.context = context
                sendToServer(24500, msg) // consume request
            }.map { it as SendPuzzlePropsResponse }

        } else {
            logger?.warn(TAG, "sendMultiPuzzleProps uid1:$settlementUid")
            return Single.create<SendPuzzlePropsResponse> { emitter -> emitSeatEmptyErrorOnSend(emitter) }
        }
    }

    /** A send to one target with no compere or guest list, as the gift panel's puzzle bridge makes it. */
    override fun sendPuzzleProps(context: Long, propId: Int, propCount: Int, settlementUid: Long, senderNick: String?, targetUid: Long,
                                 targetNick: String?, clientExpand: String?): Single<com.duowan.cydemex.playmodel.puzzle.entity.SendPuzzlePropsResponse> =
        sendPuzzleProps(context, propId, propCount, settlementUid, senderNick, targetUid, targetNick, clientExpand ?: "", 0L, emptyList())
            .map { com.duowan.cydemex.playmodel.puzzle.entity.SendPuzzlePropsResponse(it.code, it.errMsg) }

    /**
     * Both this helper and the one below emit the same ResponseException with code -1 and the
     * empty-seat message.
     */
    private fun emitSeatEmptyError(emitter: SingleEmitter<*>) {
        emitter.onError(ResponseException(-1, "你选择的座位上没有嘉宾"))
    }

    private fun emitSeatEmptyErrorOnSend(emitter: SingleEmitter<*>) {
        emitter.onError(ResponseException(-1, "你选择的座位上没有嘉宾"))
    }

    /**
     * The parent teardown runs first, then every wrapper left in the cache is disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestCache.disposeAll()
    }
}
