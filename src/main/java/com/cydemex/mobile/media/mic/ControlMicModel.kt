/*
 * Keeps the local microphone and every registered TalkButtonView in step with channel events,
 * permission results and user taps. Show-talk, mic-state, connectivity and voice-ban events all
 * lead into startTalking2 or stopTalking2. startTalking2 checks checkTalkEnable, speak authority
 * and RECORD_AUDIO in turn, and only then lets openMic drive MicModel and switch the views. The
 * talkViews map, lastMicStatusInVideoDating and MicModel's isMeHandCloseMic are shared state that
 * remember whether the user closed the mic by hand. onCreate starts the ShowTalkEvent
 * subscription, onEventBind attaches a ControlMicEventProxy, and onDestroy disposes the
 * subscriptions.
 */
package com.cydemex.mobile.media.mic

import android.Manifest
import android.content.Context
import android.text.TextUtils
import app.event.args.ShowTalkEvent
import app.love.CydeMexToastUtil
import app.plugin2.ChannelModel
import forbidden.ForbiddenBroadcastEvent
import micstate.ChannelStatusEvent
import safeaction.PermissionResultHandler
import safeaction.SafeActionListener
import appevent.ConnectivityChangeEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.PluginBus
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yanzhenjie.permission.AndPermission
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.event.exp.LoginApi
import com.yy.mobile.policy.dialog.PermissionPolicy
import com.yy.mobile.policy.dialog.PermissionRequester
import com.yy.mobile.ui.utils.ToastUtils
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.channel.mic.MicModel
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import mic.power.OpenBrimeRaModel
import permission.MicPermissionChecker
import tv.athena.live.streambase.utils.NetworkUtils

class ControlMicModel : ChannelModel(){

    private val logTag = "ControlMicModel"
    /**
     * Created on the first onEventBind and reused by later bind and unbind cycles.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Views keyed by a tag the caller chooses; every start, stop, show and hide call goes to all
     * entries.
     */
    private val talkViews = mutableMapOf<String, TalkButtonView>()
    /**
     * A var so that onDestroy can swap in a fresh container after disposing the old one.
     */
    private var disposables = CompositeDisposable()
    /**
     * Set to true each time startTalkingInternal turns talking on, and set to false only when the
     * user stops by hand; showTalkButton2 reads it to restore the mic in video dating.
     */
    private var lastMicStatusInVideoDating: Boolean = false
    /**
     * May be null; startTalking2 then returns before any permission work, and checkTalkEnable's
     * string lookup yields "".
     */
    private val context: Context? = BasicConfig.getInstance().appContext

    private fun getMyUid(): Long {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("getMyUid"))
        return CydeMexPluginModel.getMyCurrentUserId()
    }

    /**
     * The ban toast depends only on video-dating group, being seated and not being in chorus.
     * Views are hidden and the mic is closed only when checkTalkEnable says talking is not
     * allowed; otherwise the views are left as they are.
     */
    private fun hideTalkButtons() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("hideTalkButton"))
        Logger.debug(logTag, "hideTalkButton")
        val stateIntegrateInfo = LovePluginLiveBusinessModel.getInstance()
        val meOnSeat = stateIntegrateInfo.meOnSeat()
        if (isVideoDatingTemplateGroup2 && meOnSeat && !isMeOnChorus) {
            CydeMexToastUtil.showInfoById(R.string.cydemex_ban_mic_in_video_dating)
        }
        // Only the Boolean half of the pair is used; the reason text is dropped.
        val (talkEnable) = checkTalkEnable()
        val iterator = talkViews.values.iterator()
        if (!talkEnable) {
            while (iterator.hasNext()) {
                val talkView = iterator.next()
                talkView.hideTalkButton()
            }
            openMic(false)
        }
    }

    /**
     * The !! throws NullPointerException when LoveModelManager has no MicModel, so every mic
     * getter and openMic depend on it being registered.
     */
    private fun getMicModel(): MicModel {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("getMMicModel"))
        return LoveModelManager.getModel(MicModel::class.java)!!
    }

    private val isMeOnChorus: Boolean
        get() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("isMeOnChorus"))
            return getMicModel().isMeInChorus
        }

    private val isVideoDatingTemplateGroup2: Boolean
        get() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("isVideoDatingTemplateGroup"))
            return LovePluginLiveBusinessModel.getInstance().isVideoDatingTemplateGroup
        }
    val isMicOpened: Boolean
        get() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("isMicOpened"))
            return getMicModel().isMicOpened
        }

    /**
     * The same flag goes first to the filter tag and then to the open state, so the two always
     * match after this call.
     */
    private fun openMic(open: Boolean) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("openMic", open))
        Logger.debug(logTag, "openMic:$open")
        getMicModel().setMicFilterTag(open)
        getMicModel().setMicOpen(open)
    }

    /**
     * Only NetworkUnavailable acts, matched by enum ordinal. The stop is not by user, so the
     * hand-close memory stays and showTalkButton2 can later reopen the mic.
     */
    fun onConnectivityChange(busEventArgs: ConnectivityChangeEvent) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onConnectivityChange", busEventArgs))
        if (busEventArgs.state.ordinal == NetworkUtils.ConnectivityState.NetworkUnavailable.ordinal) {
            stopTalking2(false)
        }
    }

    private fun registerShowTalkEvent() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("registerShowTalkEvent"))
        // throttleLast keeps only the newest event in each one-second window, so rapid show/hide
        // toggles collapse into the final state. That event is handled on the main thread, and the
        // subscription is held in disposables until onDestroy.
        disposables.add(PluginBus.INSTANCE.get().observe(ShowTalkEvent::class.java)
            .throttleLast(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                LogInjectManager.info("Inject_ControlMicModel",
                    arrayOf<Any?>("registerShowTalkEvent\$lambda-13", this, event))
                val show = event.show
                Logger.debugFormat(logTag, "onShowTalk %b", show)
                if (show) {
                    showTalkButton2()
                } else {
                    hideTalkButtons()
                }
            })
    }

    /**
     * Every view is shown first. In the video-dating group, if talking was last on, the mic is
     * reopened with a toast unless the user closed it by hand, in which case it is kept closed.
     * The method does nothing more when either flag is false.
     */
    private fun showTalkButton2() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("showTalkButton"))
        Logger.debugFormat(logTag, "showTalkButton isvideoDating %b isMeOnSeat %b mLastMicStatueInVideoDating %b", isVideoDatingTemplateGroup2,
            LovePluginLiveBusinessModel.getInstance().meOnSeat(), lastMicStatusInVideoDating)
        for (talkView in talkViews.values) {
            talkView.showTalkButton()
        }
        if (isVideoDatingTemplateGroup2 && lastMicStatusInVideoDating) {
            if (!MicModel.getInstance().isMeHandCloseMic) {
                startTalking2(true)
            } else {
                stopTalking2(false)
            }
            lastMicStatusInVideoDating = true;
        }
    }

    /**
     * micState 1 starts talking and 2 stops it, with needOpenMic and needCloseMic false, so
     * MicModel's open flag is not set here. Any other value is ignored. On 2, a user in chorus
     * keeps the button visible while talking still stops.
     */
    fun onMicStateInfoNotify(busEventArgs: ChannelStatusEvent) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onMicStateInfoNotify", busEventArgs))
        Logger.debugFormat(logTag, "onMicStateInfoNotify %s", busEventArgs.micState)
        if (busEventArgs.micState == 1) {
            for (talkView in talkViews.values) {
                talkView.showTalkButton()
            }
            startTalking2(false, false)
        } else if (busEventArgs.micState == 2) {
            if (!MicModel.getInstance().isUserInChorus(CydeMexPluginModel.getMyUid())) {
                for (talkView in talkViews.values) {
                    talkView.hideTalkButton()
                }
            }
            stopTalking2(false, false)
        }
    }

    /**
     * Picks the direction from MicModel's current state. Open means stop by user, which marks a
     * hand close; closed means start with a toast. The report event for the chosen direction is
     * sent even when startTalking2 returns early or waits on a permission prompt.
     */
    fun switchTalking() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("switchTalking"))
        Logger.debug(logTag, "switchTalking")
        getMicModel().resetMicFilterTag()
        val reportId: String
        if (isMicOpened) {
            stopTalking2(true)
            reportId = "0025"
        } else {
            startTalking2(true)
            reportId = "0024"
        }
        CydeMexPluginModel.reportTimesEvent(reportId)
    }

    /**
     * Adding the same view again under the same tag changes nothing. A different view replaces the
     * old one under that tag, and checkMicStatus then syncs every view to the mic state.
     */
    fun addTalkView(tag: String, talkView: TalkButtonView) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("addITalkView", tag, talkView))
        if (talkViews.isNotEmpty() && talkViews.containsKey(tag)) {
            if (talkViews.get(tag) == talkView) return
        }
        talkViews[tag] = talkView
        checkMicStatus()
    }

    /**
     * Only drops the entry; mic state and flags stay as they are, even when the map becomes empty.
     */
    fun removeTalkView(tag: String) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("removeITalkView", tag))
        talkViews.remove(tag)
    }


    /**
     * Checks run in order: talk allowed, context present, speak authority, RECORD_AUDIO held. A
     * refusal toasts its reason only when showToast is set and the reason is non-empty. With the
     * permission held it continues at once; otherwise it continues only from a grant callback.
     */
    private fun startTalking2(showToast: Boolean, needOpenMic: Boolean = true) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("startTalking", showToast, needOpenMic))
        Logger.debug(logTag, "startTalking isMicOpened:$isMicOpened")
        val (talkEnable, disableMicReason) = checkTalkEnable()
        Logger.debug(logTag, "startTalking talkEnable:$talkEnable")
        if (!talkEnable) {
            if (showToast && !TextUtils.isEmpty(disableMicReason)) {
                CydeMexToastUtil.showInfo(disableMicReason)
            }
            return
        }
        if (context == null) {
            Logger.debug(logTag, "startTalking but iTalkView?.context is null")
            return
        }
        val iLoginApi = LoginApi.getILoginApi()
        // A null LoginApi counts as no authority, because null != true.
        if (iLoginApi?.hasSpeakOrModifyInfoAuth(true) != true) {
            Logger.debug(logTag, "startTalking but user not have speak auth")
            return
        }
        val result = AndPermission.hasPermissions(context, Manifest.permission.RECORD_AUDIO)
        if (result) {
            Logger.debug(logTag, "startTalking startTalkingInternal")
            startTalkingInternal(needOpenMic)
        } else {
            // When no MicPermissionChecker is available, the else branch falls back to
            // PermissionRequester.
            val api = DartsApi.getDartsNullable(MicPermissionChecker::class.java)
            Logger.debug(logTag, "checkMicroPhonePermission permissionApi:$api")
            if (api != null) {
                api.checkMicroPhonePermission({
                    LogInjectManager.info("Inject_ControlMicModel",
                        arrayOf<Any?>("startTalking\$lambda-6\$lambda-4", this, needOpenMic))
                    startTalkingInternal(needOpenMic)
                }) {
                    LogInjectManager.info("Inject_ControlMicModel",
                        arrayOf<Any?>("startTalking\$lambda-6\$lambda-5", this))
                    ToastUtils.showToast(R.string.love_str_perssion_tip)
                    Logger.warn(logTag, "checkMicroPhonePermission forbid!!!")
                }
            } else {
                // The grant handler starts talking before reporting to PermissionResultHandler;
                // the denial handler only reports.
                PermissionRequester.requestPermissions(context, PermissionPolicy.defaultPolicy(), arrayListOf(Manifest.permission.RECORD_AUDIO), object: SafeActionListener<List<String?>>() {
                    override fun handleResult(data: List<String?>) {
                        LogInjectManager.info("Inject_ControlMicModel\$startTalking\$1\$3", arrayOf<Any?>("onSafeAction", data))
                        startTalkingInternal(needOpenMic)
                        PermissionResultHandler.onGranted(logTag, data)
                    }
                }, object : SafeActionListener<List<String?>>() {
                    override fun handleResult(data: List<String?>) {
                        LogInjectManager.info("Inject_ControlMicModel\$startTalking\$1\$4", arrayOf<Any?>("onSafeAction", data))
                        PermissionResultHandler.onDenied(
                            logTag, data, Manifest.permission.RECORD_AUDIO)
                    }
                }, null)
            }
        }
    }

    /**
     * A filtered mic blocks everything, including view updates. Otherwise the mic is opened if
     * asked, talking is recorded as on and not hand-closed, and each view switches to talking.
     */
    private fun startTalkingInternal(needOpenMic: Boolean) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("startTalkingInternal", needOpenMic))
        val isFiltered = getMicModel().isMicFiltered
        Logger.debug(logTag, "startTalkingInternal isFiltered: $isFiltered ,needOpenMic:$needOpenMic")
        if (isFiltered) return
        if (needOpenMic) {
            openMic(true)
        }
        lastMicStatusInVideoDating = true
        MicModel.getInstance().isMeHandCloseMic = false
        val iterator = talkViews.values.iterator()
        while (iterator.hasNext()) {
            val talkView = iterator.next()
            talkView.startTalking()
        }
    }

    /**
     * Views always switch to stopped, and the mic closes unless needCloseMic is false. Only
     * stopByUser true records a hand close, which stops showTalkButton2 from reopening the mic.
     * Forced stops such as network loss or a voice ban use stopByUser false.
     */
    private fun stopTalking2(stopByUser: Boolean = false, needCloseMic : Boolean = true) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("stopTalking", stopByUser, needCloseMic))
        Logger.debug(logTag, "stopTalking stopByUser:$stopByUser isMicOpened:$isMicOpened ，needCloseMic：$needCloseMic")
        if (needCloseMic) {
            openMic(false)
        }

        for (talkView in talkViews.values) {
            talkView.stopTalking()
        }
        if (stopByUser) {
            lastMicStatusInVideoDating = false
            MicModel.getInstance().isMeHandCloseMic = true
        }

    }

    fun onDisableVoiceEvent(busEventArgs: ForbiddenBroadcastEvent) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("disableVoice", busEventArgs))
        handleDisableVoice(busEventArgs.topSid, busEventArgs.subSid, busEventArgs.uid, busEventArgs.isDisableVoice)
    }

    /**
     * Acts only when the ban names this user, disables voice and matches both topSid and subSid of
     * the current channel. A null current channel or a lifted ban does nothing, so talking does
     * not resume from here.
     */
    private fun handleDisableVoice(topSid: Long, subSid: Long, uid: Long, disableVoice: Boolean) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("disableVoice", topSid, subSid, uid, disableVoice))
        Logger.debugFormat(logTag, "disableVoice uid %d, disableVoice %b", uid, disableVoice)
        val info = ChannelApi.Factory.get().getCurrentChannelInfo()
        if (info != null && info.topSid == topSid && info.subSid == subSid) {
            if (uid == getMyUid() && disableVoice) {
                stopTalking2(false)
            }
        }
    }

    /**
     * Syncs views to MicModel's open flag without changing the mic itself.
     */
    private fun checkMicStatus() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("checkMicStatus"))
        if (MicModel.getInstance().isMicOpened) {
            for (talkView in talkViews.values) {
                talkView.startTalking()
            }
        } else {
            for (talkView in talkViews.values) {
                talkView.stopTalking()
            }
        }
    }

    /**
     * Same value as isMicOpened; both read MicModel.
     */
    val isMicButtonStateOpened: Boolean
        get() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("getMicButtonStateOpened"))
            return isMicOpened
        }

    /**
     * Used by startTalking2 before any permission work and by hideTalkButtons to decide whether to
     * hide views.
     */
    private fun checkTalkEnable(): Pair<Boolean, String> {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("checkTalkEnable"))
        val getString: (resId: Int) -> String = { resId ->
            LogInjectManager.info("Inject_ControlMicModel\$checkTalkEnable\$getString\$1", arrayOf<Any?>("invoke", resId))
            context?.getString(resId) ?: ""
        }

        // A missing OpenBrimeRaModel counts as no power. The reason falls back from the model's
        // text to the string resource, then to "" when there is no context. Results look like
        // (true, "") or (false, reason).
        val hasOpenBrimeRa = OpenBrimeRaModel.getInstance2()?.hasOpenBrimeRa() ?: false
        val disableMicReason = if (hasOpenBrimeRa) {
            ""
        } else {
            OpenBrimeRaModel.getInstance2()?.disableMicReason
                ?: getString(R.string.cydemex_ban_mic_in_video_dating)
        }
        return Pair(hasOpenBrimeRa, disableMicReason.toString())
    }

    /**
     * Binds the same proxy again on each call; unbind keeps the instance for the next bind.
     */
    override fun onEventBind() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = ControlMicEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * Starts the one bus subscription this class owns, which lives until onDestroy.
     */
    override fun onCreate() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onCreate"))
        super.onCreate()
        registerShowTalkEvent()
    }

    /**
     * Disposing stops the throttled ShowTalkEvent stream from reaching this model after destroy.
     */
    override fun onDestroy() {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onDestroy"))
        super.onDestroy()
        DisposableUtil.dispose(disposables)
        disposables = CompositeDisposable()
    }

    /**
     * Incoming data is only logged.
     */
    override fun onReceive(i: Int, bytes: ByteArray?) {
        LogInjectManager.info("Inject_ControlMicModel", arrayOf<Any?>("onReceive", i, bytes))
    }
}
