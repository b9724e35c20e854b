/*
 * Works out which state the engagement join control should show and handles taps on it. Inputs
 * come from several places: the plugin model's seat data, whether the game center model has an
 * active sub-session (which marks the user as compere), and whether the engagement model is open.
 * Channel, key-info, template and ack events all feed into updateJoinButton or setStatus.
 * setStatus stores joinStatus and pushes it to the view in one step. onEventBind must run before
 * any bus events reach the presenter, and onEventUnBind releases them.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import joinchannel.JoinChannelEvent

import engagementevents.BubbleCallback
import engagementevents.DynamicComponentLoader
import engagementevents.EngagementKeyInfoUpdatedEvent
import engagementevents.UserJoinAckEvent
import engagementevents.UserLeaveAckEvent

import app.wire.SeatInfo
import app.proto.KeyInfo3 as SeatKeyInfo

import busevents.CandidateEnterEvent
import busevents.JoinRequestEvent
import app.callback.events.LiveTemplateCreateEvent

import com.yy.mobile.ui.utils.ToastUtils

import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.fennero.core.utils.ChannelStats
import com.yy.mobile.util.log.Logger
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs

internal class EngagementJoinPresenter(private val view: BubbleCanShowCallback) : EmptyEventCompat() {

    private var eventBinder: EventBinder? = null

    /**
     * Holds one of the STATUS_ constants. It is only written through setStatus, so the stored
     * value and the view never drift apart.
     */
    private var joinStatus = STATUS_NOTSTART
    /**
     * Written by refreshFromModel as the number of candidates plus the number of waiting users.
     */
    private var candidateCount: Int = 0
    /**
     * Starts true and is set true again on each channel join. handleActivityInfo clears it after
     * the first seat data it processes, so the "you became a guest" toast is held back for that
     * first update.
     */
    private var justJoined = true

    private var isCompere = false
    /**
     * The seat entry whose uid matches the current user, searched in guest seats first and then in
     * wait seats. Null means the user holds no seat.
     */
    private var myCandidate: SeatInfo? = null


    /*
 * 是否为主播
 */
    private fun refreshCompereFlag() {
        // The flag is cleared before the lookup, so a missing GameCenterModel counts as not
        // compere.
        val gameCenterModel: GameCenterModel? =
            ModelRegistry.get(GameCenterModel::class.java) as GameCenterModel?
        isCompere = false
        gameCenterModel?.let {
            isCompere = it.isSubSessionActive
        }
    }

    /**
     * 当前是否处于约会模式
     */
    private fun isEngagementOpen(): Boolean {
        val loveEngagementModel: LoveEngagementModel? = ModelRegistry.get(LoveEngagementModel::class.java) as LoveEngagementModel?
        return (loveEngagementModel != null && loveEngagementModel.isOpen)
    }


    private fun hasCandidate(): Boolean {
        return (this.myCandidate != null)
    }

    private fun onCompereClick() {
    }

    private fun postEnterEvent() {
        (EventApi.getPluginBus("plugin_cydemex") as RxBus).post(CandidateEnterEvent(true))
    }

    /**
     * A compere click only reports and returns, before the login check. STATUS_NOTSTART has no
     * report in the first branch.
     */
    fun onJoinClick() {
        if (isCompere) {
            ChannelStats.report("0005")
            onCompereClick()
            return
        } else {
            when (joinStatus) {
                STATUS_ENOSTARTED -> ChannelStats.report("0006")
                STATUS_WAITING -> ChannelStats.report("0007")
                STATUS_ENGAGEMENTING -> ChannelStats.report("0004")
            }
        }
        val isLogin = LovePluginModel.isLoggedIn()
        LovePluginModel.reportStatistic("0003")
        if (!isLogin) {
            LovePluginModel.requireLogin(view.getActivity())
            return
        }

        (EventApi.getPluginBus("plugin_cydemex") as RxBus).post(JoinRequestEvent())

        // ENOSTARTED clears the engagement model and WAITING posts an enter event. Every other
        // status only sends the join request. All logged-in, non-compere clicks then reach
        // resetEngagementState.
        when (joinStatus) {
            STATUS_ENOSTARTED -> {
                LovePluginModel.reportStatistic("0038")
                LovePluginModel.reportStatistic("0001")
                ModelRegistry.getOptional(LoveEngagementModel::class.java).notNull {
                    clearEngagement(it)
                }
            }

            STATUS_WAITING -> {
                postEnterEvent()
            }
        }

        resetEngagementState()
    }

    /**
     * The compere flag must be refreshed first, because updateJoinButton checks it before reading
     * seat data. The status is forced to NOTSTART before the seat data is fetched.
     */
    fun refresh() {
        refreshCompereFlag()
        setStatusNotStarted()

        val loveApi = LovePluginModel.getInstance()
        val currentInfo: SeatKeyInfo? = loveApi?.getEngagementSeatData()
        findMyCandidateSlot(currentInfo)
        updateJoinButton(currentInfo)
    }

    fun onActivityInfoUpdated(args: DynamicComponentLoader) {
        Logger.verbose(TAG, "onActivityInfoUpdated")
        // The args are dropped, since onKeyInfoUpdated re-reads seat data from the plugin model
        // and never uses its parameter.
        onKeyInfoUpdated(null)
    }

    fun onCandidateListUpdated(callback: BubbleCallback?) {
        Logger.verbose(TAG, "onCandidateListUpdated")

        ModelRegistry.getOptional(LoveEngagementModel::class.java).notNull {
            refreshFromModel(this@EngagementJoinPresenter, it)
        }
    }


    fun onGameCenterKeyInfo(event: GameCenterKeyInfoEventArgs?) {
        Logger.verbose(TAG, "onGameCenterKeyInfoEventArgs")
        refreshCompereFlag()
        Logger.infoFormat(TAG, "GameCenterKeyInfoEventArgs isCompere = %s", isCompere)
        val loveService =LovePluginModel.getInstance()
        updateJoinButton(loveService?.getEngagementSeatData())
    }

    fun onJoinChannelSuccess(busEventArgs: JoinChannelEvent) {
        Logger.verbose(TAG, "onJoinChannelSuccess")
        justJoined = true

        val info = busEventArgs.info
        // justJoined is set on every join, but the status is reset only when the sub-channel
        // change succeeded.
        if (busEventArgs.isSubChannelSuccess()) {
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, "[onChangeSubChannelSuccess], channelInfo: %s", info)
            }
            setStatusNotStarted()
        }
    }

    fun onKeyInfoUpdated(args: EngagementKeyInfoUpdatedEvent?) {
        if (Logger.isDebugEnabled()) {
            Logger.verbose(TAG, "onKeyInfoUpdated")
        }
       val loService = LovePluginModel.getInstance()
        handleActivityInfo(loService?.getEngagementSeatData())
    }

    fun onLiveTemplateCreate(event: LiveTemplateCreateEvent?) {
        Logger.verbose(TAG, "[onLiveTemplateCreate]")
        setStatusNotStarted()
    }

    fun onUserJoinActivityAck(args: UserJoinAckEvent) {
        val code = args.result
        val waitPosition = args.waitPosition
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "onUserJoinActivityAck waitPosition %d", waitPosition)
        }
        // A non-zero result shows a failure toast and leaves the status unchanged. If waitPosition
        // is 0 or more, for example 0, the status becomes WAITING with a success toast. If it is
        // negative, the status becomes ENGAGEMENTING and no toast is shown.
        if (code.toInt() != 0) {
            ToastUtils.showShortToast("报名失败")
            return
        }
        if (0 <= waitPosition) {
            ToastUtils.showShortToast("报名成功")
            setStatus(STATUS_WAITING)
        } else {
            setStatus(STATUS_ENGAGEMENTING)
        }
    }

    /**
     * 报名取消应答
     *
     */
    fun onCancelJoinAck(eventArgs: UserLeaveAckEvent) {
        // The failure text is kept when the code is non-zero and the reason is null or empty. A
        // non-empty server reason replaces it.
        var toast = "取消失败"
        if (eventArgs.code == 0) {
            toast = "已取消参加"
        } else {
            if (eventArgs.reason?.isNotEmpty() == true) {
                toast = eventArgs.reason!!
            }
        }
        ToastUtils.showShortToast(toast)
    }

    private fun setStatusNotStarted() {
        setStatus(STATUS_NOTSTART)
    }

    private fun applyViewStatus(i: Int) {
        view.setupViewByStatus(i)
    }

    private fun applyCompereView() {
        view.setupViewIsCompere()
    }

    private fun setStatus(i: Int) {
        joinStatus = i
        applyViewStatus(i)
    }

    private fun resetEngagementState() {
        ModelRegistry.getOptional(LoveEngagementModel::class.java).notNull {
            resetModelStatus(it)
        }

    }

    /**
     * With null info, myCandidate keeps its old value. Otherwise it is always overwritten, and it
     * becomes null when the user's uid is in neither list.
     */
    private fun findMyCandidateSlot(info: SeatKeyInfo?) {
        if (info == null) {
            return
        }
        val serverSeats = info.guestSeats?.firstOrNull { it?.uid == LovePluginModel.getMyUid() }
        myCandidate = serverSeats

        if (serverSeats == null) {
            myCandidate = info.waitSeats?.firstOrNull { it?.uid == LovePluginModel.getMyUid() }
        }


    }

    private fun handleActivityInfo(info: SeatKeyInfo?) {
        // With null info or a uid of 0, the candidate lookup and justJoined handling are skipped,
        // but the button is still updated below.
        if (info == null || LovePluginModel.getMyUid() == 0L) {
            Logger.error(TAG, "[dealWithMyActivityInfo], null info ,myUid = %s", LovePluginModel.getMyUid())
        } else {
            // The toast fires only when myCandidate goes from null to set on an update that is not
            // the first one after joining.
            val firstTimeGet = (this.myCandidate == null)
            findMyCandidateSlot(info)
            if (!justJoined && firstTimeGet && (this.myCandidate != null)) {
                ToastUtils.showShortToast("你已成为嘉宾")
            }
            justJoined = false
        }
        updateJoinButton(info)
    }

    /**
     * If the user is compere, the compere view is shown and joinStatus is left as it was. Null
     * info gives NOTSTART. Without a seat, activityStatus 0 gives NOTSTART, and any other value
     * gives WAITING if the engagement model is open or ENOSTARTED if not. With a seat, the result
     * is always ENGAGEMENTING. For example, activityStatus 1, no seat and an open model give
     * STATUS_WAITING (1).
     */
    private fun updateJoinButton(info: SeatKeyInfo?) {
        if (isCompere) {
            Logger.info(TAG, "[updateJoinBtn], is Compere")
            applyCompereView()


        } else if (info == null) {
            Logger.warn(TAG, "[updateJoinBtn], null keyInfo, setup state to ENOSTARTED")
            setStatus(STATUS_NOTSTART)
        } else {
            when (info.activityStatus.toInt()) {
                0 -> {
                    if (!hasCandidate()) {
                        setStatus(STATUS_NOTSTART)
                        return
                    }
                }

                else -> {
                    if (!hasCandidate()) {
                        setStatus(if (isEngagementOpen()) STATUS_WAITING else STATUS_ENOSTARTED)
                        return
                    }
                }

            }
            setStatus(STATUS_ENGAGEMENTING)
        }
    }

    override fun onEventBind() {
        super.onEventBind()

        // The binder is created once and reused across later bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = ContributorWrapper()
        }

        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }


    companion object {
        private const val TAG = "EngagementJoinView"

        const val STATUS_WAITING = 1
        const val STATUS_ENGAGEMENTING = 2
        const val STATUS_NOTSTART = 3
        /**
         * ENOSTARTED (0) and NOTSTART (3) are separate states. Only ENOSTARTED triggers the model
         * clear in onJoinClick.
         */
        const val STATUS_ENOSTARTED = 0

        private fun clearEngagement(model: LoveEngagementModel) {
            model.clearAll()
        }

        private fun refreshFromModel(presenter: EngagementJoinPresenter, model: LoveEngagementModel) {
            // Both lists are counted together, so waiting users add to the total as well as seated
            // candidates.
            presenter.candidateCount = model.candidates.size + model.waitingUsers.size

            val loService = LovePluginModel.getInstance()
            val keyInfo = loService?.getEngagementSeatData()

            presenter.updateJoinButton(keyInfo)
        }

        private fun resetModelStatus(model: LoveEngagementModel) {
            model.updateState(1)
            model.updateState(0)
        }

    }
}
