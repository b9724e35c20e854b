/*
 * Checks a love-room gift send request and turns it into GiftSender calls. sendGift checks in turn
 * the network, login, the selected gift, its countdown and the receivers. It then gives the gift,
 * receivers and amount info to a GiftSendHandler, taking the graffiti path when the panel's
 * current tab is Graffiti. realSendGift reads the host uid from CydeMexPluginModel and builds
 * GiftSendUser receivers for either a multi-receiver send or a single send. Apart from its log tag
 * the class holds no state.
 */
package com.cydemex.dreamer.quadelio.bottom

import panel.GiftPanelGuide
import panel.ChannelSessionApi

import services.ServiceLocator

import android.content.Context

import app.love.CydeMexToastUtil

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.model.GiftExpandHelper
import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.util.ActivityUtil
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.GiftLog
import com.cydemex.mobile.gift.OnCheckParamFailEvent
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.cydemex.mobile.gift.process.sender.GiftSender

/**
 * [恋爱语音]礼物送礼控制器
 */
class LoveGiftSendController {

    private val TAG: String = "LoveGiftSendController"

    // 礼物是否仍在倒计时中
    private fun isCountingDown(info: GiftShowInfo): Boolean {
        // Any positive countDownTime blocks sending; zero or a negative value lets the send go on.
        return info.countDownTime > 0
    }

    private fun sendMultiGift(
        uids: List<Long>,
        type: Int,
        sid: Int,
        price: Int,
        combo: Int,
        compereUid: Long,
        isGraffitiSend: Boolean,
        graffData: Long
    ) {
        val list = mutableListOf<LovePluginGiftProto.GiftSendUser>()
        // Receivers with a uid of 0 or below are dropped, so uids [0, 12, -3, 40] yields two
        // entries, for 12 and 40. An empty list is still passed to sendGiftToMulti.
        uids.filter { it > 0L }.forEach { uid ->
            val expandInfo = GiftExpandHelper.getExpand(uid)
            // When the model has no instance or returns no info, the nickname falls back to an
            // empty string.
            val userInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfoAndRequest(uid, true)

            list.add(LovePluginGiftProto.GiftSendUser().apply {
                this.uid = uid
                this.nickName = userInfo?.nickName ?: ""
                // Each receiver's expand info from GiftExpandHelper is serialized to JSON on its
                // own.
                this.expand = JsonParser.toJson(expandInfo)
            })
        }

        GiftSender.sendGiftToMulti(
            type,
            sid,
            price,
            combo,
            list,
            compereUid,
            isGraffitiSend,
            graffData
        )
    }

    private fun sendSingleGift(uids: List<Long>, type: Int, sid: Int, price: Int,
                               combo: Int, compereUid: Long, isGraffitiSend: Boolean, graffData: Long, sendId: String?) {
        val receivers = mutableListOf<LovePluginGiftProto.GiftSendUser>()
        // Only the first positive uid is used, so for [0, 25, 30] the gift goes to 25 and 30 is
        // ignored.
        val uid = uids.firstOrNull { it > 0L }

        if (uid != null) {
            val userInfo = CydeMexPluginModel.getInstance()?.getUserBaseInfoAndRequest(uid, true)
            val expandInfo = GiftExpandHelper.getExpand(uid)
            receivers.add(LovePluginGiftProto.GiftSendUser().apply {
                this.uid = uid
                // yyno is set to 0 here, while sendMultiGift leaves it unset.
                this.yyno = 0L
                this.nickName = userInfo?.nickName ?: ""
                this.expand = JsonParser.toJson(expandInfo)
            })
        } else {
            // This case is only logged; the send below still runs with uid 0, an empty nickname
            // and empty expand.
            GiftLog.logInfo(TAG, "#sendGift# SendSingleGift uid 全为 0")
        }

        GiftSender.sendGift(type, sid, price, combo,
            if (receivers.size > 0) receivers[0].uid else 0L,
            if (receivers.size > 0) receivers[0].nickName else "",
            if (receivers.size > 0) receivers[0].expand else "",
            compereUid, isGraffitiSend, graffData, sendId)
    }

    /**
     * isAll must be exactly true to take the multi path; null and false both send to one receiver.
     * Only the single path passes sendId on.
     */
    fun realSendGift(
        type: Int,
        sid: Int,
        price: Int,
        combo: Int,
        uids: List<Long>,
        isAll: Boolean?,
        isGraffitiSend: Boolean,
        graffData: Long,
        sendId: String?
    ) {
        Logger.info(
            TAG,
            "innerRealSendGift() called with: type = $type, propsId = $sid, amount = $price, combcnt = $combo, uids = $uids, isAllMic = $isAll, fetchGraffitiUrl = $isGraffitiSend, graffSeqId = $graffData"
        )

        // This throws if CydeMexPluginModel has no instance, so the model must exist before any
        // send.
        val compereUid = CydeMexPluginModel.getInstance()!!.compereUid
        if (isAll == true) {
            sendMultiGift(uids, type, sid, price, combo, compereUid, isGraffitiSend, graffData)
        } else {
            sendSingleGift(uids, type, sid, price, combo, compereUid, isGraffitiSend, graffData, sendId)
        }
    }

    /**
     * 执行目前恋爱的核心送礼逻辑。
     */
    fun sendGift(
        context: Context,
        graffitiInterceptor: GiftSendHandler,
        callback: () -> Unit
    ) {
        // The checks run in a fixed order: network, login, selected gift, countdown, receivers.
        // Each failure calls callback, posts OnCheckParamFailEvent on the plugin_cydemex bus and
        // returns, so later checks never run.
        var isGraffitiSend = false

        if (!ActivityUtil.isNetworkAvailable(context)) {
            // The message is looked up by resource name at runtime; if the name is missing,
            // getIdentifier returns 0 and getString throws Resources.NotFoundException.
            val msgId = context.resources.getIdentifier("str_network_not_capable", "string", context.packageName) // R.string.str_network_not_capable
            val noNetMsg = context.getString(msgId)
            ToastUtil.show(noNetMsg)
            GiftLog.logInfo(TAG, "#sendGift# click send btn no net 1")
            callback()
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                    0,
                    null,
                    "送礼拦截=$noNetMsg"
                )
            )
            return
        }

        if (!LoginManager.isLogin()) {
            CydeMexToastUtil.showInfo("用户未登录～")
            GiftLog.logInfo(TAG, "#sendGift# click send btn no login 1")
            callback()
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                    0,
                    null,
                    "送礼拦截=用户未登录～"
                )
            )
            return
        }

        // Receivers, the all-mic flag, the selected gift and the amount info are read before the
        // remaining checks, so they reflect the panel state at the moment of the click.
        val quadeLioGuide = ServiceLocator.get(GiftPanelGuide::class.java)

        val selectedUids = GiftLibWrapper.getSelectedUids()
        val isAllMic = GiftLibWrapper.isAllMicSelected()
        var selectedGiftInfo  = quadeLioGuide.getSelectedGift()?.giftShowInfo;
        val channelSessionInfo = quadeLioGuide.getAmountInfo()

        if (selectedGiftInfo == null) {
            CydeMexToastUtil.showInfo("当前没选中礼物～")
            GiftLog.logInfo(TAG, "#sendGift# click send btn no selected gift")
            callback()
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                    0,
                    null,
                    "送礼拦截=当前没选中礼物～"
                )
            )
            return
        }

        // 礼物倒计时中，拦截送礼
        if (isCountingDown(selectedGiftInfo)) {
            callback()
            // 不管怎么样都给个Toast提示
            CydeMexToastUtil.showInfo(selectedGiftInfo.countDownErrTips)
            GiftLog.logInfo(TAG, "#sendGift# click send btn gift wait count down")
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                    selectedGiftInfo.type,
                    null,
                    "送礼拦截=${selectedGiftInfo.countDownErrTips}"
                )
            )
            return
        }


        // This check posts the fail event before running callback, while the earlier checks run
        // callback first.
        if (selectedUids.isEmpty()) {
            CydeMexToastUtil.showInfo("当前未选择收礼人～")
            GiftLog.logInfo(TAG, "#sendGift# click send btn gift no receiver")
            (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(
                OnCheckParamFailEvent(
                    selectedGiftInfo.type,
                    null,
                    "送礼拦截=当前未选择收礼人～"
                )
            )
            callback()
            return
        }

        // Graffiti mode depends only on the panel's current tab, not on the gift; a null tab
        // counts as non-graffiti.
        val currentTabId = ServiceLocator.get(GiftPanelGuide::class.java)?.getCurrentTab()
        if (currentTabId == GiftTabEnum.Graffiti){
            isGraffitiSend =  true
        }

        GiftLog.logInfo(TAG, "#sendGift# click send btn isGraffitiSend:$isGraffitiSend")

        // Neither branch sends anything here; the handler decides the next step. The gift id is
        // narrowed with toInt. The non-graffiti path passes a null classfity, false and 0L as
        // graffiti data.
        if (isGraffitiSend) {
            // 涂鸦礼物（不在此方法发送礼物）
            graffitiInterceptor.onHandleGraffitiSend(
                selectedGiftInfo,
                isAllMic,
                selectedUids,
                channelSessionInfo,
                selectedGiftInfo.id.toInt()
            )
        } else {
            // 非涂鸦礼物，发送礼物
            graffitiInterceptor.onHandleNextSend(
                selectedGiftInfo,
                isAllMic,
                selectedUids,
                channelSessionInfo,
                selectedGiftInfo.id.toInt(),
                null,
                false ,
                0L
            )
        }
    }

    /**
     * [恋爱]单个送礼，跟随麦位
     */
    fun sendSingleGiftToTopMicOrTarget(
        type: Int,
        propsId: Int,
        amount: Int,
        combcnt: Int,
        compereUid: Long
    ) {
        // The arguments go to GiftSender unchanged, with no network, login or receiver checks.
        GiftSender.sendGiftTopMicOrTarget(type, propsId, amount, combcnt, compereUid)
    }

    // 涂鸦送礼及后续送礼的处理接口
    interface GiftSendHandler : SendHandler {
        /**
         * Takes the same inputs as onHandleNextSend without classfity or graffiti data; sendGift
         * calls it only when the current tab is Graffiti.
         */
        fun onHandleGraffitiSend(
            selectedGiftInfo: GiftShowInfo,
            isAllMic: Boolean?,
            selectedUids: List<MicRewardItem>?,
            channelSessionInfo: ChannelSessionApi,
            selectedGiftId: Int
        )

        /**
         * Redeclared from SendHandler, so a GiftSendHandler exposes both the graffiti step and the
         * follow-up send.
         */
        override fun onHandleNextSend(
            selectedGiftInfo: GiftShowInfo,
            isAllMic: Boolean?,
            selectedUids: List<MicRewardItem>?,
            channelSessionInfo: ChannelSessionApi,
            selectedGiftId: Int,
            classfity: Int?,
            isGraffitSend: Boolean,
            graffData: Long
        )
    }

    /**
     * Holds only the follow-up send step; GiftSendHandler extends it with the graffiti step that
     * sendGift requires.
     */
    interface SendHandler {
        fun onHandleNextSend(
            selectedGiftInfo: GiftShowInfo,
            isAllMic: Boolean?,
            selectedUids: List<MicRewardItem>?,
            channelSessionInfo: ChannelSessionApi,
            selectedGiftId: Int,
            classfity: Int?,
            isGraffitSend: Boolean,
            graffData: Long
        )
    }

}
