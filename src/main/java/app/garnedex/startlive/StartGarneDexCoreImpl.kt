/*
 * Lets a channel admin go live as host, go offline and kick guests, as the LiveStartEntrance
 * implementation. Each server call goes through CydeMexGameCenterLiveModel, is observed on the
 * main thread and ends in a paired response or error handler, and a success can start further
 * calls such as the mic join or the seat-mode update. Two AtomicBoolean flags carry state across
 * events: micQueueSwitchPending links a channel-info update back to setCompereOnlineOperation, and
 * firstAddMicPending marks a pending mic join. The disposables container is rebuilt on each
 * channel join and disposed on leave, so request subscriptions last one channel session.
 */
package app.garnedex.startlive

import channel.currentSubSid
import channel.currentTopSid
import app.proto.BundleMessage.ResultResp
import com.duowan.cydemex.protocol.nano.Yyfriend.CompereUpdateHolingModeResp as DateSeatModeResp
import com.duowan.cydemex.protocol.nano.Yyfriend.CompereKickTheUserResp
import com.duowan.cydemex.protocol.nano.FtsGameCenter.CompereOfflineResp as SetCompereOfflineResp
import com.duowan.cydemex.protocol.nano.FtsGameCenter.CompereOnlineResp as SetCompereOnlineResp

import livestart.AudioTransHandler
import livestart.LiveStartEntrance

import tips.ShowCompereTipsEvent

import channel.ChannelInfo2
import joinchannel.JoinChannelEvent as ChannelJoinEvent
import channelevent.LeaveChannelEvent
import chinfo.UpdateChannelInfoEvent
import com.yy.mobile.util.pref.PreferenceHelper
import micevent.FirstAddMicEventArgs
import kickevent.KickOffGuestEvent
import plugin.DreamerPluginHolder
import services.ServiceLocator

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.channel.MobileChannelInfo
import com.yy.love.garnedex.model.CydeMexGameCenterLiveModel
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.fennero.core.ITemplateManager
import com.yy.mobile.plugin.fennero.core.api.IGalraTraApi
import com.yy.mobile.sdkwrapper.valrelin.ChannelInfoRequester
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.bratevik.outlet.SessRequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Charsets

class StartGarneDexCoreImpl : LiveStartEntrance {
    /**
     * Tracks request subscriptions for the current channel. It is null until the first
     * ChannelJoinEvent, and while it is null the `disposables?.add` calls skip tracking, so those
     * subscriptions are never cancelled from here.
     */
    private var disposables: CompositeDisposable? = null

    // 外部申请上麦的触发后，等待状态更新
    private val firstAddMicPending = AtomicBoolean(false)

    // 外层设置麦序的触发
    private val micQueueSwitchPending = AtomicBoolean(false)

    /**
     * Returns true only when all of these hold: the user is logged in, the admin-list request
     * succeeded with a non-empty map, the user's entry has role 150 or higher, and the user is not
     * already on mic for the current game type. Example: role 200, no activity, not seated gives
     * true; the same user seated gives false.
     */
    override fun canShowEntrance(): Boolean {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "canShowEntrance")
        if (!LoginManager.isLogin()) {
            return false
        }
        val uid = LoginManager.getUserId()
        val adminListInfo = ServiceLocator.get(ChannelInfo2::class.java).currentChannelAdminListInfo
        // Until the admin list has loaded successfully the entrance stays hidden, even for a real
        // admin.
        if (!adminListInfo.isReqSuccess) {
            return false
        }
        val adminMap = adminListInfo.channelAdminMap
        if (adminMap == null || adminMap.isEmpty()) {
            return false
        }
        val adminInfo = adminMap[uid]
        Logger.info("StartGarneDexCoreImpl", "canShowEntrance adminInfo = $adminInfo")
        if (adminInfo != null) {
            // Users with a role below 150, or with no entry in the map, fall through to the final
            // false.
            if (adminInfo.role >= 150) {
                // 无活动
                val noActivity = LoveModelManager.getModel2(GameCenterModel::class.java)?.isGameTypeNone ?: false
                // 陪玩活动
                val isPeiwanGame = LoveModelManager.getModel2(GameCenterModel::class.java)?.isGameType7 ?: false
                // Only two game types check mic presence, each against its own model: the seat
                // list when there is no activity, the guest list for type 7. For any other type
                // isOnMic is false, so an eligible admin sees the entrance. A missing model also
                // counts as not on mic.
                val isOnMic = when {
                    // 无活动，检查是否在麦上
                    noActivity -> LoveModelManager.getModel2(LoveEngagementModel::class.java)?.isSeatedUid(LoginManager.getUserId()) ?: false
                    // 真人陪玩检查是否在麦上
                    isPeiwanGame -> LoveModelManager.getModel2(AllaDorModel2::class.java)?.isUidInGuestList(LoginManager.getUserId()) ?: false
                    else -> false
                }
                return !isOnMic
            }
        }
        return false
    }

    /**
     * Inflates with attachToRoot false, so the caller must add the returned view; rootView only
     * supplies the context and layout params.
     */
    override fun createStartLiveView(rootView: ViewGroup): View {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "createStartLiveView", rootView)
        val view = LayoutInflater.from(rootView.context).inflate(R.layout.layout_start_audio_live_entrance, rootView, false)
        // A clickable root consumes touches on the whole entrance, so taps do not fall through to
        // views beneath it.
        view.isClickable = true
        view.isFocusable = true
        // The button runs the same go-live flow as setCompereOnlineOperation.
        view.findViewById<View>(R.id.iv_start_live_button).setOnClickListener { onStartLiveClick(it) }
        return view
    }

    /**
     * Asks the server to take the host offline. If getInstance() returns null, no request is sent
     * and no handler runs.
     */
    override fun setCompereOfflineOperation() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOfflineOperation")
        CydeMexGameCenterLiveModel.getInstance()?.compereOfflineReq()
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    onSetCompereOfflineResp(it as SetCompereOfflineResp)
                }, ::onSetCompereOfflineError)
                ?.apply { disposables?.add(this) }
    }

    private fun onSetCompereOfflineResp(resp: SetCompereOfflineResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOfflineOperation\$lambda-16", this, resp)
        // Code 0 means success. Any other code only shows the server's message, and the mic and
        // the mic queue are left as they are.
        if (resp.child.code == 0) {
            Logger.info("StartGarneDexCoreImpl", "setCompereOfflineOperation success")
            // Closes the local mic first, then asks to leave the mic queue.
            closeMic()
            leaveMicQueen()
        } else {
            ToastUtil.show(resp.child.msg)
        }
    }

    private fun onSetCompereOfflineError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOfflineOperation\$lambda-17", throwable)
        Logger.error("StartGarneDexCoreImpl", "dateSetSeatMode onError", throwable)
        ToastUtil.show("下播失败")
    }

    /**
     * Going live needs the channel's speak mode to be mic queue. If it already is, the online
     * request is sent at once. If not, the flag is set and a channel-info update is requested;
     * onUpdateChInfoEvent then calls this method again on success, which re-checks speakModal.
     */
    override fun setCompereOnlineOperation() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOnlineOperation")
        // 预先获取服务实例
        ServiceLocator.get(AudioTransHandler::class.java)
        val channelInfo = ServiceLocator.get(ChannelInfo2::class.java)

        // A null ChannelInfo2 or a null mobile channel info makes this comparison false, so the
        // mode-switch branch runs.
        if (channelInfo?.currentMobileChannelInfo?.speakModal == MobileChannelInfo.SpeakModal.MicQueue) {
            CydeMexGameCenterLiveModel.getInstance()?.compereOnlineReq()
                    ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                        onSetCompereOnlineResp(it as SetCompereOnlineResp)
                    }, ::onSetCompereOnlineError)
                    ?.apply { disposables?.add(this) }
        } else {
            // 切换麦序模式
            micQueueSwitchPending.set(true)
            // The flag is set before the request so that the resulting update event, however fast
            // it arrives, finds it set.
            switchToMicQueenMode()
        }
    }

    /**
     * On success the user is added to the mic queue if not already in it, then the seat mode and
     * the first-time tip follow at once. These steps do not wait for the mic-join result.
     */
    private fun onSetCompereOnlineResp(resp: SetCompereOnlineResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOnlineOperation\$lambda-7", this, resp)
        Logger.info("StartGarneDexCoreImpl", "setCompereOnlineOperation respCode = ${resp.child.code} respMsg = ${resp.child.msg}")
        if (resp.child.code == 0) {
            if (!isInMicQueen()) {
                // 提起一次麦序请求
                firstAddMicPending.set(true)
                // firstAddMicPending is set before the request so the FirstAddMicEventArgs
                // listener in lazyInit can consume it with compareAndSet.
                CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)?.sessMicJoinReq()
            }
            applyCompereSeatMode()
            checkShowFirstBeAllaDorCompereTips()
        } else {
            ToastUtil.show(resp.child.msg)
        }

    }

    private fun onSetCompereOnlineError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereOnlineOperation\$lambda-8", throwable)
        ToastUtil.show("开播失败")
    }

    /**
     * Kick for date mode. It parses a CompereKickTheUserResp, while the AllaDor kick below parses
     * a ResultResp; both post the same KickOffGuestEvent on success.
     */
    override fun doDateCompereKickOffGuest(uid: Long) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doDateCompereKickOffGuest", uid)
        CydeMexGameCenterLiveModel.getInstance()?.doDateCompereKickOffGuest(uid)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    onDateKickResp(it as CompereKickTheUserResp)
                }, ::onDateKickError)
                ?.apply { disposables?.add(this) }
    }

    private fun onDateKickResp(resp: CompereKickTheUserResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doDateCompereKickOffGuest\$lambda-20", resp)
        Logger.info("StartGarneDexCoreImpl", "doDateCompereKickOffGuest on resp")
        if (resp.child.code == 0) {
            // Other listeners react to the kick through this event; this class keeps no guest list
            // of its own.
            EventBus.getDefault().post(KickOffGuestEvent())
        } else {
            ToastUtil.show(resp.child.msg)
        }
    }

    private fun onDateKickError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doDateCompereKickOffGuest\$lambda-21", throwable)
        Logger.error("StartGarneDexCoreImpl", "doDateCompereKickOffGuest onError", throwable)
        ToastUtil.show("操作失败")
    }

    /**
     * Kick for AllaDor mode, with the same success and error handling as the date kick.
     */
    override fun doAllaDorCompereKickOffGuest(uid: Long) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doAllaDorCompereKickOffGuest", uid)
        CydeMexGameCenterLiveModel.getInstance()?.doAllaDorCompereKickOffGuest(uid)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    onAllaDorKickResp(it as ResultResp)
                }, ::onAllaDorKickError)
                ?.apply { disposables?.add(this) }
    }

    private fun onAllaDorKickResp(resp: ResultResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doAllaDorCompereKickOffGuest\$lambda-23", resp)
        Logger.info("StartGarneDexCoreImpl", "doAllaDorCompereKickOffGuest on resp")
        if (resp.child.code == 0) {
            EventBus.getDefault().post(KickOffGuestEvent())
        } else {
            ToastUtil.show(resp.child.msg)
        }
    }

    private fun onAllaDorKickError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "doAllaDorCompereKickOffGuest\$lambda-24", throwable)
        Logger.error("StartGarneDexCoreImpl", "doAllaDorCompereKickOffGuest onError", throwable)
        ToastUtil.show("操作失败")
    }

    /**
     * Moves setup onto a computation thread so the constructor returns at once. map is used only
     * for its side effect, and the subscription is not kept.
     */
    init {
        Observable.just(1)
                .subscribeOn(Schedulers.computation())
                .map { onInitEvent(it) }
            .subscribe()
    }

    private fun onInitEvent(value: Int) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "_init_\$lambda-0", this, value)
        // 处理启动业务
        lazyInit()
    }

    /**
     * Registers the channel-info update, join, leave and first-add-mic listeners once per
     * instance. Their subscriptions are not added to disposables, so onJoinChannel and destroy do
     * not end them.
     */
    private fun lazyInit() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "lazyInit")
        // 初始化注册事件总线
        registerRxEvent()

        // 加入频道
        EventBus.getDefault().toObservable(ChannelJoinEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event: ChannelJoinEvent ->
                LogInjectManager.info("Inject_StartGarneDexCoreImpl", "lazyInit\$lambda-1", this, event)
                // Each join replaces the request container, so requests from the previous channel
                // are cancelled.
                onJoinChannel()
            }

        // 离开频道
        EventBus.getDefault().toObservable(LeaveChannelEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event: LeaveChannelEvent ->
                LogInjectManager.info("Inject_StartGarneDexCoreImpl", "lazyInit\$lambda-2", this, event)
                // Leaving a channel cancels in-flight requests and clears both pending flags.
                destroy()
            }

        // 申请上麦
        EventBus.getDefault().toObservable(FirstAddMicEventArgs::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ args: FirstAddMicEventArgs ->
                LogInjectManager.info("Inject_StartGarneDexCoreImpl", "lazyInit\$lambda-3", this, args)
                // compareAndSet consumes the flag once: only the first mic event after
                // sessMicJoinReq is logged, and later events find false and are ignored.
                if (firstAddMicPending.compareAndSet(true, false)) {
                    Logger.info("StartGarneDexCoreImpl", "SyriRelStateFirstAddMicEventArgs uid=${args.uid}")

                }
            }) { event: Throwable? ->
                LogInjectManager.info(
                    "Inject_StartGarneDexCoreImpl",
                    "lazyInit\$lambda-4",
                    event
                )
            }
    }

    /**
     * Rx 事件注册
     */
    private fun registerRxEvent() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "registerRxEvent");
        // 更新频道信息事件
        registerUpdateChInfoEvent()
    }

    /**
     * 更新频道信息
     */
    private fun registerUpdateChInfoEvent(): Disposable {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "registerUpdateChInfoEvent")
        // Listens on DreamerPluginHolder's bus, not on EventBus.getDefault(). registerRxEvent
        // ignores the returned Disposable.
        return DreamerPluginHolder.getInstance()
                .toObservable(UpdateChannelInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onUpdateChInfoEvent(it)
                }, ::onUpdateChInfoError)
    }

    private fun onUpdateChInfoEvent(ctx: UpdateChannelInfoEvent) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "registerUpdateChInfoEvent\$lambda-5", this, ctx)
        val context = ctx.context
        val mResCode = ctx.resCode
        val reqType = ctx.reqType
        Logger.info("StartGarneDexCoreImpl", "UpdateChInfoEventArgs, mResCode = $mResCode, ctx: $context")
        // Only update-channel-info responses in a love room count; other events leave the pending
        // flag untouched.
        if (ServiceLocator.get(ITemplateManager::class.java).isLoveRoom
            && reqType == SessRequest.ReqType.SESS_UPDATE_CHANNEL_INFO_REQ
        ) {
            // The flag is cleared before the result is handled, so a second update event cannot
            // retry again. Updates the user did not start find the flag false and are ignored.
            if (micQueueSwitchPending.compareAndSet(true, false)) {
                if (mResCode != 0) {
                    // A nonzero code ends the flow with a toast; going live is not retried.
                    ToastUtil.show("切换麦序模式失败，无法上麦")
                } else {
                    Logger.info("StartGarneDexCoreImpl", "切换麦序模式成功，继续尝试上麦")
                    // Re-enters the go-live flow, which re-reads speakModal before choosing a
                    // branch.
                    setCompereOnlineOperation()
                }
            }
        }
    }

    private fun onUpdateChInfoError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "registerUpdateChInfoEvent\$lambda-6", throwable)
        Logger.error("StartGarneDexCoreImpl", "UpdateChInfoEventArgs, throwable = $throwable")
    }

    private fun onJoinChannel() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "onJoinChannel")
        // A disposed CompositeDisposable disposes anything added later, so a fresh container is
        // needed for the new channel's requests.
        disposables?.apply { if (!isDisposed) dispose() }
        disposables = CompositeDisposable()
    }

    private fun closeMic() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "closeMic")
        Logger.info("StartGarneDexCoreImpl", "closeMic")
        ServiceLocator.get(ChannelInfo2::class.java).closeSyriRel()
    }

    private fun leaveMicQueen() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "leaveMicQueen")
        CoreApiManager.getInstance().getApi(IGalraTraApi::class.java)?.sessMicLeaveReq()
    }

    private fun onStartLiveClick(view: View?) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "createStartLiveView\$lambda-19", this, view)
        setCompereOnlineOperation()
    }

    private fun destroy() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "destroy")
        // disposables stays disposed until the next join, so requests made in between are
        // cancelled as soon as they are added.
        disposables?.apply { if (!isDisposed) dispose() }
        micQueueSwitchPending.set(false)
        firstAddMicPending.set(false)
    }

    /**
     * A null mic queue counts as not in the queue.
     */
    private fun isInMicQueen(): Boolean {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "isInMicQueue")
        return ChannelApi.Factory.get().currentMicQueue?.contains(LoginManager.getUserId()) ?: false
    }

    /**
     * Sends one channel-info param, keyed 275, holding the MicQueue number as decimal UTF-8 text;
     * a number n is sent as the characters of n. The timestamped context string tells requests
     * apart in logs. The server's answer comes back as UpdateChannelInfoEvent.
     */
    private fun switchToMicQueenMode() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "switchToMicQueenMode")
        val topSid = ServiceLocator.get(ChannelInfo2::class.java).currentTopSid
        val subSid = ServiceLocator.get(ChannelInfo2::class.java).currentSubSid
        val params = HashMap<Short, ByteArray>()
        // 发言模式设为麦序
        params[275.toShort()] = MobileChannelInfo.SpeakModal.MicQueue.number().toString().toByteArray(Charsets.UTF_8)
        val cxt = "updateChInfoReq" + System.currentTimeMillis()
        Logger.info("StartGarneDexCoreImpl", "switchToMicQueenMode cxt:$cxt")
        ChannelInfoRequester.instance().requestChInfoReq(topSid, subSid, params, cxt)
    }

    /**
     * activityId 0 selects date seat mode and 7 selects AllaDor seat mode; any other value, or a
     * null model, sends nothing. Auto seat mode is always turned on here.
     */
    private fun applyCompereSeatMode() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "setCompereSetSeatMode")
        val activityId = LoveModelManager.getModel2(LoveEngagementModel::class.java)?.activityId
        activityId?.let {
            when (it) {
                0 -> dateSetSeatMode(true)
                7 -> allaDorSetSeatMode(true)
            }
        }
    }

    private fun dateSetSeatMode(autoSeatMode: Boolean) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "dateSetSeatMode", autoSeatMode)
        // The flag is passed through to the response handler only so that it can be logged.
        CydeMexGameCenterLiveModel.getInstance()?.dateSetSeatMode(autoSeatMode)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    onDateSeatModeResp(autoSeatMode, it as DateSeatModeResp)
                }, ::onDateSeatModeError)
                ?.apply { disposables?.add(this) }
    }

    private fun onDateSeatModeResp(autoSeatMode: Boolean, dateSeatModeResp: DateSeatModeResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "dateSetSeatMode\$lambda-13", autoSeatMode, dateSeatModeResp)
        // The result is only logged, with no toast. Going live has already succeeded, whatever
        // this returns.
        if (dateSeatModeResp.child.code == 0) {
            Logger.info("StartGarneDexCoreImpl", "dateSetSeatMode success isAuto = $autoSeatMode")
        } else {
            Logger.error("StartGarneDexCoreImpl", "dateSetSeatMode onError msg = ${dateSeatModeResp.child.msg}")
        }
    }

    private fun onDateSeatModeError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "dateSetSeatMode\$lambda-14", throwable)
        Logger.error("StartGarneDexCoreImpl", "dateSetSeatMode onError", throwable)
    }

    private fun allaDorSetSeatMode(autoSeatMode: Boolean) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "allaDorSetSeatMode", autoSeatMode)
        // Same pattern as dateSetSeatMode, but it parses a ResultResp.
        CydeMexGameCenterLiveModel.getInstance()?.allaDorSetSeatMode(autoSeatMode)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    onAllaDorSeatModeResp(autoSeatMode, it as ResultResp)
                }, ::onAllaDorSeatModeError)
                ?.apply { disposables?.add(this) }
    }

    private fun onAllaDorSeatModeResp(autoSeatMode: Boolean, resp: ResultResp) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "allaDorSetSeatMode\$lambda-10", autoSeatMode, resp)
        // As with date mode, a failure is only logged.
        if (resp.child.code == 0) {
            Logger.info("StartGarneDexCoreImpl", "allaDorSetSeatMode success isAuto = $autoSeatMode")
        } else {
            Logger.error("StartGarneDexCoreImpl", "allaDorSetSeatMode onError msg = ${resp.child.msg}")
        }
    }

    private fun onAllaDorSeatModeError(throwable: Throwable) {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "allaDorSetSeatMode\$lambda-11", throwable)
        Logger.error("StartGarneDexCoreImpl", "allaDorSetSeatMode onError", throwable)
    }

    /**
     * Shows the host tip at most once per preference store: if the key is unset, it posts the
     * event with a 500 ms delay and sets the key at once, so the tip is not shown again even if
     * the event goes unhandled.
     */
    private fun checkShowFirstBeAllaDorCompereTips() {
        LogInjectManager.info("Inject_StartGarneDexCoreImpl", "checkShowFirstBeAllaDorCompereTips")
        val key = "first_be_channel_fight_compere_tips"
        if (!PreferenceHelper.getInstance().getBoolean(key, false)) {
            EventBus.getDefault().postDelayed(ShowCompereTipsEvent(), 500)
            PreferenceHelper.getInstance().putBoolean(key, true)
        }
    }

    companion object
}
