/*
 * Controls a talk button: it decides whether the local user may speak, opens or closes the
 * microphone through MicModel, and mirrors the result on the view. Forbid broadcasts, connectivity
 * changes and mic state notifications all lead into startTalking or stopTalking. startTalking runs
 * checkTalkEnable, a speak-auth check and a record-audio permission step, in that order, before
 * startTalkingInternal changes any state. The view, micModel and isTalking are shared by every
 * path, and events only arrive between onEventBind and onEventUnBind.
 */
package com.cydemex.mobile.media.mic

import forbid.ForbiddenBroadcastEvent

import channelstatus.ChannelStatusEvent

import permissionrequest.PermissionRequests
import permissionrequest.SafeAction

import appevent.ConnectivityChangeEvent

import android.Manifest

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yanzhenjie.permission.__1
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.mobile.event.exp.LoginApi
import com.yy.mobile.policy.dialog.PermissionDialog
import com.yy.mobile.policy.dialog.PermissionDialogType
import com.yy.mobile.ui.utils.ToastUtils
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.channel.mic.MicModel
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

import app.love.CydeMexToastUtil
import permission.MicPermissionChecker

import io.reactivex.disposables.CompositeDisposable

import tv.athena.live.streamanagerchor.bean.VideoState
import tv.athena.live.streambase.utils.NetworkUtils

/**
 * @Class TalkPresenter
 * @Desc 话筒操作自定义按钮
 */
class TalkPresenter private constructor(private val logPrefix: String,  private var talkView: ContextTalkButtonView?,private val micModel: MicModel) : EmptyEventCompat() {

    companion object {
        private const val TAG = "TalkPresenter"
    }

    /**
     * Created lazily on the first bind and kept afterwards, so binding again reuses the same
     * proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Becomes true on every successful start and false only when the user stops talking, so stops
     * caused by the system leave it unchanged.
     */
    private var isTalking = true
    private var disposables = CompositeDisposable()

    /**
     * The rules are checked in order and the first match wins: voice disabled, then a controlled
     * mic for a non-admin, then not being in the chorus inside the video dating template group.
     * For example, an admin on a controlled mic skips the second rule but is still blocked by the
     * third if not in the chorus. The reason is an empty string when the view or its context is
     * null, so callers must not rely on it being set.
     */
    private fun checkTalkEnable(): Pair<Boolean, String> {
        fun getString(resId: Int): String {
            return talkView?.context?.getString(resId) ?: ""
        }

        return when {
            micModel.isDisableVoice() -> Pair(false, getString(R.string.cydemex_disable_voice))  // 禁言
            isControlMic() && !isChannelAdmin() -> Pair(
                false,
                getString(R.string.cydemex_ban_mic_in_video_dating)
            )  // 视频相亲主播麦禁麦
            !isMeOnChorus() && isVideoDatingTemplateGroup3() -> Pair(
                false,
                getString(R.string.cydemex_ban_mic_in_video_dating)
            )  // 嘉宾禁麦
            else -> Pair(true, "")
        }
    }

    /**
     * Acts only when the event names the current top and sub channel and the local uid, and
     * disable is true. A broadcast that lifts the ban does nothing here. The stop uses the
     * defaults, so it closes the mic without marking it as closed by the user.
     */
    private fun disableVoice(topsid: Long, subsid: Long, uid: Long, disable: Boolean) {
        Logger.infoFormat(TAG, "disableVoice uid %d, disableVoice %b", uid, disable)
        val currentChannelInfo = ChannelApi.Factory.get().getCurrentChannelInfo()
        if (
                currentChannelInfo != null
                && currentChannelInfo.topSid == topsid
                && currentChannelInfo.subSid == subsid
                && uid == getMyUid()
                && disable) {
            CydeMexToastUtil.showToast(R.string.cydemex_disable_voice)
            stopTalking()
        }
    }

    private fun getMyUid(): Long {
        return CydeMexPluginModel.getMyCurrentUserId()
    }

    private fun isChannelAdmin(): Boolean {
        return micModel.isChannelAdmin2()
    }

    private fun isControlMic(): Boolean {
        return micModel.isControlMic()
    }

    private fun isMeOnChorus(): Boolean {
        return micModel.isMeInChorus()
    }

    private fun isVideoDatingTemplateGroup3(): Boolean {
        return LovePluginLiveBusinessModel.instance.isVideoDatingTemplateGroup
    }

    /**
     * The filter tag is set before the open state. When opening inside the video dating group,
     * publishing restarts if AudioPublishApi is absent (the null-safe comparison then differs from
     * Publishing) or its state is anything other than Publishing.
     */
    private fun openMic(open: Boolean) {
        Logger.info(TAG, "openMic:${open}")
        micModel.setMicFilterTag(open)
        micModel.setMicOpen(open)
        if (open && isVideoDatingTemplateGroup3()) {
            // 视频相亲时开麦若未在推流，则重新推流
            if (DartsApi.getDartsNullable(AudioPublishApi::class.java)?.videoState != VideoState.Publishing) {
                LiveAnchorApi.CameraControl.startPublish()
                Logger.info(TAG, "startLive again.")
            }
        }
    }


    /**
     * showDialog only decides whether the refusal reason is toasted. A null context, or a login
     * API that is missing or denies speak auth, ends the call silently, because the check is `!=
     * true`.
     */
    private fun startTalking(
        showDialog: Boolean,
        needOpenMic: Boolean
    ) {
        Logger.info(TAG, "startTalking isMicOpened:${isMicOpened()}")
        var (talkEnable, disableReason) = checkTalkEnable()
        Logger.info(TAG, "startTalking talkEnable:$talkEnable")
        if (!talkEnable) {
            if (showDialog && disableReason.isNotEmpty()) {
                CydeMexToastUtil.showTextToast(disableReason)
            }
        } else {
            val talkViewContext = talkView?.context
            if (talkViewContext == null) {
                Logger.info(TAG, "startTalking but iTalkView?.context is null")
                return
            }
            if (LoginApi.getILoginApi()?.hasSpeakOrModifyInfoAuth(true) != true) {
                Logger.info(TAG, "startTalking but user not have speak auth")
                return
            }
            // If the check on the context with RECORD_AUDIO passes, talking starts directly. The
            // run block returns a non-null Unit, so the elvis branch below runs only when takeIf
            // yields null.
            talkView?.context?.takeIf {
                __1.__j(
                        it,
                        Manifest.permission.RECORD_AUDIO
                )
            }?.run {
                Logger.info(TAG, "startTalking startTalkingInternal")
                startTalkingInternal(needOpenMic)
            } ?: run {
                talkView?.context?.run {
                    val permissionApi =
                            DartsApi.getDartsNullable(MicPermissionChecker::class.java)
                    Logger.info(TAG, "checkMicroPhonePermission permissionApi:$permissionApi")

                    // A registered MicPermissionChecker is preferred. Otherwise the generic dialog
                    // is shown, which starts talking and records the grant on success, or records
                    // the denial.
                    if (permissionApi != null) {
                        permissionApi.checkMicroPhonePermission({
                            startTalkingInternal(needOpenMic)
                        }, {
                            ToastUtils.showLongToast(R.string.love_str_perssion_tip)
                            Logger.warn(TAG, "checkMicroPhonePermission forbid!!!")
                        })
                    } else {
                        PermissionDialog.requestPermissions(
                                this,
                                PermissionDialogType.Kind.audio(),
                                arrayListOf(Manifest.permission.RECORD_AUDIO),
                                object : SafeAction<MutableList<String>> {
                                    override fun onSafeAction(permissions: MutableList<String>) {
                                        startTalkingInternal(needOpenMic)
                                        PermissionRequests.permissionGranted(TAG, permissions)
                                    }
                                },
                                object : SafeAction<MutableList<String>> {
                                    override fun onSafeAction(permissions: MutableList<String>) {
                                        PermissionRequests.permissionDenied(
                                                TAG,
                                                permissions,
                                                Manifest.permission.RECORD_AUDIO
                                        )
                                    }
                                },
                                null
                        )
                    }
                }
            }
        }
    }

    /**
     * A filtered mic aborts before any flag or view changes. Status-1 notifications pass
     * needOpenMic false, so only the flags and the view change.
     */
    private fun startTalkingInternal(needOpenMic: Boolean) {
        val isFiltered = micModel.isMicFiltered()
        Logger.info(TAG, "${this.logPrefix} startTalkingInternal isFiltered: $isFiltered ,needOpenMic:$needOpenMic")
        if(isFiltered) return
        if (needOpenMic) {
            openMic(true)
        }
        isTalking = true
        // Clears the hand-closed flag on the shared companion model so that later logic does not
        // treat the mic as closed by the user.
        MicModel.companion.micModel.setMeHandCloseMic(false)
        talkView?.startTalking()
    }

    /**
     * The defaults describe a stop by the system that also closes the mic. Only meStopTalk true
     * records a manual close, so disconnects and forbids are not remembered as a choice the user
     * made.
     */
    private fun stopTalking(meStopTalk: Boolean = false, needCloseMic: Boolean = true) {
        Logger.info(
                TAG,
                "$logPrefix stopTalking stopByUser:$meStopTalk isMicOpened:${isMicOpened()} ，needCloseMic：$needCloseMic"
        )
        if (needCloseMic) {
            openMic(false)
        }
        talkView?.stopTalking()
        if (meStopTalk) {
            // 手动关麦时的逻辑
            isTalking = false
            MicModel.companion.micModel.setMeHandCloseMic(true)
        }
    }


    fun onDisableVoiceEvent(busEventArgs: ForbiddenBroadcastEvent) {
        disableVoice(
                busEventArgs.topSid,
                busEventArgs.subSid,
                busEventArgs.forbidUid,
                busEventArgs.isForbid
        )
    }

    fun isMicOpened(): Boolean {
        return micModel.isMicOpened()
    }

    /**
     * Only NetworkUnavailable stops talking. Other states, including a restored connection, leave
     * the current state as it is.
     */
    fun onConnectivityChange(busEventArgs: ConnectivityChangeEvent) {
        when (busEventArgs.getConnectivityState()) {
            NetworkUtils.ConnectivityState.NetworkUnavailable -> {
                // 网络断开
                stopTalking()
            }
            else -> {
            }
        }
    }

    /**
     * Status 1 shows the button and starts without a toast or a mic open. Status 2 hides it and
     * stops without closing the mic. Any other status is ignored.
     */
    fun onMicStateInfoNotify(micStateInfo: ChannelStatusEvent) {
        Logger.infoFormat(
                TAG, "onMicStateInfoNotify %s", micStateInfo.status
        )
        when (micStateInfo.status) {
            1 -> {
                talkView?.showTalkButton()
                startTalking(false, false)
            }
            2 -> {
                talkView?.hideTalkButton()
                stopTalking(false, false)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The superclass bind runs first, and then the proxy is created once and bound to this
     * presenter.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = TalkPresenterEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    /**
     * The binder is unbound but kept, so a later onEventBind reuses it.
     */
    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }
}
