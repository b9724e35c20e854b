/*
 * A channel bottom-bar button that toggles the local microphone and draws one of three mic states.
 * While attached, it registers as a talk view with ControlMicModel and as a power listener with
 * OpenBrimeRaModel, and it subscribes to the seat event relay; detaching undoes all three. Seat
 * events store hasSeat and call onUpdatePower. onUpdatePower shows the button only in the video
 * dating template group while the user holds a seat, and then refreshMicState picks the icon. The
 * TalkButtonView callbacks startTalking and stopTalking also refresh the icon.
 */
package com.cydemex.dreamer.toolsbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.channel.micstate.PowerListener
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.ui.components.channelbottom.base.ChannelBottomButtonBase
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.media.mic.ControlMicModel
import com.cydemex.mobile.media.mic.TalkButtonView
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mic.power.OpenBrimeRaModel

class FenreNiaMicButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChannelBottomButtonBase(context, attrs, defStyleAttr), TalkButtonView, PowerListener {

    /**
     * Recreated on each attach and disposed on detach, so it is null before the first attach; a
     * disposed CompositeDisposable disposes anything added later, which is why each attach makes a
     * fresh instance.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Latest seat flag from the relay; it stays false until the first event, which keeps the
     * button hidden through onUpdatePower.
     */
    private var hasSeat: Boolean = false

    init {
        // 开麦按钮
        setBackgroundResource(R.drawable.love_btn_common_bg_notranslate)
        buttonImageView.setImageResource(R.drawable.love_btn_open_mic)
    }

    /**
     * 有人上下麦事件通知
     */
    private fun registerOnSeatStatus() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "registerOnSeatStatus")
        // If the relay is null, nothing is subscribed; onTerminateDetach drops observer references
        // once the stream ends, and the subscription goes into disposables so that detaching
        // cancels it.
        LovePluginLiveBusinessModel.getInstance().onMePushSeatEventRelay
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.onTerminateDetach()
            ?.subscribe({
                LogInjectManager.info("Inject_FenreNiaMicButton", "registerOnSeatStatus\$lambda-0", this, it)
                Logger.d(TAG, "onSeatChangedListener ${it.value}")
                hasSeat = it.value
                onUpdatePower(
                    OpenBrimeRaModel.getInstanceOrNull()?.hasOpenBrimeRa() ?: false
                )
            }, {
                LogInjectManager.info("Inject_FenreNiaMicButton", "registerOnSeatStatus\$lambda-1", it)
                Logger.e(TAG, "onSeatChangedListener", it)
            })?.let {
                disposables?.add(it)
            }
    }

    private fun refreshMicState() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "showMicButtonState")
        val powerModel = OpenBrimeRaModel.getInstanceOrNull()
        // With no power model the user is treated as having power, so the closed-mic icon is shown
        // rather than the disabled one.
        val hasBrimeRa = powerModel?.hasOpenBrimeRa() ?: true
        val controlMicModel = LoveModelManager.getModel(ControlMicModel::class.java)

        // 开关麦的优先级比权限高
        if (controlMicModel?.isMicButtonStateOpened == true) {
            buttonImageView.setImageResource(R.drawable.love_btn_open_mic)

            setIconSize(36f)
            buttonImageView.alpha = 1f
            background = null
        } else if (!hasBrimeRa) {
            buttonImageView.setImageResource(R.drawable.love_btn_close_mic_disable)

            setIconSize(24f)
            buttonImageView.alpha = 0.5f

            setBackgroundResource(R.drawable.love_btn_common_bg_notranslate)
        } else {
            buttonImageView.setImageResource(R.drawable.love_btn_close_mic)

            setIconSize(36f)
            buttonImageView.alpha = 1f
            background = null
        }
    }

    override fun onClick() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "onClick")
        // 实现开关麦
        LoveModelManager.getModel(ControlMicModel::class.java)?.switchTalking()
    }

    /**
     * Only logs; visibility is left to onUpdatePower.
     */
    override fun hideTalkButton() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "hideTalkButton")
    }

    override fun onAttachedToWindow() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "onAttachedToWindow")
        super.onAttachedToWindow()
        // Registered under the fixed key "FenreNiaMicButton", the same key removeTalkView uses on
        // detach.
        LoveModelManager.getModel(ControlMicModel::class.java)?.addTalkView("FenreNiaMicButton", this)
        OpenBrimeRaModel.getInstanceOrNull()?.addPowerChangeListener(this)

        // 查看权限，然后显示
        disposables = CompositeDisposable()
        registerOnSeatStatus()

        val powerModel = OpenBrimeRaModel.getInstanceOrNull()
        // Without power or a power model nothing happens here, so the button keeps its current
        // visibility until a seat or power event arrives.
        if (powerModel != null && powerModel.hasOpenBrimeRa()) {
            onUpdatePower(true)
        }
    }

    override fun onDetachedFromWindow() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "onDetachedFromWindow")
        super.onDetachedFromWindow()
        LoveModelManager.getModel(ControlMicModel::class.java)?.removeTalkView("FenreNiaMicButton")
        OpenBrimeRaModel.getInstanceOrNull()?.removePowerChangeListener(this)
        disposables?.dispose()
    }

    override fun onUpdatePower(hasPower: Boolean) {
        LogInjectManager.info("Inject_FenreNiaMicButton", "onUpdatePower", hasPower)
        Logger.d(TAG, "onUpdatePower:$hasPower")
        // hasPower is only logged: visibility depends only on the template group and hasSeat, and
        // refreshMicState reads power itself.
        if (LovePluginLiveBusinessModel.getInstance().isVideoDatingTemplateGroup && hasSeat) {
            visibility = View.VISIBLE
            refreshMicState()
        } else {
            visibility = View.GONE
        }
    }

    override fun showTalkButton() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "showTalkButton")
    }

    override fun startTalking() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "startTalking")
        refreshMicState()
    }

    override fun stopTalking() {
        LogInjectManager.info("Inject_FenreNiaMicButton", "stopTalking")
        refreshMicState()
    }

    companion object {
        private const val TAG = "FenreNiaMicButton"
    }
}
