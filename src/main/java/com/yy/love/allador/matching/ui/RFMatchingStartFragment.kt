/*
 * Builds the match-start screen, where two throttled tap areas lead either to the invite-anchor
 * flow (by posting an event) or to a random match. Two image toggles show and change server-held
 * settings: accepting invites and turning off the opposite side's audio. initContentView must run
 * first, because it inflates the layout, caches both toggle views, paints each toggle from a
 * default or cached value and then refreshes it from a request. Each toggle handler sends a value
 * derived from the current state and repaints only after a success response, so a failed request
 * leaves the icon as it was.
 */
package com.yy.love.allador.matching.ui

import channel.currentSubSid
import channel.currentTopSid
import channel.ChannelInfo2
import services.ServiceLocator
import matchingevents.GotoInviterAnchorRecommendEvent
import matchingevents.GotoMatchingPageEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.R
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.bean.RecvInviteStatus
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.ClickUtil
import com.yy.peiwan.util.TextStyleHelper
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import velbeno.VelbeNoController

/*
* 匹配状态选择
* */
class RFMatchingStartFragment : RFMatchingBaseFragment() {

    companion object {
        /**
         * The tag is stored in the arguments Bundle under "name_key"; nothing in this class reads
         * it back.
         */
        fun getInstance(tag: String): RFMatchingStartFragment {
            return RFMatchingStartFragment().apply {
                arguments = Bundle().apply {
                    putString("name_key", tag)
                }
            }
        }
    }

    private var inviteSwitchButton: ImageView? = null
    private var audioTransSwitchButton: ImageView? = null
    /**
     * Mirrors the audio icon last painted and starts as true; changeAudioTransSwitchSetting sends
     * the inverse of this value.
     */
    private var audioTransDisabled = true

    override fun getTitle(): String
        {
            return "乱斗匹配"
        }

    override fun isShowBackButton(): Boolean {
        return false
    }

    override fun initContentView(container: ViewGroup) {
        LayoutInflater.from(context).inflate(R.layout.layout_rf_matching_start, container, true)
        // Taps go through ClickUtil.throttleClicks with a 1000 ms window, and each subscription is
        // handed to addDisposable.
        ClickUtil.throttleClicks(container.findViewById<View>(R.id.v_invite_bg), 1000L)
            .subscribe {
                gotoInviteAnchorPage()
            }.apply { addDisposable(this) }
        ClickUtil.throttleClicks(container.findViewById<View>(R.id.v_random_bg), 1000L)
            .subscribe {
                gotoRandomMatchingPage()
            }.apply { addDisposable(this) }

        container.findViewById<TextView>(R.id.tv_accept_invite_switch_title)?.let { TextStyleHelper.boldMediumItalic(it) }
        container.findViewById<TextView>(R.id.tv_audio_trans_switch_title)?.let { TextStyleHelper.boldMediumItalic(it) }

        inviteSwitchButton = container.findViewById(R.id.iv_invite_switch_button)
        inviteSwitchButton?.let { ClickUtil.throttleClicks(it, 1000L) }
            ?.subscribe {
                changeInviteSwitchSetting()
            }.apply { addDisposable(this) }
        // Paints the invite toggle from the model's cached recvInviteStatus, so the screen shows a
        // state before the request below answers.
        val inviteStatus = LoveModelManager.getModel(AllaDorModel::class.java)?.recvInviteStatus == RecvInviteStatus.agree
        updateInviteSwitchState(inviteStatus)
        // The success callback ignores its value and reads recvInviteStatus from the model again;
        // on error the toggle keeps its first paint.
        LoveModelManager.getModel(AllaDorModel::class.java)?.getRecvInviteStatusReq()?.subscribe({
            updateInviteSwitchState(LoveModelManager.getModel(AllaDorModel::class.java)?.recvInviteStatus == RecvInviteStatus.agree)
        }, {
            Logger.error("RFMatchingStartFragment", "getRecvInviteStatusReq", it)
        })?.apply {
            addDisposable(this)
        }

        audioTransSwitchButton = container.findViewById(R.id.iv_audio_trans_switch_button)
        audioTransSwitchButton?.let { ClickUtil.throttleClicks(it, 1000L) }
            ?.subscribe {
                changeAudioTransSwitchSetting()
            }.apply { addDisposable(this) }
        // The audio toggle starts as disabled (the "on" icon) until the status query below
        // answers.
        updateAudioTransSwitchState(true)

        AllaDorModel.getInstance()?.getTurnOffOppositeAudioStatus(
            ServiceLocator.get(ChannelInfo2::class.java).currentTopSid,
            ServiceLocator.get(ChannelInfo2::class.java).currentSubSid,
            LoginManager.getUid()
        )
            ?.subscribe({
                // Only a result code of 0 repaints; any other code or a null result keeps the
                // default from the earlier paint.
                if (it.result?.code == 0) {
                    updateAudioTransSwitchState(it.disableFlag == 1)
                }
            }, {
                Logger.error("RFMatchingStartFragment", "getTurnOffOppositeAudioStatusReq", it)
            })
            ?.apply {
                addDisposable(this)
            }
    }

    /**
     * The "on" icon stands for opposite audio being disabled, so true maps to switch_on.
     */
    private fun updateAudioTransSwitchState(isDisable: Boolean) {
        audioTransDisabled = isDisable
        audioTransSwitchButton?.setImageResource(
            if (isDisable) R.drawable.icon_rf_matching_switch_on
            else R.drawable.icon_rf_matching_switch_off
        )
    }

    private fun updateInviteSwitchState(isOpen: Boolean) {
        inviteSwitchButton?.setImageResource(
            if (isOpen) R.drawable.icon_rf_matching_switch_on
            else R.drawable.icon_rf_matching_switch_off
        )
    }

    /**
     * Sends the inverse of audioTransDisabled, e.g. true becomes a request for false. The icon is
     * then repainted from the response's disableFlag, not from the requested value.
     */
    private fun changeAudioTransSwitchSetting() {
        AllaDorModel.getInstance()
            ?.setTurnOffOppositeAudioStatus(!audioTransDisabled)
            ?.subscribe({
                if (it.result.code != 0) {
                    toast(it.result.message ?: "操作失败")
                } else {
                    updateAudioTransSwitchState(it.disableFlag == 1)
                }
            }, {
                Logger.error("RFMatchingStartFragment", "setTurnOffOppositeAudioStatus", it)
                toast("操作失败")
            })
            ?.apply {
                addDisposable(this)
            }
    }

    private fun changeInviteSwitchSetting() {
        // 1 while invites are currently accepted, otherwise 0
        val status = if (LoveModelManager.getModel(AllaDorModel::class.java)?.recvInviteStatus == RecvInviteStatus.agree) 1 else 0
        // Traced: while invites are accepted, 1 is sent and success paints the off icon; otherwise
        // 0 is sent and success paints the on icon.
        LoveModelManager.getModel(AllaDorModel::class.java)?.setRecvInviteStatus(status)
            ?.subscribe({
                Logger.debug("RFMatchingStartFragment", "setRecvInviteStatusReq finish ${it.count}")
                if (it.base.code == 0) {
                    updateInviteSwitchState(status == 0)
                } else {
                    // An empty server message (checked with FpUtils.isEmpty) falls back to the
                    // generic failure text.
                    ToastUtil.show(if (!FpUtils.isEmpty(it.base.message)) it.base.message else "操作失败")
                }
            },{
                Logger.warn("RFMatchingStartFragment", "setRecvInviteStatusReq error $it ")
                ToastUtil.show("操作失败")
            })
            ?.apply {
                addDisposable(this)
            }
    }

    /**
     * Sends no request here and only posts the navigation event.
     */
    private fun gotoInviteAnchorPage() {
        EventBus.getDefault().post(GotoInviterAnchorRecommendEvent())
    }

    /**
     * The match request goes out first, and navigation happens only once the response carries code
     * 0.
     */
    private fun gotoRandomMatchingPage() {
        AllaDorModel.getInstance()
            ?.startAllaDorMatch()
            ?.subscribe({
                if (it.base.code != 0) {
                    // A non-zero code shows the server's message as it is, with no fallback text.
                    ToastUtil.show(it.base.message)
                } else {
                    // The controller's match status is set to MATCHING before the navigation event
                    // is posted.
                    ServiceLocator.get(VelbeNoController::class.java).updateMatchStatus(RFMatchingStatus.MATCHING)
                    EventBus.getDefault().post(GotoMatchingPageEvent())
                }
            }, {
                Logger.error("RFMatchingStartFragment", "gotoRandomMatchingPage onError", it)
                ToastUtil.show("随机匹配失败")
            })
            ?.apply {
                addDisposable(this)
            }
    }
}
