/*
 * Presenter that decides which of four join states the team-fight join button shows and pushes
 * that state to its MidaTiaJoinView. Every state change goes through updateJoinButton, which reads
 * the plugin model's activity key info, on-seat flag and wait position. The public on* handlers
 * take event args, log them and mostly just recompute the state from the model. The join-ack
 * handler instead sets the state from the ack's wait position. onJoinClick uses the stored
 * joinStatus to choose between sending a join or a leave request. onEventBind and onEventUnBind
 * attach and detach this presenter through a MidaTiaEventProxy.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import android.app.Activity
import android.content.Context
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import eventargs.TeamFightInfoEvent
import events.CandidateListUpdatedArgs
import events.InfoHolderArgs
import events.MeOnSeatStatusChangeArgs
import events.TripleArgs
import events.UserJoinActivityAckArgs
import app.proto.KeyInfo3 as KeyInfo
import app.love.CydeMexToastUtil

/**
 * 团战模式下的上麦逻辑, 控制"我要上麦"的UI表现
 * 1.首次进入直播间初始化 我要上场按钮
 */
class JoinViewPresenter(private val view: MidaTiaJoinView) : EmptyEventCompat() {

    /**
     * Created on the first onEventBind and kept afterwards, so later rebinds reuse the same
     * binder.
     */
    private var eventBinder: EventBinder? = null

    /**
     * Sum of female and male candidates in the engagement model, recomputed on every candidate
     * list update.
     */
    private var candidateCount: Int = 0

    // 展示加入按钮的状态
    // 3=活动未开始
    // 2=活动开始, 此时在麦上
    // 1=活动开始, 此时在候场
    // 0=活动开始, 此时不在麦上或者候场
    internal var joinStatus = STATUS_ENOSTARTED
        /**
         * Only showJoinButton writes this, so it always matches what the view was last told to
         * display.
         */
        private set

    // 拉取活动信息回来,初始化按钮状态
    fun initStateLogic() {
        // If the plugin model or its key info is null, nothing runs and the button keeps its
        // previous state. updateJoinButton(null) would instead reset it to not-started.
        CydeMexPluginModel.getInstance()?.activityKeyInfo?.let {
            updateJoinButton(it)
        }
    }

    companion object {
        // 初始状态
        const val STATUS_ENOSTARTED = 3
        // 未报名
        const val STATUS_ENOREG = 0
        // 候场中
        const val STATUS_EREGED = 1
        // 团战中
        const val STATUS_EONSEAT = 2
    }

    private fun showJoinButton(joinStatus: Int) {
        // The status is stored before the view is updated, so a click reads the same status the
        // button shows.
        this.joinStatus = joinStatus
        view.updateJoinButton(joinStatus)
    }

    fun onMidaTiaInfo(args: TeamFightInfoEvent) {
        if (args.info == null) {
            return
        }
        // The event payload is only logged; the button state is recomputed from the plugin model's
        // key info, not from args.info.
        Logger.debug(MidaTiaJoinViewTag.tag, "onMidaTiaInfo: ${JsonParser.toJson(args.info)}")
        CydeMexPluginModel.getInstance()?.activityKeyInfo?.let {
            updateJoinButton(it)
        }
    }

    fun onUserJoinActivityAck(args: UserJoinActivityAckArgs) {
        Logger.infoFormat(MidaTiaJoinViewTag.tag, "onUserJoinActivityAck waitPosition %d,result:%d", args.waitPosition, args.result)
        // Only result 0 changes the button or shows a toast; any other result is logged and
        // ignored.
        if (args.result == 0) {
            // 判断自己是否在候场里,如果是显示候场,否则显示我要上场
            if (args.waitPosition > -1) {
                // 此时自己在候场中
                CydeMexToastUtil.showSuccessInfo("报名成功")
                showJoinButton(STATUS_EREGED)
            } else {
                // 此时自己在嘉宾席中
                CydeMexToastUtil.showSuccessInfo("你已成为嘉宾")
                showJoinButton(STATUS_ENOREG)
            }
        }
    }

    fun onUserLeaveAck(eventArgs: TripleArgs) {
        Logger.info(MidaTiaJoinViewTag.tag, "onUserLeaveAck:[${eventArgs.code}, ${eventArgs.text}]")
        // Code 0 shows the exit text. Otherwise the server text is shown, or "取消失败" when it is
        // null or empty. Both go through the success toast, and the button is not changed here.
        val showText = if (eventArgs.code == 0) {
            // 取消成功
           "已退出团战"
        } else {
            if (eventArgs.text == null || eventArgs.text?.isEmpty() == true) {
                "取消失败"
            } else {
                eventArgs.text
            }
        }
        CydeMexToastUtil.showSuccessInfo(showText)
    }

    // 当前用户上麦或者下麦
    fun onSeatStatusChange(meOnSeatStatusChangeEvent: MeOnSeatStatusChangeArgs?) {
        Logger.info(MidaTiaJoinViewTag.tag, "meOnSeatStatusChange")
        // The key info may be null here, and updateJoinButton then resets the button to
        // not-started.
        updateJoinButton(CydeMexPluginModel.getInstance()?.activityKeyInfo)
    }

    // 候场
    fun onCandidateListUpdated(eventArgs: CandidateListUpdatedArgs?) {
        Logger.info(MidaTiaJoinViewTag.tag, "onCandidateListUpdated")
        // Runs only when the engagement model is available; otherwise neither the count nor the
        // button is refreshed.
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
            candidateCount = it.femaleCandidates.size + it.maleCandidates.size
            // 刷新当前的按钮显示
            updateJoinButton(CydeMexPluginModel.getInstance()?.activityKeyInfo)
        }
    }

    fun onKeyInfoUpdated(keyInfoArd: InfoHolderArgs?) {
        Logger.info(MidaTiaJoinViewTag.tag, "onKeyInfoUpdated")
        updateJoinButton(CydeMexPluginModel.getInstance()?.activityKeyInfo)
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = MidaTiaEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder instance is kept after unbinding, so the next onEventBind binds the same
        // proxy again.
        eventBinder?.unBindEvent()
    }

    fun onJoinClick(context: Context) {
        // Proceeds only for an Activity context whose login check passes and when the engagement
        // model exists.
        if (context is Activity) {
            if (CydeMexPluginModel.checkAndShowLogin(context)) {
                LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
                    // Status 0 sends a join request and status 1 sends a leave request, each after
                    // reporting its own event code. Statuses 3 and 2 send nothing.
                    when (this.joinStatus) {
                        STATUS_ENOSTARTED -> {
                        }
                        STATUS_ENOREG -> {
                            CydeMexPluginModel.reportTimesEvent("0064")
                            it.sendUserJoinActivity()
                        }
                        STATUS_EONSEAT -> {
                        }
                        STATUS_EREGED -> {
                            CydeMexPluginModel.reportTimesEvent("0065")
                            it.sendUserLeaveActivity()
                        }
                    }
                    // Runs for every status, including the ones that send no request, so the
                    // candidate lists are re-requested after each accepted click.
                    updateCandidateView()
                }
            }
        }
    }

    private fun updateCandidateView() {
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
            // Requests the candidate lists with arguments 1 and 0.
            it.sendGetCandidateRequest(1)
            it.sendGetCandidateRequest(0)
        }
    }

    /**
     * Being on seat wins first, giving STATUS_EONSEAT. A wait position above -1 comes next, giving
     * STATUS_EREGED. The fallback depends on activityStatus: 0 gives STATUS_ENOSTARTED and any
     * other value gives STATUS_ENOREG. Example: activityStatus 1, not on seat, waitPosition -1
     * gives STATUS_ENOREG.
     */
    private fun updateJoinButton(keyInfo: KeyInfo?) {
        if (keyInfo == null) {
            Logger.warn(MidaTiaJoinViewTag.tag, "[updateJoinBtn], null keyInfo,reset to ENOSTARTED")
            showJoinButton(STATUS_ENOSTARTED)
            return
        }
        // Both branches check seat and wait position the same way and differ only in the final
        // fallback state.
        if (keyInfo.activityStatus == 0) {
            // 如果活动未开始,则先判断这个人是否在我的候选列表中或者在麦序中
            if (CydeMexPluginModel.getInstance()!!.meOnSeat2()) {
                showJoinButton(STATUS_EONSEAT)
            } else {
                if (CydeMexPluginModel.getInstance()!!.waitPosition > -1) {
                    // 此时在候场中
                    showJoinButton(STATUS_EREGED)
                } else {
                    showJoinButton(STATUS_ENOSTARTED)    //还没开始
                }
            }

        } else {

            if (CydeMexPluginModel.getInstance()!!.meOnSeat2()) {
                // 此时在麦位上
                showJoinButton(STATUS_EONSEAT)
            } else {
                if (CydeMexPluginModel.getInstance()!!.waitPosition > -1) {
                    // 此时在候场中
                    showJoinButton(STATUS_EREGED)
                } else {
                    showJoinButton(STATUS_ENOREG) //还没报名
                }
            }
        }
    }
}
