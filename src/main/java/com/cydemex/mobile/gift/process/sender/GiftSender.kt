/*
 * Builds GiftSendParam requests and hands them to an interceptor chain that init creates and
 * unInit releases and clears. sendGift wraps one target into a one-element receiver list, while
 * sendGiftToMulti passes the caller's list through. Both return the chain's result, or false when
 * init has not run or unInit has. sendGiftTopMicOrTarget skips the chain and calls a FinallySender
 * from SenderFactory directly, sending to either the given target or the top mic reward holder.
 * The chain's tail is defaultInterceptor, a single instance shared by every chain built.
 */
package com.cydemex.mobile.gift.process.sender

import android.content.Context
import gift.send.param.GiftSendParam
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.cydemex.model.GiftExpandHelper
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.model.LovePluginGiftProto

object GiftSender {
    private const val TAG = "GiftSender"

    /**
     * call this method to init [GiftSender]
     */
    fun init(context: Context) {
        LogInjectManager.info("Inject_GiftSender", arrayOf<Any?>("init", context))
        Logger.info(TAG, "init")
        // Any access to GiftSender first initializes defaultInterceptor with BasicConfig's app
        // context, and the factory reuses that instance as the chain tail.
        interceptor = GiftSenderInterceptorFactory.createInterceptorChain(context)
        interceptor?.init()
    }

    /**
     * call this method to unInit [GiftSender]
     */
    fun unInit() {
        LogInjectManager.info("Inject_GiftSender", arrayOf<Any?>("unInit"))
        Logger.info(TAG, "unInit")
        interceptor?.release()
        // Nulling the field makes later sendGift and sendGiftToMulti calls return false rather
        // than reach a released chain.
        interceptor = null
    }

    fun sendGift(
        type: Int,
        propId: Int,
        propCount: Int,
        combcnt: Int,
        targetUid: Long,
        targetNickname: String,
        targetExpand: String,
        compereUid: Long,
        fetchGraffitiUrl: Boolean,
        graffSeqId: Long,
        seatName: String?
    ): Boolean {
        LogInjectManager.info(
            "Inject_GiftSender",
            arrayOf<Any?>(
                "sendGift",
                type,
                propId,
                propCount,
                combcnt,
                targetUid,
                targetNickname,
                targetExpand,
                compereUid,
                fetchGraffitiUrl,
                graffSeqId,
                seatName
            )
        )
        GiftLog.logInfo(
            TAG,
            "#sendGift# sendGift giftId:$propId amount:$propCount, combcnt:$combcnt,targetUid:$targetUid, targetNickname:$targetNickname, compereUid:$compereUid fetchGraffitiUrl:$fetchGraffitiUrl, graffSeqId:$graffSeqId"
        )
        // The single target becomes a one-element receiver list, with the nickname and expand
        // string taken as given.
        val receivers = ArrayList<LovePluginGiftProto.GiftSendUser>()
        val user = LovePluginGiftProto.GiftSendUser()
        user.uid = targetUid
        user.nickName = targetNickname
        user.expand = targetExpand
        receivers.add(user)
        // A null seatName is sent as an empty string, and the eighth argument is false here but
        // true in sendGiftToMulti.
        val param = GiftSendParam(
            type,
            propId,
            propCount,
            receivers,
            compereUid,
            fetchGraffitiUrl,
            graffSeqId,
            false,
            0,
            combcnt,
            seatName ?: "",
            null
        )
        return interceptor?.onIntercept(param) ?: false
    }

    fun sendGiftToMulti(
        type: Int,
        propId: Int,
        propCount: Int,
        combcnt: Int,
        receivers: List<LovePluginGiftProto.GiftSendUser>,
        compereUid: Long,
        fetchGraffitiUrl: Boolean,
        graffSeqId: Long
    ): Boolean {
        LogInjectManager.info(
            "Inject_GiftSender",
            arrayOf<Any?>(
                "sendGiftToMulti",
                type,
                propId,
                propCount,
                combcnt,
                receivers,
                compereUid,
                fetchGraffitiUrl,
                graffSeqId
            )
        )
        GiftLog.logInfo(
            TAG,
            "#sendGift# sendGiftToMulti propsId:$propId, amount:$propCount, combcnt:$combcnt, compereUid:$compereUid, uid size:${receivers.size}"
        )
        // The receivers list is passed through as given, even when empty, and the seat name is
        // always empty.
        val param = GiftSendParam(
            type,
            propId,
            propCount,
            receivers,
            compereUid,
            fetchGraffitiUrl,
            graffSeqId,
            true,
            0,
            combcnt,
            "",
            null
        )
        return interceptor?.onIntercept(param) ?: false
    }

    fun sendGiftTopMicOrTarget(type: Int, propId: Int, unsupportCombo: Int, propCount: Int, targetUid: Long) {
        LogInjectManager.info(
            "Inject_GiftSender",
            arrayOf<Any?>("sendGiftTopMicOrTarget", type, propId, unsupportCombo, propCount, targetUid)
        )
        val top = GiftLibWrapper.getMicRewardItem()
        val receivers = ArrayList<LovePluginGiftProto.GiftSendUser>()
        // Without a plugin model instance, the compere uid is 0.
        val compereUid = CydeMexPluginModel.getInstance()?.getCompereUid() ?: 0L
        val user = LovePluginGiftProto.GiftSendUser()
        var json: String? = ""
        // A targetUid of 0 means there is no explicit target. With a target, the nickname comes
        // from the plugin model lookup and is empty if unavailable. The expand object comes from
        // GiftExpandHelper and is serialized to JSON.
        if (targetUid != 0L) {
            val expand = GiftExpandHelper.getReceiveExpand(targetUid)
            user.uid = targetUid
            user.nickName = CydeMexPluginModel.getInstance()?.getUserBaseInfoAndRequest(targetUid, true)?.nickName ?: ""
            json = JsonParser.toJson(expand)
        } else {
            // no explicit target: send to the top mic reward holder
            val expand = GiftExpandHelper.getReceiveExpand(top?.uid ?: 0)
            // If getMicRewardItem returned null, the receiver gets uid 0 and an empty nickname.
            user.uid = top?.uid ?: 0
            user.nickName = top?.nickName ?: ""
            json = JsonParser.toJson(expand)
        }
        // A null JSON result is stored as an empty expand string.
        user.expand = json ?: ""
        receivers.add(user)
        // Graffiti is off (false and 0), combcnt is 0, and unsupportCombo comes from the caller.
        val param = GiftSendParam(
            type,
            propId,
            propCount,
            receivers,
            compereUid,
            false,
            0,
            false,
            unsupportCombo,
            0,
            "",
            null
        )

        // The chain is bypassed: the sender gets the param directly with withBus true, and nothing
        // is sent if the factory returns null.
        val sender = SenderFactory.getSender(0)
        sender?.onFinallySend(BasicConfig.getInstance().appContext, param, true)
    }

    private var interceptor: SenderInterceptor? = null
    private val defaultInterceptor: SenderInterceptor = GiftRealSendInterceptor(BasicConfig.getInstance().appContext)
    fun getDefault(): SenderInterceptor {
        LogInjectManager.info("Inject_GiftSender", arrayOf<Any?>("getDEFAULT"))
        return defaultInterceptor
    }
}
