/*
 * Start screen for the matching flow, offering two entry tiles (invite page and random match) and
 * two switches (accept invites, and turning off the opposite side's audio). inflateContent builds
 * the view, wires throttled click streams and fires the initial status queries; every subscription
 * is handed to add() from the base class. Tile taps either post an event or call AllaDorMatchModel
 * and route the reply to a result or error handler. The invite switch reads its state from the
 * model's recvInviteStatus, while the audio switch keeps its own copy in audioTransDisabled. The
 * lateinit buttons are set in inflateContent, so no update method may run before it.
 */
package com.yy.love.matching.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.allador.panel.MatchFightPanelHost
import app.log.LogFacade
import app.login.LoginFacade
import events.OpenInvitePageEvent
import events.RandomMatchStartedEvent
import app.proto.AgreeSoundSetResult
import app.proto.Status
import app.proto.TaggedCounter
import app.proto.TaggedLimit
import app.proto.TransSettingResult
import app.ui.ToastHelper
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.allador.AllaDorMatchModel
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.duowan.cydemex.playmodel.allador.entity.RecvInviteStatus
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.cydemex.mobile.util.CollectionUtils
import com.cydemex.mobile.util.TypefaceUtils
import com.cydemex.mobile.util.ViewUtils
import services.ServerClock

class RFMatchingStartFragment : RFMatchingBaseFragment() {

    override fun getTitle(): String {
        return "乱斗匹配"
    }

    override fun shouldShowBackButton(): Boolean {
        return false
    }

    /**
     * Mirrors the audio switch; toggleAudioTrans sends its negation, so it must match what the
     * server last reported.
     */
    private var audioTransDisabled = true

    override fun inflateContent(container: ViewGroup) {
        LayoutInflater.from(context)
            .inflate(R.layout.cydemex_layout_rf_matching_start, container, true)
        // Taps are throttled to a 1000 ms window so a quick double tap does not open the page or
        // start a match twice.
        add(ViewUtils.throttledClicks(container.findViewById(R.id.v_invite_bg), 1000L).subscribe(::onInviteBgClick))
        add(ViewUtils.throttledClicks(container.findViewById(R.id.v_random_bg), 1000L).subscribe(::onRandomBgClick))
        (container.findViewById(R.id.tv_accept_invite_switch_title) as TextView?)?.let {
            TypefaceUtils.instance.setBold(it)
        }
        (container.findViewById(R.id.tv_audio_trans_switch_title) as TextView?)?.let {
            TypefaceUtils.instance.setBold(it)
        }
        mInviteSwitchButton =
                container.findViewById<View>(R.id.iv_invite_switch_button) as ImageView
        add(
            ViewUtils
                .throttledClicks(
                    mInviteSwitchButton,
                    1000L
                )
                .subscribe(::onInviteSwitchClick)
        )
        // Paints the cached model state first; the query below then repaints once the server
        // answers.
        updateInviteSwitch((LoveModelManager.getModel(AllaDorMatchModel::class.java) as AllaDorMatchModel?)?.recvInviteStatus == RecvInviteStatus.agree)
        (LoveModelManager.getModel(AllaDorMatchModel::class.java) as AllaDorMatchModel?)?.queryRecvInviteStatus()
            ?.subscribe({
                onRecvInviteStatusEvent(it)
            }, { LogFacade.errorMessage("RFMatchingStartFragment", "queryRecvInviteStatus error $it ") })
            ?.let { add(it) }
        mAudioTransSwitchButton = container.findViewById<View>(R.id.iv_audio_trans_switch_button) as ImageView
        add(
            ViewUtils
                .throttledClicks(
                    mAudioTransSwitchButton,
                    1000L
                )
                .subscribe(::onAudioTransSwitchClick)
        )
        // The switch starts in the disabled state until the query reply arrives, and a missing
        // model leaves it there.
        updateAudioTransSwitch(true)
        // When the channel service or its ids are absent, 0L is sent for both channel ids.
        val serverClock = LoveModelManager.getEventBus().getService("CHANNEL") as ServerClock?
        AllaDorMatchModel.getInstance()?.queryTurnOffOppositeAudioStatus(
            if (serverClock?.subChannelId != null) serverClock.subChannelId else 0L,
            if (serverClock?.channelId != null) serverClock.channelId else 0L,
            LoginFacade.getInstance().myUid()
        )?.subscribe({
            onAudioTransStatusPushed(
                it
            )
        }, { LogFacade.errorMessage("RFMatchingStartFragment", "queryTurnOffOppositeAudioStatus error $it ") })?.let { add(it) }
    }

    private fun onInviteBgClick(it: Unit) {
        openInvitePage()
    }

    private fun onRandomBgClick(it: Unit) {
        gotoRandomMatching()
    }

    private lateinit var mInviteSwitchButton: ImageView
    private lateinit var mAudioTransSwitchButton: ImageView

    private fun onInviteSwitchClick(it: Unit) {
        toggleInviteStatus()
    }

    private fun onRecvInviteStatusEvent(it: Status) {
        updateInviteSwitch((LoveModelManager.getModel(AllaDorMatchModel::class.java) as AllaDorMatchModel?)?.recvInviteStatus == RecvInviteStatus.agree)
    }

    private fun onAudioTransSwitchClick(it: Unit) {
        toggleAudioTrans()
    }

    /**
     * Replies without resultInfo or with a non-zero code are ignored, so the switch keeps its last
     * state.
     */
    private fun onAudioTransStatusPushed(p: TransSettingResult) {
        if (p.resultInfo != null && p.resultInfo.code == 0) {
            updateAudioTransSwitch(p.status == 1)
        }
    }

    /**
     * The "on" icon shows the disabled state: isDisable true draws switch_on.
     */
    private fun updateAudioTransSwitch(isDisable: Boolean) {
        audioTransDisabled = isDisable
        mAudioTransSwitchButton.setImageResource(if (isDisable) R.drawable.icon_rf_matching_switch_on else R.drawable.icon_rf_matching_switch_off)
    }

    private fun updateInviteSwitch(isOpen: Boolean) {
        mInviteSwitchButton.setImageResource(if (isOpen) R.drawable.icon_rf_matching_switch_on else R.drawable.icon_rf_matching_switch_off)
    }

    /**
     * Does nothing when the model instance is null; the switch only changes once the server
     * answers.
     */
    private fun toggleAudioTrans() {
        val model = AllaDorMatchModel.getInstance()
        model?.requestSetTurnOffOppositeAudioStatus(!audioTransDisabled)?.run {
            add(subscribe({onToggleAudioTransResult(it)}, { LogFacade.errorMessage("RFMatchingStartFragment", "requestSetTurnOffOppositeAudioStatus error $it ") }))
        }
    }

    /**
     * On success the server's status decides the switch (1 means disabled), not the value that was
     * requested.
     */
    private fun onToggleAudioTransResult(p: AgreeSoundSetResult) {
        if (p.resultInfo.code != 0) {
            ToastHelper.showToastFor(
                p.resultInfo.message ?: "操作失败",
                Toast.LENGTH_SHORT
            )
        } else {
            updateAudioTransSwitch(p.status == 1)
        }
    }

    /**
     * The status is derived from the current state: invites open gives 1, closed gives 0. That
     * value is sent to requestSetRecvInviteStatus and passed on to the result handler.
     */
    private fun toggleInviteStatus() {
        val isOpen =
            (LoveModelManager.getModel(AllaDorMatchModel::class.java) as AllaDorMatchModel?)?.recvInviteStatus == RecvInviteStatus.agree
        // 1 while invites are currently accepted, 0 otherwise
        val status = if (isOpen) 1 else 0
        val model = LoveModelManager.getModel(AllaDorMatchModel::class.java) as AllaDorMatchModel?
        model?.requestSetRecvInviteStatus(status)
            ?.subscribe(
                { p -> onToggleInviteStatusResult(status, p) }, ::onToggleInviteStatusError
            )?.run(::add)
    }

    /**
     * The switch is repainted from the status that was sent, not from the model. For example, open
     * sends 1 and a success then shows the switch off; closed sends 0 and a success shows it on.
     */
    private fun onToggleInviteStatusResult(status: Int, fd: TaggedCounter) {
        LogFacade.info("RFMatchingStartFragment", "setRecvInviteStatusReq finish ${fd.count}")
        if (fd.nested.code == 0) {
            updateInviteSwitch(status == 0)
        } else {
            ToastHelper.showToastFor(
                if (!CollectionUtils.isEmpty(fd.nested.message)) fd.nested.message as String
                else "操作失败",
                Toast.LENGTH_SHORT
            )
        }
    }

    /**
     * Transport errors leave the switch untouched and only log and toast.
     */
    private fun onToggleInviteStatusError(it: Throwable) {
        LogFacade.errorMessage("RFMatchingStartFragment", "setRecvInviteStatusReq error $it ")
        ToastHelper.showToastFor("操作失败", Toast.LENGTH_SHORT)
    }

    private fun openInvitePage() {
        EventBus.getDefault().post(OpenInvitePageEvent())
    }

    /**
     * A null model or null request means the tap does nothing and gives no feedback.
     */
    private fun gotoRandomMatching() {
        val model = AllaDorMatchModel.getInstance()
        model?.requestStartAllaDorMatch()?.run {
            add(subscribe(::onGotoRandomMatchingResult, ::onGotoRandomMatchingError))
        }
    }

    /**
     * A non-zero code shows the server message as a toast. On success, the panel host (if one is
     * registered) is set to MATCHING before RandomMatchStartedEvent is posted.
     */
    private fun onGotoRandomMatchingResult(p: TaggedLimit) {
        if (p.nested.code != 0) {
            ToastHelper.showToastFor(p.nested.message, Toast.LENGTH_SHORT)
        } else {
            DartsApi.getDartsNullable(MatchFightPanelHost::class.java)?.updateMatchStatus(
                RFMatchingStatus.MATCHING
            )
            EventBus.getDefault().post(RandomMatchStartedEvent())
        }
    }

    private fun onGotoRandomMatchingError(it: Throwable) {
        LogFacade.errorWithThrowable("RFMatchingStartFragment", "gotoRandomMatchingPage onError", it)
        ToastHelper.showToastFor("随机匹配失败", Toast.LENGTH_SHORT)
    }

    companion object {
        /**
         * The tag is stored in the arguments under "name_key" so it is kept when the fragment is
         * recreated.
         */
        fun newInstance(tag: String): RFMatchingStartFragment {
            val fragment = RFMatchingStartFragment()
            val bundle = Bundle()
            bundle.putString("name_key", tag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
