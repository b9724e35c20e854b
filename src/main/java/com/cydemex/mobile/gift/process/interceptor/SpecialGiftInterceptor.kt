/*
 * Handles special cases for received gift broadcasts inside a receive-interceptor chain, then
 * passes the request on. intercept forwards single broadcasts that have no payload untouched.
 * Otherwise it runs the MeMeDa, love-dragon, activity and random-gift handlers; these may post
 * events on the plugin bus and clear interExtra flags that later interceptors read. A random gift
 * with effect type 2 is held in randomGiftInfo and queued for TorlaTec only when
 * RandomEffect2FinishEvent arrives. Events are bound from init, and release drops the held
 * broadcast and unbinds.
 */
package com.cydemex.mobile.gift.process.interceptor

import activitygift.ActivityGiftInterceptor
import activitygift.ArGiftInterceptor
import activitygift.ChangeVoiceGiftInterceptor
import chat.ChatMessageController
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.giftmodel.domain.recv.GiftRecvInterceptorType
import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.model.RandomGiftEffect
import com.cydemex.mobile.gift.process.interceptor.base.BaseReceiveGiftRequest
import com.cydemex.mobile.gift.process.interceptor.base.InterceptorResult
import com.cydemex.mobile.gift.process.interceptor.broadEvent.ReceiveSingleGiftBrod
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import eventargs.RandomEffect2FinishEvent
import app.event.args.SendGiftEvent
import app.event.args.SendRandomGiftEvent
import app.event.args.ShowMeMeTipsEventArgs
import gift.torlatec.combo.GiftComboShowEvent
import app.gift.GiftInfoProvider
import app.gift.chain.GiftRecvInterceptor
import app.gift.chain.GiftInterceptor
import services.ServiceLocator
import gift.torlatec.TorlaTecManager

class SpecialGiftInterceptor :
    GiftRecvInterceptor,
    EventCompat {

    // Broadcast held back until the effect-2 random gift animation finishes
    private var randomGiftInfo: GiftNormalReceiveBroadInfo? = null

    /**
     * Created on the first onEventBind and kept afterwards, because onEventUnBind does not clear
     * it; a later bind reuses the same binder.
     */
    private var eventBinder: EventBinder? = null

    /**
     * Acts only on single broadcasts, and only while the activity model exists and reports
     * isValidDate. It copies count, propsId and receiver uid into an ActAction and runs a
     * ChangeVoiceGiftInterceptor whose next link is an ArGiftInterceptor with no further link.
     */
    private fun processActivityGiftEffectiveAction(
        request: BaseReceiveGiftRequest
    ) {
        if (request is ReceiveSingleGiftBrod) {
            val model: LovePluginGiftActivityModel? =
                LoveModelManager.getModel(LovePluginGiftActivityModel::class.java)
            if (model != null && model.isValidDate) {
                Logger.info(TAG, "processActivityGiftEffectiveAction")
                val act = ActivityGiftInterceptor.ActAction()
                // The non-null assertion cannot fail when called from intercept, which has already
                // forwarded single broadcasts with a null normalBroadNormal.
                act.giftCount = request.normalBroadNormal!!.count
                act.propsId = request.normalBroadNormal.propsId
                act.receiveUid = request.normalBroadNormal.recveruid
                val arGiftInterceptor = ArGiftInterceptor(act, null)
                ChangeVoiceGiftInterceptor(act, arGiftInterceptor).handle()
            }
        }
    }

    /**
     * Posts SendGiftEvent with the receiver nickname and count only for broadcasts flagged
     * isLoveDragonSend; all others pass through unchanged.
     */
    private fun processLoveDragonGift(request: BaseReceiveGiftRequest) {
        if (request is ReceiveSingleGiftBrod) {
            if (request.normalBroadNormal!!.isLoveDragonSend) {
                val pluginBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                pluginBus.post(
                    SendGiftEvent(
                        request.normalBroadNormal.recvernickname,
                        request.normalBroadNormal.count
                    )
                )
            }
        }
    }

    /**
     * For propsId 20120 only, this suppresses the normal screen message and sends the broadcast
     * through ChatMessageController instead; it also posts ShowMeMeTipsEventArgs when expendInfo
     * is present.
     */
    private fun processMeMeDaGift(request: BaseReceiveGiftRequest) {
        if (request is ReceiveSingleGiftBrod) {
            val normalBroadInfo = request.normalBroadNormal!!
            if (normalBroadInfo.propsId == 20120) {
                // The flag is cleared even when no ChatMessageController is registered, and in
                // that case no chat message is sent at all.
                normalBroadInfo.interExtra.needNormalScreenMsg = false
                Logger.info(TAG, "processMeMeDaGift() called ")
                val msgController = ServiceLocator.get(ChatMessageController::class.java)
                msgController?.sendMessage(normalBroadInfo)
                // A missing expendInfo ends the method after the chat message, so the tips event
                // is not posted.
                val expendInfo = normalBroadInfo.expendInfo ?: return
                val pluginBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                pluginBus.post(
                    ShowMeMeTipsEventArgs(
                        normalBroadInfo.sendernickname,
                        expendInfo.target
                    )
                )
            }
        }
    }

    /**
     * Acts only when GiftInfoProvider reports gift type 13 and returns a RandomGiftEffect for this
     * propsId and count. With no provider registered, giftType is null and nothing happens.
     */
    private fun processRandomGift(request: BaseReceiveGiftRequest) {
        if (request is ReceiveSingleGiftBrod) {
            val normalBroadInfo = request.normalBroadNormal ?: return
            val giftInfoProvider =
                ServiceLocator.get(GiftInfoProvider::class.java)
            val giftType = giftInfoProvider?.getGiftType(normalBroadInfo.propsId)
            if (giftType == 13) {
                val tmpProvider: GiftInfoProvider? =
                    ServiceLocator.get(GiftInfoProvider::class.java)
                val randomEffectType: RandomGiftEffect? =
                    tmpProvider?.getRandomGiftEffectType(normalBroadInfo.propsId, normalBroadInfo.count)
                if (randomEffectType != null) {
                    val eventInfo = SendRandomGiftEvent.RandomGiftInfo()
                    eventInfo.num = normalBroadInfo.count
                    // Falls back to 0 when expendInfo or its comboInfo is absent.
                    eventInfo.giftId = normalBroadInfo.expendInfo?.comboInfo?.comboHits ?: 0
                    eventInfo.senderUid = normalBroadInfo.senderuid
                    eventInfo.receiverUid = normalBroadInfo.recveruid
                    Logger.info(
                        TAG,
                        "processRandomGift called post IYYLoveCallback_onSendRandomGift_EventArgs"
                    )
                    val pluginBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
                    // The event is posted for every effect type; only type 2 additionally defers
                    // the display.
                    pluginBus.post(SendRandomGiftEvent(eventInfo, randomEffectType))
                    // For type 2, TorlaTec and combo display are turned off so TorlaTecInterceptor
                    // skips this broadcast, and the broadcast is kept for onRandomEffect2Finish.
                    // Only one is held, so a second type-2 gift before the finish event replaces
                    // the first.
                    if (randomEffectType.type == 2) {
                        Logger.info(TAG, "效果2的流光要等到转盘结束后才显示")
                        normalBroadInfo.interExtra.needTorlaTec = false
                        normalBroadInfo.interExtra.needComboView = false
                        randomGiftInfo = normalBroadInfo
                    }
                }
            }
        }
    }

    /**
     * The broadcast flags are written here before chain.process, so interceptors further down the
     * chain see them. TorlaTecInterceptor, for one, skips the queue when needTorlaTec is
     * false.
     */
    override fun intercept(chain: GiftInterceptor.InterceptorChain): InterceptorResult {
        // The cast throws ClassCastException if the chain carries a request of another type.
        val request = chain.request() as BaseReceiveGiftRequest
        if (request is ReceiveSingleGiftBrod && request.normalBroadNormal == null) {
            return chain.process(request) as InterceptorResult
        }
        Logger.info(TAG, "intercept")

        // Non-single requests also reach these calls; each handler checks for
        // ReceiveSingleGiftBrod itself and ignores other request types.
        processMeMeDaGift(request)
        processLoveDragonGift(request)
        processActivityGiftEffectiveAction(request)
        processRandomGift(request)
        return chain.process(request) as InterceptorResult
    }

    /**
     * Replays the held broadcast by queuing it for TorlaTec. When the logged-in user (uid above 0)
     * was the sender, it also posts GiftComboShowEvent with the gift icon, which is null if no
     * provider is registered. With nothing held, it only logs.
     */
    fun onRandomEffect2Finish(eve: RandomEffect2FinishEvent) {
        Logger.info(TAG, "onRandomEffect2Finish called")
        randomGiftInfo?.let {
            Logger.info(TAG, "onRandomEffect2Finish -> show  stream light")
            TorlaTecManager.getInstance().putTorlaTecQueue(it)
            if (it.senderuid == LoginManager.getUid() && LoginManager.getUid() > 0L) {
                Logger.info(TAG, "onRandomEffect2Finish -> show combo  ")
                val provider: GiftInfoProvider? =
                    ServiceLocator.get(GiftInfoProvider::class.java)
                val iconUrl =
                    provider?.getGiftIcon(it.propsId)
                PluginBus.INSTANCE.get()
                    .post(GiftComboShowEvent(iconUrl, it))
            }
            // Cleared after use so a repeated finish event does not queue the same broadcast
            // twice.
            randomGiftInfo = null
        }
    }

    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = RandomEffect2EventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

    /**
     * Binding here starts the event subscription as soon as the interceptor is constructed, so
     * release must be called to end it.
     */
    init {
        onEventBind()
    }

    override fun release() {
        // A broadcast still waiting for its finish event is discarded rather than queued.
        randomGiftInfo = null
        onEventUnBind()
    }

    override fun type(): GiftRecvInterceptorType = GiftRecvInterceptorType.DATA


    companion object {
        private const val TAG = "SpecialGiftInterceptor"
    }
}
