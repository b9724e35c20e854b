/*
 * Turns the server's replies to gift sends and seal purchases into UI reactions: hiding the gift
 * panel, bind-phone, SMS-verification or recharge dialogs, toasts, result reports and a callback
 * to the listener. Seal broadcasts become a label event and a gift message in the chat channel,
 * with nicknames chosen by the audit switch. onCreate must run first, because it binds the bus
 * events and creates the coroutine scope and ChargeHelper that the dialog paths depend on.
 * onDestroy unbinds the events, cancels the scope and drops the helper, so later dialog requests
 * do nothing.
 */
package com.cydemex.dreamer.quadelio.bottom

import nickaudit.NickAuditUtil
import dialog.DialogManager
import verify.ConsumeVerifyDialogEvent
import services.ServiceLocator
import android.app.Activity
import android.text.TextUtils
import com.solvario.giftlib.core.error.GiftErrorHandler
import com.solvario.giftlib.core.recharge.ChargeHelper
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.lovebase.utils.repository.JsonHelper
import com.duowan.mobile.dispatcher.model.RoomType
import com.duowan.cydemex.giftmodel.proto.entity.GiftProtoType
import com.duowan.yylove.model.SendGiftBizManager
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.hiidostatis.api.WellatoSDK
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.ui.components.gift.first.FirstRechargeCache
import com.duowan.cydemex.util.FP
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.GlobleActivityManager
import com.yy.peiwan.util.NumberParser
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.RechargeManager
import com.cydemex.mobile.gift.model.GiftLimitSmsVerificationEntity
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import app.event.args.SendGiftAckEvent
import app.gameapi.TimestampedLabel
import app.love.CydeMexToastUtil
import app.seal.SealResultMessages
import app.user.UserCore
import chat.ChatMessageController
import gift.props.BuySealPropNoticeEvent
import gift.props.PayForSealResponseEvent
import gift.props.SealBroadcastEvent
import love.send.report.LoveRoomSendDataReport
import smsverify.SmsVerificationDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 送礼响应协议处理
 */
class GiftSendResultDelegate(val context: Activity, private val dialogManager: DialogManager,
                             private val listener: GiftSendResultCallback) : EventCompat {

    private val TAG = "GiftSendResultDelegate"

    /**
     * Created on the first bind and kept after unbinding, so a later bind reuses the same
     * instance.
     */
    private var eventBinder: EventBinder? = null

    /**
     * Null before onCreate and after onDestroy; while it is null, charge prompts are silently
     * skipped.
     */
    private var chargeHelper: ChargeHelper? = null

    /**
     * Null before onCreate, so dialogs launched through it are skipped. After onDestroy it is
     * cancelled but not cleared, so new launches start already cancelled and their bodies do not
     * run.
     */
    private var scope: CoroutineScope? = null

    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = GiftPelviNiaProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    /**
     * The binder is only unbound, not cleared, so onEventBind can bind the same object again.
     */
    override fun onEventUnBind() {
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

    /**
     * Events are bound before the scope and charge helper exist, so anything delivered in between
     * finds both still null.
     */
    fun onCreate() {
        Logger.debug(TAG, "onCreate")
        onEventBind()
        scope = MainScope()
        chargeHelper = ChargeHelper(context, dialogManager)
    }

    fun onDestroy() {
        Logger.debug(TAG, "onDestroy")
        // Unbinding first stops new bus events from arriving before the scope they would launch
        // into is cancelled.
        onEventUnBind()
        scope?.let {
            it.cancel()
        }
        chargeHelper = null
    }

    /**
     * Receives client-side parameter check failures posted on the plugin bus and reports them as
     * failed sends.
     */
    @BusEvent(busName = "plugin_cydemex", busType = 1)
    fun onCheckParamFailEvent(event: OnCheckParamFailEvent) {
        Logger.info(TAG, "#sendGift# [上报] onCheckParamFailEvent $event")
        // Each receiver's expand JSON is read for its "target" field and parsed as a Long. If
        // params or receivers are null, an empty target list is reported.
        val targetNickReport = event.params?.receivers?.map {
            NumberParser.parseLong(JSONObject(it.expand).optString("target"))
        }?.toMutableList() ?: mutableListOf()
        // The fixed code -10000 marks this as a client-side check failure in the report. A missing
        // propId becomes 0 and a missing message becomes "".
        LoveRoomSendDataReport.reportSendGiftResult(false, event.type.toString(),
                -10000, event.params?.propId ?: 0, targetNickReport, event.errMsg ?: "")
    }

    /**
     * Maps the ack's result code to a UI action and decides whether the panel closes. Every ack is
     * then reported and the listener is told, whatever the code.
     */
    fun onSendGiftAck(args: SendGiftAckEvent) {
        val result = args.result
        GiftLog.logInfo(TAG, "#receiveGift# onSendGiftAck result: $result giftId: ${args.uid}")
        // true when the gift panel is to be closed afterwards
        val closePanel: Boolean = when (result) {
            1 -> {
                GiftLog.logInfo(TAG, "#receiveGift# 送礼成功")
                Logger.info(TAG, "isUsingCombo ${GiftLibWrapper.isUsingCombo()}")
                // In combo mode the panel stays open after a success so the user can keep sending;
                // closePanel is false, so it is not hidden again below.
                if (!GiftLibWrapper.isUsingCombo()) {
                    GiftLibWrapper.hide(null)
                }
                // The same times event is also reported after a successful seal payment.
                WellatoSDK.instance().reportTimesEvent(LoginManager.currentUid(), "10730", "0001", Property())
                false
            }
            //礼物限额，绑定手机号
            -18, -58, -605 -> {
                val firstRechargeCache = ServiceLocator.get(FirstRechargeCache::class.java)
                // args.uid is compared as a gift id here. When it matches the cached
                // first-recharge gift, no dialog is shown and the panel stays open. If the cache
                // is absent, the comparison is false and the bind dialog is shown.
                if (firstRechargeCache?.firstRechargeGiftId == args.uid.toInt()) {
                    false
                } else {
                    showBindPhoneNumDialog(args.mMsg)
                    Logger.info(TAG, "[关闭礼物栏]礼物限额，展示绑定手机号")
                    true
                }
            }
            //大额充值
            -603 -> {
                showBindPhoneDialog(args.mMsg)
                Logger.info(TAG, "[关闭礼物栏]大额充值，展示服务器文案")
                true
            }
            //礼物限额
            -606, -67 -> {
                // extraJson carries the phone and code context that the SMS dialog needs; it is
                // parsed later on the IO dispatcher.
                showSMSVerificationDialog(args.mMsg, args.extraJson)
                Logger.info(TAG, "[关闭礼物栏]礼物限额，展示短信验证码")
                true
            }
            //余额不足
            -3 -> {
                showChargeMessage(args.uid.toInt())
                Logger.info(TAG, "[关闭礼物栏]余额不足")
                true
            }
            //异地登陆
            -60 -> {
                // No dialog appears if SmsVerificationDialogs is unavailable or the scope is not
                // yet created, but the panel still closes.
                DartsApi.getDarts(SmsVerificationDialogs::class.java).notNull<Any> { dialogs ->
                    scope?.let {
                        dialogs.showRemoteLoginSMSVerificationDialog(context, it)
                    }
                }
                Logger.info(TAG, "[关闭礼物栏]异地登陆")
                true
            }
            //消费锁
            -609 -> {
                showObveToSMSVerificationDialog(args.mMsg)
                Logger.info(TAG, "[关闭礼物栏]消费锁，展示短信验证")
                true
            }
            -407 -> {
                // The risk id goes to the shared error handler. The panel stays open so the flow
                // can continue after the check.
                GiftErrorHandler.handle(args.expandRiskId)
                false
            }
            else -> {
                // Every other code, including 0, lands here. An empty resolved message shows no
                // toast, but the panel is still closed.
                val message = GiftProtoType.resolveSendResultMessage(context, args.uid.toInt(), result, args.mMsg)
                if (!TextUtils.isEmpty(message)) {
                    showMessage(message)
                }
                Logger.info(TAG, "[关闭礼物栏]其他$message")
                true
            }
        }
        // Runs after the chosen dialog or toast has been started, so the panel closes behind it.
        if (closePanel) {
            GiftLibWrapper.hide(null)
        }

        // Both 1 and 0 are reported as success, although only 1 takes the success branch above.
        LoveRoomSendDataReport.reportSendGiftResult(result == 1 || result == 0, args.type, args.result, args.uid.toInt(), args.recvUid)
        listener.onReceiveSendGiftRsp()
    }

    /**
     * 消费限额短信验证码弹框
     */
    private fun showObveToSMSVerificationDialog(description: String) {
        Logger.debug(TAG, "showSMSVerificationDialog description:$description")
        // Without server text there is nothing to show, so the request is dropped with an error
        // log.
        if (FP.empty(description)) {
            Logger.error(TAG, "showSMSVerificationDialog FP.empty(expand)")
            return
        }
        scope?.launch {
            DartsApi.getDarts(SmsVerificationDialogs::class.java).notNull<Any> {
                launch {
                    // Prefers the current foreground activity and falls back to the delegate's own
                    // activity. 33 is passed through unchanged.
                    it.showConsumeSMSVerificationDialog(GlobleActivityManager.currentActivity ?: context, description, 33)
                }
            }
        }
    }

    /**
     * 短信验证码弹框
     */
    private fun showSMSVerificationDialog(description: String, expand: String?) {
        GiftLog.logInfo(TAG, "#receiveGift# showSMSVerificationDialog description:$description,expand:$expand")
        scope?.launch {
            // The JSON is parsed off the main thread. A null expand gives null phone and code
            // context to the dialog.
            withContext(Dispatchers.IO) {
                val giftExpand = if (expand != null) {
                    JsonHelper.fromJson<GiftLimitSmsVerificationEntity>(expand, GiftLimitSmsVerificationEntity::class.java)
                } else {
                    null
                }
                DartsApi.getDarts(SmsVerificationDialogs::class.java).notNull<Any> {
                    // This launch is a child of the withContext block, so withContext does not
                    // return until the dialog call finishes; `this` is passed as that coroutine's
                    // scope.
                    launch {
                        it.showSMSVerificationDialog(context, this,
                                description, giftExpand?.phone, giftExpand?.codeContext)
                    }

                }
            }
        }
    }

    private fun showBindPhoneNumDialog(description: String) {
        // With an empty description no dialog is shown at all, yet callers still close the panel.
        if (FP.empty(description)) {
            GiftLog.logInfo(TAG, "#receiveGift# showBindPhoneNumDialog desc is empty")
            return
        }

        GiftLog.logInfo(TAG, "#receiveGift# showBindPhoneNumDialog")
        // The dialog attaches to the current foreground activity, while navigation in onOk uses
        // the delegate's context.
        val dlg = CommonDialog(GlobleActivityManager.currentActivity)
        dlg.showOkCancelDialog("温馨提示", description, "立即绑定", "暂不绑定", false, false, object : DialogManager.OkCancelListener {
            override fun onCancel() {
            }

            override fun onOk() {
                Logger.info(TAG, "showBindPhoneNumDialog onOk")
                (CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java) as NavigationUtilApi).toBindPhoneNumberActivity(context, false)
            }
        })
    }

    /**
     * Only -18 and -58 (bind phone) and -609 (consume-lock SMS) are handled; any other code, -605
     * included, is ignored here.
     */
    fun onShowConsumeVerifyDialog(eventArg: ConsumeVerifyDialogEvent) {
        if (eventArg.code == -18 || eventArg.code == -58) {
            val message = eventArg.message
            showBindPhoneNumDialog(message)
        } else if (eventArg.code == -609) {
            showObveToSMSVerificationDialog(eventArg.message)
        }
    }

    private fun showChargeMessage(amount: Int) {
        chargeHelper?.showCharge(amount, roomType = RoomType.ROOM_LOVE)
    }

    private fun showBindPhoneDialog(msg: String) {
        RechargeManager.showBindPhone(context, msg)
    }

    private fun showMessage(msg: String) {
        CydeMexToastUtil.showInfo(msg)
    }

    /**
     * A null event or null tips only logs; nothing is shown.
     */
    fun onBuySealPropNotice(event: BuySealPropNoticeEvent?) {
        val tips = event?.tips
        if (tips != null) {
            showMessage(tips)
        } else {
            GiftLog.logInfo(TAG, "#receiveGift# #seal# tips is null")
        }
    }

    /**
     * Handles the seal payment reply. The listener is notified even when the event is null, but
     * the report and the panel hiding only run for a non-null event.
     */
    fun onPayForSealResp(event: PayForSealResponseEvent?) {
        event?.run {
            val payForSealResult = response
            val respMsg = payForSealResult.msg
            val runinfom = "#receiveGift# #seal# onPayForSealResp called code:" + payForSealResult.code + ", msg: " + respMsg
            GiftLog.logInfo(TAG, runinfom)
            when (payForSealResult.code) {
                // The event's amount is passed on as the charge prompt argument.
                102, 103 -> showChargeMessage(amount)
                // No extra JSON is available here, so the SMS dialog gets null phone and code
                // context.
                115, 106 -> showSMSVerificationDialog(respMsg, null)
                117 -> showBindPhoneNumDialog(respMsg)
                121 -> showBindPhoneNumDialog(respMsg)
                122 -> showObveToSMSVerificationDialog(respMsg) //消费锁
                0 -> {
                    when {
                        // A nonzero challengeId means success with a second challenge pending, so
                        // the handler runs and the panel is left open. A zero id is a plain
                        // success that behaves like the combo rule in onSendGiftAck.
                        challengeId != 0L -> {
                            GiftLog.logInfo(TAG, "#receiveGift# 二次挑战")
                            GiftErrorHandler.handle(challengeId)
                        }
                        else -> {
                            GiftLog.logInfo(TAG, "#receiveGift# 盖章送礼成功")
                            Logger.info(TAG, "isUsingCombo ${GiftLibWrapper.isUsingCombo()}")
                            if (!GiftLibWrapper.isUsingCombo()) {
                                GiftLibWrapper.hide(null)
                            }
                        }
                    }
                    WellatoSDK.instance().reportTimesEvent(LoginManager.currentUid(), "10730", "0001", Property())
                }
                else -> {
                    // Server text is preferred; the locally mapped message is only a fallback, and
                    // nothing is shown if both are empty.
                    val errorMessage = SealResultMessages.getConsumeSealResultMessage(payForSealResult.code, respMsg)
                    if (!FP.empty(respMsg)) {
                        ToastUtil.show(respMsg)
                    } else if (!FP.empty(errorMessage)) {
                        ToastUtil.show(errorMessage!!)
                    }

                }
            }
            // Any failing code, including the dialog cases above, hides the panel after its dialog
            // or toast has been started.
            if (payForSealResult.code != 0) {
                GiftLibWrapper.hide(null)
            }
            // Reported with type "3" and the event's uid as the only receiver. Success here means
            // exactly code 0.
            LoveRoomSendDataReport.reportSendGiftResult(payForSealResult.code == 0, "3", payForSealResult.code, amount, mutableListOf(uid), respMsg)
        }
        listener.onReceiveSendGiftRsp()
    }

    fun onSealBroadcast(event: SealBroadcastEvent?) {
        GiftLog.logInfo(TAG, "#receiveGift# #seal# onSealBroadcast")
        // A null event only produces the log line above.
        event?.run {
            val sealBroadcastInfo = mSealBroadcastInfo
            val targetUid = sealBroadcastInfo.targetUid
            val stamp = sealBroadcastInfo.level
            val picUrl = sealBroadcastInfo.imageBaseUrl
            // The stamp image is the base URL plus the level, for example base "img" and level 5
            // give "img/5.png". With no base URL, both the label and the chat message get no
            // picture.
            val url = if (FP.empty(picUrl)) null else "$picUrl/$stamp.png"
            val nickInfo = SendGiftBizManager.parseIxbeBexExt(sealBroadcastInfo.ixbeBexExt)
            val timestampedLabel = TimestampedLabel(targetUid, url)
            val labelEventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
            // The label for the target uid is posted before the chat message is appended, on the
            // same plugin bus used for the parameter check events.
            labelEventBus.post(timestampedLabel)

            // When the audit switch is on, the server-audited nick is used as is. When it is off,
            // or UserCore is missing, the nick is audited from ixbeBexExt for this uid, falling
            // back to the raw nick.
            val nick = when (ServiceLocator.get(UserCore::class.java)?.isOpenAuditSwitch) {
                true -> sealBroadcastInfo.senderNickAudit
                else -> if (nickInfo != null) {
                    NickAuditUtil.auditNick(nickInfo, sealBroadcastInfo.senderUid) ?: sealBroadcastInfo.senderNick
                } else {
                    sealBroadcastInfo.senderNick
                }
            }

            // Follows the same audit rule as the sender nick, but looks up the target uid in
            // ixbeBexExt.
            val targetNick = when (ServiceLocator.get(UserCore::class.java)?.isOpenAuditSwitch) {
                true -> sealBroadcastInfo.targetNickAudit
                else -> if (nickInfo != null) {
                    NickAuditUtil.auditNick(nickInfo, sealBroadcastInfo.targetUid) ?: sealBroadcastInfo.targetNick
                } else {
                    sealBroadcastInfo.targetNick
                }
            }

            // If no ChatMessageController is registered, the label is still posted but no chat
            // message is added.
            ServiceLocator.get(ChatMessageController::class.java)?.run {
                val broadInfo = GiftNormalReceiveBroadInfo().apply {
                    // Only the "universalExt" object is copied into the expand info. Invalid JSON
                    // is logged and the message is still appended without it.
                    if (!sealBroadcastInfo.expandJson.isNullOrEmpty()) {
                        try {
                            val universalExt = JSONObject(sealBroadcastInfo.expandJson).optJSONObject("universalExt")
                            if (universalExt != null) {
                                val expandInfo = LovePluginGiftProto.ReceiveGiftExpandInfo()
                                expandInfo.extInfo = universalExt.toString()
                                setExpendInfo(expandInfo)
                            }
                        } catch (e: Exception) {
                            Logger.error(TAG, "parse zwExpand error $e")
                        }
                    }
                }
                // A missing picture URL is passed as an empty string. 34 and 22 are passed through
                // unchanged.
                appendGiftChannelMsg(sealBroadcastInfo.senderUid, nick,
                        targetUid, targetNick, url ?: "", sealBroadcastInfo.giftId, 34, 22, broadInfo)
            }
        }
    }

    companion object
}
