/*
 * For type-13 gifts in a video-dating template group, this interceptor either blocks the send with
 * a message or picks a random seated user as the recipient, then passes the param down the chain.
 * That seated user is never the logged-in user. A flag set by onRandomGiftEffectPlayState blocks
 * sends whose random effect has type 2 while an effect is still playing. A blocked send reports a
 * failed ack through ArGiftService. A successful send ack for a matching gift type reports
 * success. Event binding goes through a SendGiftEventProxy that onEventBind creates on first use.
 */
package com.cydemex.mobile.gift.process.sender

import gift.send.param.GiftSendParam
import android.content.Context
import app.event.args.SendGiftAckEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.model.RandomGiftEffect
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.gift.process.sender.RandomGiftEffectPlayStateEvent
import com.cydemex.mobile.gift.process.sender.SeatUser
import services.ServiceLocator
import java.util.Random

class RandomGiftSendInterceptor(context: Context, next: SenderInterceptor?) :
    AbstractGiftSendInterceptor(context, next) {
    /**
     * Created lazily on the first onEventBind. It is not cleared on unbind, so later binds reuse
     * the same proxy.
     */
    private var eventBinder: EventBinder? = null

    // 随机灵感灯是否正在执行效果动画
    private var isRandomGiftEffectPlaying = false
    /**
     * One generator shared by both branches of handleRandomGift to pick a recipient index.
     */
    private val random = Random()


    private fun isRandomGiftType(giftType: Int): Boolean {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("match",giftType ) )  //[fct]Inject RandomGiftSendInterceptor match param:giftType

        // Matches only type code 13, and only while the live model reports a video-dating template
        // group. The !! throws a NullPointerException if the model instance is null.
        return giftType == 13 && LovePluginLiveBusinessModel.getInstance()!!.isVideoDatingTemplateGroup()
    }


    private fun reportRandomGiftAck(isSuccess: Boolean, uid: Int) {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("notifyRandomGiftAckOnSendResult",isSuccess,uid ) )  //[fct]Inject RandomGiftSendInterceptor notifyRandomGiftAckOnSendResult param:isSuccess,uid

        // If ArGiftService is not registered, the report is silently skipped.
        ServiceLocator.get(ArGiftService::class.java)?.let {
            it.notifyRandomGiftAckOnSendResult(isSuccess, uid)
        }
    }

    /**
     * @return true: 直接拦截不放行，false：需要放行
     */
    private fun handleRandomGift(sendParam: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("realIntercept",sendParam ) )  //[fct]Inject RandomGiftSendInterceptor realIntercept param:sendParam

        // Outside a video-dating template group, the gift is let through unchanged.
        if (!LovePluginLiveBusinessModel.getInstance()!!.isVideoDatingTemplateGroup()) {
            return false
        }
        val randomGiftEffect =
            ServiceLocator.get(ArGiftService::class.java)?.getRandomGiftEffectType(
                sendParam.propId, sendParam.propCount
            )
        // Blocks only when an effect was found, its type is 2, and the playing flag is still true.
        // A null effect, from a missing service or no match, never blocks here.
        val isPlayRandomGiftTypeBroadcastEffect = randomGiftEffect != null
                && randomGiftEffect.type == 2 && this.isRandomGiftEffectPlaying
        if (isPlayRandomGiftTypeBroadcastEffect) {
            this.showMessage(R.string.cydemex_send_gift_random_effect_playing)
            return true
        }
        val allGuests = LovePluginLiveBusinessModel.getInstance()!!.getAllValidGuests()
        val myselfIsHostOrGuest = LovePluginLiveBusinessModel.getInstance()!!.isMeOnSeat()
        // Seated users other than the logged-in user, compared by uid2.
        val otherGuests = arrayListOf<SeatUser>()
        for (seatUser in allGuests) {
            if (seatUser.uid2 != LoginManager.getUid()) {
                otherGuests.add(seatUser)
            }
        }

        // Both branches end up requiring at least two other users. They differ only in the message
        // for zero others: the on-seat case reuses the no-others message.
        return if (myselfIsHostOrGuest) {
            if (FpUtils.isEmpty(otherGuests) || 1 == otherGuests.size) {
                this.showMessage(R.string.cydemex_send_gift_random_no_others_person)
                true
            } else {
                // Uniform pick: with three other users, nextInt(3) returns 0, 1 or 2. Writing
                // targetUid and targetNick into sendParam is how the chosen recipient reaches
                // later interceptors.
                val target = otherGuests[random.nextInt(otherGuests.size)]
                sendParam.targetUid = target.uid2
                sendParam.targetNick = target.nick
                false
            }
        } else {
            if (FpUtils.isEmpty(otherGuests)) {
                this.showMessage(R.string.cydemex_send_gift_random_no_person)
                true
            } else {
                if (1 == otherGuests.size) {
                    this.showMessage(R.string.cydemex_send_gift_random_no_others_person)
                    return true

                }
                val target = otherGuests[random.nextInt(otherGuests.size)]
                sendParam.targetUid = target.uid2
                sendParam.targetNick = target.nick
                false
            }
        }
    }

    private fun showMessage(msgRes: Int) {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("showMessage",msgRes ) )  //[fct]Inject RandomGiftSendInterceptor showMessage param:msgRes

        GiftSendValidator.showMessage(context, msgRes)
    }

    override fun onIntercept(sendParam: GiftSendParam): Boolean {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("onIntercept",sendParam ) )  //[fct]Inject RandomGiftSendInterceptor onIntercept param:sendParam

        // handleRandomGift must run before callNext because it may rewrite the target fields of
        // sendParam.
        return if (this.isRandomGiftType(sendParam.type)) {
            if (this.handleRandomGift(sendParam)) {
                GiftLog.instance.logInfo(TAG, "#sendGift# match random gift 需要拦截")
                // 需要拦截不发送礼物时，发送失败的统计请求
                this.reportRandomGiftAck(false, sendParam.propId)
                // A blocked send is never handed to callNext; the return value comes from the base
                // implementation. The failure report above passes propId in the uid slot.
                return super.onIntercept(sendParam)
            } else {
                GiftLog.instance.logInfo(TAG, "#sendGift# match random gift 不需要拦截")
                this.callNext(sendParam)
            }
        } else {
            this.callNext(sendParam)
        }
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("onEventBind" ) )  //[fct]Inject RandomGiftSendInterceptor onEventBind

        super.onEventBind()
        // The guard keeps a single proxy across repeated bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = SendGiftEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("onEventUnBind" ) )  //[fct]Inject RandomGiftSendInterceptor onEventUnBind

        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onRandomGiftEffectPlayState(event: RandomGiftEffectPlayStateEvent) {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("onEvent",event ) )  //[fct]Inject RandomGiftSendInterceptor onEvent

        Logger.debug(TAG, "RandomGiftEffectPlayStateEvent isPlaying:%b", event.value)
        // handleRandomGift reads this flag on the next send, so a type-2 effect stays blocked
        // until an event with value false arrives.
        this.isRandomGiftEffectPlaying = event.value
    }

    fun onSendGiftAck(event: SendGiftAckEvent) {
        LogInjectManager.info("Inject_RandomGiftSendInterceptor", arrayOf("onSendGiftAck",event ) )  //[fct]Inject RandomGiftSendInterceptor onSendGiftAck

        // Only acks with result 1 count. When ArGiftService is missing, the type falls back to 0,
        // which never matches type 13, so nothing is reported.
        if (event.result == 1) {
            val giftType = ServiceLocator.get(ArGiftService::class.java)?.getGiftType(event.uid) ?: 0
            if (this.isRandomGiftType(giftType)) {
                reportRandomGiftAck(true, event.uid.toInt())
            }
        }
    }

    companion object Companion {
        private const val TAG = "RandomGiftSendInterceptor"
    }
}
