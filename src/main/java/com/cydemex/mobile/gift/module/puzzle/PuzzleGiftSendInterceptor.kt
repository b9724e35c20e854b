/*
 * Intercepts gift sends and hands requests whose gift id is 14 to a dedicated sender that the
 * factory builds from the same value, while other requests go to handleNonPuzzleGift. It also
 * handles peach-out broadcasts: it posts a resolved effect event on the plugin bus and appends a
 * channel message with the sender's nickname and the gift icon. Event binding goes through a
 * binder that is created lazily, and release frees the dedicated sender before the base class.
 */
package com.cydemex.mobile.gift.module.puzzle

import nickname.NickNameHelper
import services.ServiceLocator
import android.content.Context
import audit.AuditSwitchConfig
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.IxbeBexHelper
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.PluginBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.process.sender.GiftSendCallback
import com.cydemex.mobile.gift.process.sender.GiftSendInterceptor
import com.cydemex.mobile.gift.process.sender.GiftSender
import com.cydemex.mobile.gift.process.sender.GiftSenderFactory
import gifteffect.GiftEffectConfig
import gift.send.param.GiftSendParam
import peachout.PeachOutArgs
import puzzlechannel.PuzzleChannelMessenger

//谜题礼物，拦截发送礼物
class PuzzleGiftSendInterceptor(context: Context, callback: GiftSendCallback<*>?) :
    GiftSendInterceptor(context, callback) {
    private val logTag = PuzzleGiftSendInterceptor::class.java.simpleName

    //礼物发送器
    private var puzzleSender : GiftSender?

    init {
        // Built once per interceptor and may be null, in which case onIntercept reports a failure
        // instead of sending.
        puzzleSender = GiftSenderFactory.create(14)
    }

    /** 是否匹配正确事件 */
    private fun isPuzzleMatch(param: GiftSendParam) : Boolean {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "match", param)
        // This is the same constant passed to the factory, so only requests for that gift reach
        // the dedicated sender.
        return param.giftId == 14
    }

    private var eventBinder: EventBinder? = null
    override fun onEventBind() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onEventBind")
        super.onEventBind()
        // The binder is created on the first bind and kept, so binding again after an unbind
        // reuses the same instance.
        if (eventBinder == null) {
            eventBinder = PuzzleGiftEventBinder()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onEventUnBind")
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    @Suppress("unused")
    fun onPeachOutBroadcast(args: PeachOutArgs) {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onPeachOutBroadcast", args)
        Logger.debug(logTag, "onPeachOutBroadcast")
        val giftId = args.receiveArgs.giftId
        // The lambda is a fallback that takes the first configured effect for the gift id. It
        // yields null when the config service is absent or has no entries.
        val effect = PuzzleEffectResolver.resolve(args.receiveArgs.effectKey) {
            LogInjectManager.info("Inject_PuzzleGiftSendInterceptor\$onPeachOutBroadcast\$effect\$1", "invoke")
            val giftEffectConfig = ServiceLocator.get(GiftEffectConfig::class.java)
                ?.getGiftEffect(giftId)
            val firstEffectInfo = giftEffectConfig?.firstOrNull()
            firstEffectInfo?.let {
                PuzzleEffectInfo(
                    it.fullscreenEffect2Mp4,
                    it.fullscreenEffectSvga
                )
            }
        }
        // When no effect is found, nothing is posted, but the channel message below is still
        // appended.
        if (effect != null) {
            Logger.debug(logTag, "onPeachOutBroadcast submit format=${effect.javaClass.simpleName} id=$giftId")
            (EventApi.getPluginBus("plugin_cydemex") as PluginBus).post(PuzzleEffectEvent(effect, giftId))
        } else {
            Logger.debug(logTag, "onPeachOutBroadcast no effect id=$giftId")
        }
        val args2 = args.receiveArgs
        val isAuditPannel = ServiceLocator.get(AuditSwitchConfig::class.java)?.isOpenAuditSwitch ?: false
        // With the audit switch on, the audit nickname is used. Otherwise the nickname extension
        // from the expand info is tried, and a null at any step falls back to the plain nick. A
        // missing config service counts as the switch being off.
        val nick = if (isAuditPannel) args2.auditNick else {
            IxbeBexHelper.parseNickExt(IxbeBexHelper.parseExpandInfo(args2.expand)?.nickExt)
                ?.let { nickExtData -> NickNameHelper.getNickName(nickExtData, args2.uid) ?: args2.nick } ?: args2.nick
        }

        //礼物icon地址
        val icon = ServiceLocator.get(GiftEffectConfig::class.java)?.getGiftIcon(giftId)
        ServiceLocator.get(PuzzleChannelMessenger::class.java)?.appendPuzzleChannelMsg(
            args2.uid,
            nick,
            giftId,
            icon ?: "",
            args2.count,
            args2.expand
        )
    }

    override fun onIntercept(param: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "onIntercept", param)
        return if (isPuzzleMatch(param)) {
                // If the sender is null, or the call yields null, a warning is logged and a
                // failure event is posted. In every case the return value comes from the
                // superclass check, not from the send.
                puzzleSender?.onFinallySend(mGiftSender, param, false) ?: run {
                    GiftLog.warn(logTag, "#sendGift# match puzzle but sender is null")
                    (EventApi.getPluginBus("plugin_cydemex") as PluginBus).post(
                        OnCheckParamFailEvent(param.giftId, param, "puzzle sender is null")
                    )
                }
                super.onIntercept(param)
            }
            else handleNonPuzzleGift(param)
    }

    override fun release() {
        LogInjectManager.info("Inject_PuzzleGiftSendInterceptor", "release")
        // The dedicated sender is released before the base class releases its own state.
        puzzleSender?.release()
        super.release()
    }
}
