/*
 * Drives the join button of an engagement view by working out a numeric button state and handing
 * it to the view. The state comes from the current key info in PluginModel, the caller's own seat
 * entry, the candidate flag in LoveEngagementModel and the compere flag from GameCenterModel.
 * start() sets the first state, and after onEventBind() registers the presenter with an
 * EngagementEventProxy, the event handlers re-read key info and go through updateMyActivityInfo or
 * updateJoinButton. checkIsCompere and updateSeatInfo must run before updateJoinButton reads their
 * fields, and clickJoin acts on whatever joinStatus was last shown.
 */
package com.cydemex.dreamer.usercontrol.views.engagement

import eventargs.CandidateEnterEvent
import eventargs.JoinClickEvent
import eventargs.LiveTemplateCreateEventArgs as LiveTemplateCreateEvent
import com.duowan.cydemex.util.ToastUtil
import app.proto.KeyInfo3
import app.proto.SessionReport
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel as PluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.EventBus
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.yy.mobile.util.log.Logger
import com.garvato.core.channel.ChannelInfo
import events.ActivityInfoUpdatedArgs
import events.ActivityResumed
import events.InfoHolderArgs
import events.TripleArgs
import events.UserJoinActivityAckArgs
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs
import joinchannel.JoinChannelEvent as ChannelJoinEvent

class EngagementJoinViewPresenter(view: EngagementView) : EmptyEventCompat() {

    /**
     * Assigned in the init block at the end of the class and passed every state change through
     * setupViewByStatus or setupViewIsCompere.
     */
    private val view: EngagementView

    private fun checkIsCompere() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "checkIsCompere")
        // If GameCenterModel is not registered, isCompere becomes false, so the presenter falls
        // back to the ordinary join states.
        val gameCenterModel = LoveModelManager.getModel(GameCenterModel::class.java) as GameCenterModel?
        this.isCompere = gameCenterModel?.isSubSessionActive ?: false
    }

    private fun checkOnCandidate(): Boolean {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "checkOnCandidate")
        val loveEngagement = LoveModelManager.getModel(LoveEngagementModel::class.java) as LoveEngagementModel?
        return loveEngagement?.isSelfCandidate ?: false
    }

    private fun checkOnSeat(): Boolean {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "checkOnSeat")
        // Reads only the cached seatInfo, so updateSeatInfo must have run with fresh key info for
        // this to reflect the server state.
        return this.seatInfo != null
    }

    private fun clickCandidateEnter() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "clickCandidateEnter")
        val eventBus = EventApi.getPluginBus("plugin_cydemex") as EventBus
        // Only posts the event with a true flag; this presenter changes no button state here.
        eventBus.post(CandidateEnterEvent(true))
    }

    private fun clickCompereMenu() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "clickCompereMenu")
    }

    private fun resetJoinButton() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "resetJoinButton")
        // Goes through showJoinButton so joinStatus and the view stay in step at the not-started
        // state 3.
        showJoinButton(3)
    }

    private fun setupJoinBtnByStatus(status: Int) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "setupJoinBtnByStatus", status)
        this.view.setupViewByStatus(status)
    }

    private fun setupJoinBtnIsCompere() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "setupJoinBtnIsCompere")
        this.view.setupViewIsCompere()
    }

    private fun showJoinButton(status: Int) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "showJoinBtn", status)
        // Stored before the view is updated because clickJoin later branches on this value, not on
        // what the view shows.
        this.joinStatus = status
        setupJoinBtnByStatus(status)
    }

    private fun updateCandidateView() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "updateCandidateView")
        // Does nothing when LoveEngagementModel is absent.
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> { loveEngagementModel -> refreshCandidateSlots(loveEngagementModel) }
    }

    private fun updateJoinButton(info: KeyInfo3?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "updateJoinBtn", info)
        // The compere check wins over everything: neither key info nor seat state is looked at,
        // and joinStatus is left as it was.
        if (this.isCompere) {
            Logger.info("EngagementJoinView", "[updateJoinBtn], is Compere")
            setupJoinBtnIsCompere()
        } else {
            if (info == null) {
                Logger.error("EngagementJoinView", "[updateJoinBtn], null keyInfo, setup state to ENOSTARTED")
                showJoinButton(3)
                return
            }
            // With activityStatus 0, not seated gives 3 and seated falls through to 2. With any
            // other status, say 5: not seated and a candidate gives 1, not seated and not a
            // candidate gives 0, and seated gives 2.
            if (info.activityStatus == 0) {
                if (!checkOnSeat()) {
                    showJoinButton(3)
                    return
                }
            } else if (!checkOnSeat()) {
                if (checkOnCandidate()) {
                    showJoinButton(1)
                    return
                } else {
                    showJoinButton(0)
                    return
                }
            }
            showJoinButton(2)
        }
    }

    private fun updateMyActivityInfo(info: KeyInfo3?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "updateMyActivityInfo", info)
        // A uid of 0 is treated like missing info, so seatInfo is left as it was and
        // initialInfoPending is not cleared, but the button is still recomputed below.
        if (info == null || 0L == PluginModel.getMyUid()) {
            Logger.warnFormat("EngagementJoinView", "[dealWithMyActivityInfo], null info ,myUid = %s", PluginModel.getMyUid())
        } else {
            // Kept so the toast can fire only on the change from no seat entry to having one.
            val lastSeatInfo = this.seatInfo
            updateSeatInfo(info)
            // Example: after a channel join initialInfoPending is true, so a first key info that
            // already lists the user sets seatInfo silently. A later update that moves seatInfo
            // from null to an entry shows the toast.
            if (!this.initialInfoPending && lastSeatInfo == null && this.seatInfo != null) {
                ToastUtil.showInfo("你已成为嘉宾")
            }
            this.initialInfoPending = false
        }
        updateJoinButton(info)
    }

    private fun updateSeatInfo(keyInfo3: KeyInfo3?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "updateSeatInfo", keyInfo3)
        // Null key info leaves the previous seatInfo in place rather than clearing it.
        keyInfo3 ?: return
        // The guest seats are searched first and the wait seats only if there is no match, so an
        // entry in both lists resolves to the guest seat. The match is on an entry's timestamp
        // field equalling getMyUid().
        this.seatInfo = keyInfo3.guestSeats?.find { it != null && it.timestamp == PluginModel.getMyUid() }
        if (this.seatInfo == null) {
            this.seatInfo = keyInfo3.waitSeats?.find { it != null && it.timestamp == PluginModel.getMyUid() }
        }
    }

    fun clickJoin() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "clickJoin")
        when {
            this.isCompere -> {
                // Stat codes are reported before the login check, so a click is counted even when
                // it only leads to the login prompt.
                DreamerStatReporter.report("0005")
                clickCompereMenu()
            }
            else -> {
                when (joinStatus) {
                    0 -> DreamerStatReporter.report("0006")
                    1 -> DreamerStatReporter.report("0007")
                    2 -> DreamerStatReporter.report("0004")
                    else -> {}
                }
                val hasLogin = PluginModel.hasLogin()
                PluginModel.reportTimesEvent("0003")
                if (!hasLogin) {
                    // When not logged in, no join event is posted and the candidate lists are not
                    // refreshed.
                    PluginModel.checkAndShowLogin(this.view.getActivity())
                } else {
                    (EventApi.getPluginBus("plugin_cydemex") as EventBus).post(JoinClickEvent())
                    // States 2 and 3 take no join action here; they only post JoinClickEvent and
                    // refresh the candidate lists.
                    when (joinStatus) {
                        0 -> {
                            PluginModel.reportTimesEvent("0038")
                            PluginModel.reportTimesEvent("0001")
                            // The button state is not changed here; it changes once
                            // onUserJoinActivityAck arrives.
                            LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> { loveEngagementModel -> joinEngagement(loveEngagementModel) }
                        }
                        1 -> clickCandidateEnter()
                        else -> {}
                    }
                    // Asks for both candidate lists again after any logged-in join click, whatever
                    // the state.
                    updateCandidateView()
                }
            }
        }
    }

    fun start() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "doLogic")
        val activityKeyInfo: KeyInfo3?
        checkIsCompere()
        // The reset puts the button at 3 first, so it has a defined state even if the compere
        // branch below leaves joinStatus untouched.
        resetJoinButton()
        val pluginModel = PluginModel.getInstance()
        activityKeyInfo = pluginModel?.activityKeyInfo
        // Seat info must be refreshed before updateJoinButton, whose checkOnSeat reads it. Calling
        // updateSeatInfo directly skips the toast and leaves initialInfoPending set.
        updateSeatInfo(activityKeyInfo)
        updateJoinButton(activityKeyInfo)
    }

    fun onActivityInfoUpdated(activityInfoRspMsg: ActivityInfoUpdatedArgs) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onActivityInfoUpdated", activityInfoRspMsg)
        Logger.debug("EngagementJoinView", "onActivityInfoUpdated")
        // The event argument is not read; the current key info is taken from PluginModel inside
        // onKeyInfoUpdated.
        onKeyInfoUpdated(null)
    }

    fun onCandidateListUpdated(candidatesEvent: ActivityResumed?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onCandidateListUpdated", candidatesEvent)
        Logger.debug("EngagementJoinView", "onCandidateListUpdated")
        // Recounts candidates and recomputes the button from the current key info; nothing happens
        // without LoveEngagementModel.
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> { loveEngagementModel -> refreshCandidateState(this, loveEngagementModel) }
    }

    fun onGameCenterKeyInfoEventArgs(gameCenterKeyInfoEventArgs: GameCenterKeyInfoEventArgs?) {
        var keyInfo: KeyInfo3? = null
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onGameCenterKeyInfoEventArgs", gameCenterKeyInfoEventArgs)
        Logger.debug("EngagementJoinView", "onGameCenterKeyInfoEventArgs")
        // The compere flag is re-read before the button update, which depends on it. seatInfo is
        // not refreshed here, so the previous seat entry is used.
        checkIsCompere()
        Logger.infoFormat("EngagementJoinView", "GameCenterKeyInfoEventArgs isCompere = %s", this.isCompere)
        val pluginModel = PluginModel.getInstance()
        if (pluginModel != null) {
            keyInfo = pluginModel.activityKeyInfo
        }
        updateJoinButton(keyInfo)
    }

    fun onJoinChannelSuccess(busEventArgs: ChannelJoinEvent) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onJoinChannelSuccess", busEventArgs)
        Logger.debug("EngagementJoinView", "onJoinChannelSuccess")
        // Set whether or not the join succeeded, so the next key info after any channel join event
        // is applied without the toast.
        this.initialInfoPending = true
        val channelInfo: ChannelInfo = busEventArgs.info
        if (busEventArgs.isSuccess) {
            if (Logger.isDebugEnabled()) {
                Logger.debugFormat("EngagementJoinView", "[onChangeSubChannelSuccess], channelInfo: %s", channelInfo)
            }
            // Only a successful join resets the button to 3.
            resetJoinButton()
        }
    }

    fun onKeyInfoUpdated(keyInfoEvent: InfoHolderArgs?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onKeyInfoUpdated", keyInfoEvent)
        if (Logger.isDebugEnabled()) {
            Logger.debug("EngagementJoinView", "onKeyInfoUpdated")
        }
        val pluginModel = PluginModel.getInstance()
        // A missing PluginModel instance passes null, which still reaches updateJoinButton and
        // sets state 3 for a non-compere.
        updateMyActivityInfo(pluginModel?.activityKeyInfo)
    }

    fun onLiveTemplateCreate(roomPlugin: LiveTemplateCreateEvent?) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onLiveTemplateCreate", roomPlugin)
        Logger.debug("EngagementJoinView", "[onLiveTemplateCreate]")
        resetJoinButton()
    }

    fun onUserJoinActivityAck(joinAck: UserJoinActivityAckArgs) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onUserJoinActivityAck", joinAck)
        val joinResult = joinAck.result
        val waitPosition = joinAck.waitPosition
        if (Logger.isDebugEnabled()) {
            Logger.debugFormat("EngagementJoinView", "onUserJoinActivityAck waitPosition %d", waitPosition)
        }
        // Any nonzero result shows the failure toast and leaves the button in its previous state.
        if (joinResult != 0) {
            ToastUtil.showInfo("报名失败")
            return
        }
        // A wait position of 0 or more gives state 1 with the success toast; -1 or less gives
        // state 2 with no toast.
        if (waitPosition > -1) {
            ToastUtil.showInfo("报名成功")
            showJoinButton(1)
        } else {
            showJoinButton(2)
        }
    }

    fun onUserLeaveAck(leaveAck: TripleArgs) {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onUserLeaveAck", leaveAck)
        val code = leaveAck.code
        val msg = leaveAck.text
        // Only a toast is shown: code 0 gives the cancelled message, otherwise the ack text, or a
        // fixed failure text when that is null or empty. The button state is not touched.
        ToastUtil.showInfo(if (code == 0) "已取消参加" else if (msg.isNullOrEmpty()) "取消失败" else leaveAck.text)
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onEventBind")
        // The base class is handled first, then the binder is created lazily and reused on later
        // binds.
        super.onEventBind()
        if (null == this.eventBinder) {
            this.eventBinder = EngagementEventProxy()
        }
        this.eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onEventUnBind")
        super.onEventUnBind()
        if (null != this.eventBinder) {
            // The binder instance is kept after unbinding, so a later onEventBind binds the same
            // proxy again.
            this.eventBinder!!.unBindEvent()
        }
    }

    companion object {
        private fun refreshCandidateState(joinViewPresenter: EngagementJoinViewPresenter, loveEngagementModel: LoveEngagementModel) {
            LogInjectManager.info("Inject_EngagementJoinViewPresenter", "onCandidateListUpdated\$lambda-1", joinViewPresenter, loveEngagementModel)
            // Sum of male and female candidates, stored before the button is recomputed from
            // PluginModel's current key info.
            joinViewPresenter.candidateCount = loveEngagementModel.maleCandidates.size + loveEngagementModel.femaleCandidates.size
            val pluginModel = PluginModel.getInstance()
            joinViewPresenter.updateJoinButton(pluginModel?.activityKeyInfo)
        }

        private fun refreshCandidateSlots(loveEngagementModel: LoveEngagementModel) {
            LogInjectManager.info("Inject_EngagementJoinViewPresenter", "updateCandidateView\$lambda-2", loveEngagementModel)
            // Requests the candidate lists with arguments 1 and then 0; results come back through
            // later events rather than being returned here.
            loveEngagementModel.sendGetCandidateRequest(1)
            loveEngagementModel.sendGetCandidateRequest(0)
        }

        private fun joinEngagement(loveEngagementModel: LoveEngagementModel) {
            LogInjectManager.info("Inject_EngagementJoinViewPresenter", "clickJoin\$lambda-0", loveEngagementModel)
            loveEngagementModel.joinEngagement()
        }
    }

    /**
     * Written only by refreshCandidateState.
     */
    private var candidateCount: Int = 0

    private var eventBinder: EventBinder? = null

    // Suppresses the "became a guest" toast for the first key info after joining a channel
    private var initialInfoPending: Boolean = true

    /**
     * Set only by checkIsCompere, which runs in start() and on game center key info events.
     */
    private var isCompere: Boolean = false

    // Current join button state; 3 is the not-started state
    private var joinStatus: Int = 3

    // Own entry among the seats, or else among the waiting seats
    private var seatInfo: SessionReport? = null

    init {
        // The view is fixed for the presenter's lifetime.
        this.view = view
    }
}
