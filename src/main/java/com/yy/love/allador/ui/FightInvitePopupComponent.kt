/*
 * Shows a bottom popup for a brawl invitation from a matched user. It fills the avatar, name,
 * channel number and rank label from its arguments, then loads two server-backed switches: whether
 * to receive invitations and whether to mute the other side's audio. Each switch sends changes
 * back to the server through the model, and every subscription is handed to addDisposable. The
 * settingSoundBox flag lets server answers set the sound box without the change listener sending
 * that value back. The accept and refuse buttons both go through sendInviteResponse, and the popup
 * closes once the server answers or fails.
 */
package com.yy.love.allador.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.drawable.AvatarUrls
import app.wire.AcceptGameResponse
import app.wire.Composite
import app.wire.InviteStatusResponse
import app.proto.MessageWithCount
import app.wire.NamedIndex
import com.duowan.cydemex.R
import com.noober.background.view.BLCheckBox
import com.noober.background.view.BLTextView
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.love.allador.bean.RecvInviteStatus
import com.yy.love.allador.model.AllaDorModel
import sid.SidInfoService
import com.yy.mobile.bizmodel.login.LoginHelper
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.BasePopupComponentAdapter
import com.yy.peiwan.util.DimensionUtil
import com.cydemex.mobile.widget.CircleImageView
import com.garvato.core.user.UserInfo
import services.ServiceLocator
import com.yy.love.allador.matching.ui.getTurnOffOppositeAudioStatus
import com.yy.love.allador.matching.ui.setTurnOffOppositeAudioStatus
import kotlin.math.max
import kotlin.math.min

class FightInvitePopupComponent : BasePopupComponentAdapter() {
    // true while the sound box is set from a server answer; the listener then sends nothing
    private var settingSoundBox = false

    override fun getLayoutId(): Int {
        return R.layout.layout_fight_invite_popup
    }

    override fun getPopupConfig(): BasePopupComponentAdapter.PopupConfig {
        val config = super.getPopupConfig()
        config.setGravity(Gravity.BOTTOM)
        config.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        config.setStyle(android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val matchedUser = it.getSerializable(Companion.KEY_MATCHED_USER) as? UserInfo
            matchedUser?.let {
                val avatarView = view.findViewById<CircleImageView>(R.id.iv_avatar)
                DimensionUtil.loadAvatar(avatarView, AvatarUrls.forUser(it))
                view.findViewById<TextView>(R.id.tv_name).text  = it.nickName
            }

            // A channel number of zero counts as absent: asid is shown unless it is 0, and then
            // ssid is shown, so asid 0 with ssid 42 shows 42.
            val asid = it.getLong(Companion.KEY_ASID, 0)
            val ssid = it.getLong(Companion.KEY_SSID, 0)
            view.findViewById<TextView>(R.id.tv_sid).text = if (asid == 0L) { "频道号${ssid}" } else { "频道号${asid}" }

            val compereLevel = it.getInt(Companion.KEY_COMPERE_LEVEL, 0)
            val compereStar = it.getInt(Companion.KEY_COMPERE_STAR, 0)
            view.findViewById<TextView>(R.id.tv_level).text = formatLevel(compereLevel, compereStar)

            // The request's response is not read; onInviteStatusResult reads the status from the
            // model after the query completes.
            ModelRegistry.get(AllaDorModel::class.java)?.queryRecvInviteStatus()?.subscribe(
                { onInviteStatusResult(this,it) }, { Logger.error("FightInvitePopupComponent", "queryRecvInviteStatus error $it ") }
            )?.apply {
                addDisposable(this)
            }

            // This listener is attached after the query is started, so a result that arrives later
            // sets the box with the listener already in place.
            view.findViewById<BLCheckBox>(R.id.ck_agree_invite).setOnCheckedChangeListener { button, checked ->
                onInviteSwitchChanged(this, button, checked)
            }
            // The current mute state is fetched for the current top channel, sub-channel and user.
            AllaDorModel.get()?.getTurnOffOppositeAudioStatus(ServiceLocator.get(SidInfoService::class.java).getCurrentTopSid(), ServiceLocator.get(SidInfoService::class.java).getCurrentSubSid(), LoginHelper.getCurrentUid())?.let { ss ->
                ss.subscribe({ onSoundStatusLoaded(this, it) }, { Logger.error("FightInvitePopupComponent", "getTurnOffOppositeAudioStatus error $it ") })?.apply {
                    addDisposable(this)
                }
            }
            view.findViewById<BLCheckBox>(R.id.ck_agree_sound).setOnCheckedChangeListener { button, checked ->
                onSoundSwitchChanged(this, button, checked)
            }
        }

        view.findViewById<BLTextView>(R.id.tv_refuse).setOnClickListener { v: View ->
            onRefuseClicked(this, v)
        }
        view.findViewById<BLTextView>(R.id.tv_accept).setOnClickListener { v: View ->
            onAcceptClicked(this, v)
        }
    }

    /**
     * Level is clamped to 1..7 and then shifted to a zero-based index, so level 0 or below picks
     * the first name and 9 picks the seventh. For example, level 3 with star 2 gives the third
     * name followed by "x2".
     */
    fun formatLevel(level: Int, star: Int): String {
        return arrayOf("倔强青铜","秩序白银","荣耀黄金","尊贵铂金","永恒钻石","至尊星耀","最强王者")[min(7, max(level, 1)) -1] + "x$star"
    }

    /**
     * A missing matched user sends user id 0, and missing sid or ssid arguments send 0.
     */
    private fun sendInviteResponse(confirm: Boolean) {
        arguments?.let {
            val matchedUser = it.getSerializable(Companion.KEY_MATCHED_USER) as? UserInfo
            val ssid = it.getLong(Companion.KEY_SSID, 0)
            val sid = it.getLong(Companion.KEY_SID, 0)

            AllaDorModel.get()?.confirmAcceptGame(confirm, matchedUser?.userId ?: 0L, sid, ssid)?.let { ss ->
                ss.subscribe({ onAcceptGameResult(confirm, this, it as AcceptGameResponse) }, { onAcceptGameError(this, it as Throwable) })?.apply {
                    addDisposable(this)
                }
            }
        }
    }

    private fun onAcceptGameResult(confirm: Boolean, component: FightInvitePopupComponent, resp: AcceptGameResponse) {
        Logger.info("FightInvitePopupComponent", "confirmAcceptGame ${resp.code} msg:${resp.msg}")
        // On success a non-empty server message is preferred, with a fixed accept or decline text
        // as the fallback. On failure the server message is shown as it is.
        val msg = if (resp.code == 0) {
            if (!resp.msg.isNullOrEmpty()) {
                resp.msg
            } else if (confirm) {
                "你已接受对方的乱斗邀请"
            } else {
                "你已拒绝对方的乱斗邀请"
            }
        } else {
            resp.msg
        }
        component.toast(msg)
        component.hide()
    }

    /**
     * Closes the popup without a toast, so the user sees no reason for the failure.
     */
    private fun onAcceptGameError(component: FightInvitePopupComponent, error: Throwable) {
        component.hide()
    }

    private fun onSoundSwitchChanged(component: FightInvitePopupComponent, buttonView: CompoundButton, isChecked: Boolean) {
        // Returns early when the box was changed by a server answer rather than by the user.
        if (component.settingSoundBox) return
        AllaDorModel.get()?.setTurnOffOppositeAudioStatus(isChecked)?.let { ss ->
            val dispo = ss.subscribe({ onSoundSwitchResult(component, it as NamedIndex) }, { Logger.error("FightInvitePopupComponent", "setTurnOffOppositeAudioStatus error $it ") })
            if (dispo != null) {
                component.addDisposable(dispo)
            }
        }
    }

    private fun onSoundSwitchResult(component: FightInvitePopupComponent, res: NamedIndex) {
        // On failure only a toast is shown, so the box keeps the user's tapped state even though
        // the server rejected it.
        if (res.item.code != 0) {
            component.toast(res.item.text ?: "操作失败")
        } else {
            // The box shows the server's value; setSoundBoxFromServer keeps the change listener
            // from sending it back.
            component.setSoundBoxFromServer(res.index == 1)
        }
    }

    /**
     * The change listener runs synchronously inside the isChecked assignment, so raising the flag
     * before it and lowering it after covers exactly that one callback.
     */
    private fun setSoundBoxFromServer(checked: Boolean) {
        settingSoundBox = true
        requireView().findViewById<BLCheckBox>(R.id.ck_agree_sound).isChecked = checked
        settingSoundBox = false
    }

    private fun onInviteStatusResult(component: FightInvitePopupComponent, resp: InviteStatusResponse) {
        val status = ModelRegistry.get(AllaDorModel::class.java)?.getRecvInviteStatus()
        // Checked whenever the model's status is anything other than agree, including when no
        // model is registered and the status is null.
        component.requireView().findViewById<BLCheckBox>(R.id.ck_agree_invite).isChecked = status != RecvInviteStatus.agree
    }

    private fun onInviteSwitchChanged(component: FightInvitePopupComponent, buttonView: CompoundButton, isChecked: Boolean) {
        // A checked box is sent as 1 and an unchecked box as 0.
        ModelRegistry.get(AllaDorModel::class.java)
            ?.setRecvInviteStatus(if (isChecked) 1 else 0)
            ?.subscribe(
                {
                    onSetInviteStatusFinished(
                       it as MessageWithCount
                    )
                },
                {
                    onSetInviteStatusError(it as Throwable)
                }
            )?.apply {
                (component as? BasePopupComponentAdapter)?.addDisposable(this)
            }
    }

    private fun onSetInviteStatusFinished(s: MessageWithCount) {
        Logger.info("FightInvitePopupComponent", "setRecvInviteStatusReq finish ${s.count}")
    }

    private fun onSetInviteStatusError(e: Throwable) {
        Logger.error("FightInvitePopupComponent", "setRecvInviteStatusReq error ${e} ")
    }

    private fun onSoundStatusLoaded(component: FightInvitePopupComponent, resp: Composite) {
        // A non-zero nested code leaves the box at its layout default; on success it is checked
        // when limit is 1.
        if (resp.nested.code == 0) {
            component.setSoundBoxFromServer(resp.limit == 1)
        }
    }

    private fun onRefuseClicked(component: FightInvitePopupComponent, view: View) {
        Logger.info("FightInvitePopupComponent", "click refuse ")
        component.sendInviteResponse(false)
    }

    private fun onAcceptClicked(component: FightInvitePopupComponent, view: View) {
        Logger.info("FightInvitePopupComponent", "click accept ")
        component.sendInviteResponse(true)
    }

    companion object {

        private const val KEY_MATCHED_USER = "key_matched_user"

        private const val KEY_ASID = "key_asid"

        private const val KEY_SSID = "key_ssid"

        private const val KEY_SID = "key_sid"

        private const val KEY_COMPERE_LEVEL = "key_compereLevel"

        private const val KEY_COMPERE_STAR = "key_compereStar"
    }
}
