/*
 * Routes gift sends of type 14 to their own sender and, while bound to events, shows each incoming
 * broadcast as a fullscreen SVGA plus a message on the chat screen. As one link in an interceptor
 * chain, onIntercept either handles a matching param or passes it on with callNext. onEventBind
 * has to run before broadcasts can arrive through the binder it creates, and that binder is kept
 * and reused across bind and unbind cycles. release frees the sender taken from SenderFactory at
 * construction.
 */
package app.puzzle

import nickaudit.NickAuditUtil
import services.ServiceLocator
import android.content.Context
import app.gift.GiftInfoProvider
import app.user.UserCore
import chat.ChatMessageController
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.process.sender.AbstractGiftSendInterceptor
import com.cydemex.mobile.gift.process.sender.FinallySender
import com.cydemex.mobile.gift.process.sender.SenderFactory
import com.cydemex.mobile.gift.process.sender.SenderInterceptor
import gift.message.BroadcastWrapper
import gift.send.param.GiftSendParam

class PuzzleGiftSendInterceptor(context: Context, senderInterceptor: SenderInterceptor?) : AbstractGiftSendInterceptor(context, senderInterceptor) {

    private val logTag = PuzzleGiftSendInterceptor::class.java.simpleName

    /**
     * Fetched once per instance and may be null, in which case matching sends are reported as
     * failures instead of being sent.
     */
    private var puzzleSender: FinallySender? = SenderFactory.getSender(14)
    private var puzzleBinder: EventBinder? = null

    private fun match(giftSendParam: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "match", giftSendParam)
        // Only the type field decides the match, so every other param goes down the chain
        // untouched.
        return giftSendParam.type == 14
    }

    // 播放礼物的全屏svga，并在公屏追加拼图消息
    fun onPeachOutBroadcast(args: BroadcastWrapper) {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onPeachOutBroadcast", args)
        Logger.info(logTag, "onPeachOutBroadcast")
        // 取svga
        val broadcast = args.broadcast
        // Declared var so the gift-effect fallback below can fill in a missing URL.
        var effectSvga: String? = broadcast.effectSvga
        val giftId = broadcast.giftId
        // When the broadcast has no URL, the first configured effect for giftId supplies it. An
        // empty effect list gives "", and a missing provider or null list leaves the value
        // unchanged; in both cases no animation is posted.
        if (effectSvga.isNullOrEmpty()) {
            val giftInfoProvider = ServiceLocator.getService(GiftInfoProvider::class.java)
            val effectList = giftInfoProvider?.getGiftEffect(giftId)
            effectList?.let {
                effectSvga = if (it.isNotEmpty()) it[0].fullscreenEffectSvga else ""
            }
        }
        if (!effectSvga.isNullOrEmpty()) {
            Logger.info(logTag, "playAnim:$effectSvga")
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(PuzzleSvgaShownArgs(effectSvga!!))
        } else {
            Logger.info(logTag, "onPeachOutBroadcast effectUrl is null")
        }
        // 渲染消息列表
        val broadcastMessage = broadcast
        val fromUid: Long = broadcastMessage.sendUid
        val giftNum: Int = broadcastMessage.count
        var nick: String?

        val userCore = ServiceLocator.getService(UserCore::class.java)
        // With the audit switch on, the broadcast's already-audited nick is used. Otherwise the
        // nick extension is parsed out of the expand payload and passed through NickAuditUtil with
        // the sender uid, falling back to the plain broadcast nick when parsing gives null.
        if (userCore != null && userCore.isOpenAuditSwitch()) {
            nick = broadcastMessage.auditedNick
        } else {
            val giftExpandInfo: LovePluginGiftProto.ReceiveGiftExpandInfo? = SendGiftBizManager.instance.parseGiftExpandInfo(broadcastMessage.expand)
            nick = SendGiftBizManager.instance.parseIxbeBexExt(giftExpandInfo?.nickExt)?.let {
                NickAuditUtil.getNick(it, broadcastMessage.sendUid)
            } ?: broadcastMessage.nick
        }

        val giftInfoProvider = ServiceLocator.getService(GiftInfoProvider::class.java)
        // A missing provider or icon gives "", so the chat message is still added, only without an
        // icon.
        val giftIcon = giftInfoProvider?.getGiftIcon(giftId) ?: ""

        // Skipped without notice when no ChatMessageController is registered; the SVGA post above
        // has already happened either way.
        ServiceLocator.getService(ChatMessageController::class.java)?.run {
            appendPuzzleChannelMsg(fromUid, nick, giftId, giftIcon, giftNum, broadcastMessage.expand)
        }
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onEventBind")
        super.onEventBind()
        // Created on the first bind and then kept, so a later rebind reuses the same proxy.
        if (puzzleBinder == null) {
            puzzleBinder = PeachOutEventProxy()
        }
        puzzleBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onEventUnBind")
        super.onEventUnBind()
        // The binder is not cleared here, which lets the next onEventBind bind it again.
        puzzleBinder?.unBindEvent()
    }

    override fun onIntercept(param: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onIntercept", param)
        return if (match(param)) {
            // onFinallySend returns Unit, which is non-null, so the run block executes only when
            // puzzleSender itself is null. In that case it logs and posts a check-fail event
            // carrying the param's own type.
            puzzleSender?.onFinallySend(mContext, param, false) ?: run {
                GiftLog.instance.logInfo(logTag, "#sendGift# match puzzle but sender is null")
                (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                    OnCheckParamFailEvent(
                        param.type,
                        param,
                        "puzzle sender is null"
                    )
                )
            }
            // Whether the gift was sent or the failure was reported, the return value comes from
            // the base class, not from the sender.
            super.onIntercept(param)
        } else {
            callNext(param)
        }
    }

    override fun release() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "release")
        // The sender is released before the base class tears down.
        puzzleSender?.release()
        super.release()
    }


}
