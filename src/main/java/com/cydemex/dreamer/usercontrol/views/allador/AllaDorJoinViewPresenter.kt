/*
 * Drives the join button of the AllaDor panel. It keeps one status code and recomputes it from the
 * AllaDorModel2 key info, candidate lists, seat changes and leave results, then pushes each change
 * to the view. A user counts as seated only when their uid is nonzero and appears in
 * leftGuestInfo. While the GameCenterModel sub-session is active, the button is hidden and the
 * stored status is left unchanged. Clicks act on the stored status, and the event and key info
 * callbacks are attached in onEventBind and detached in onEventUnBind.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import com.duowan.cydemex.playmodel.allador.keyInfo
import android.app.Activity
import android.content.Context
import app.allador.event.IdNameHolderAlt
import app.allador.event.UidSetHolder
import app.allador.event.UidSetHolderAlt
import app.love.CydeMexToastUtil
import proto.AllaDorKeyInfo
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier
import com.duowan.cydemex.playmodel.allador.AllaDorListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import events.SeatStatusChangeEvent
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs

/**
 * Receives AllaDor events through an AllaDorEventProxy binder and key info through
 * AllaDorKeyInfoNotifier, and turns both into calls on view.
 */
class AllaDorJoinViewPresenter(private val view: AllaDorJoinView) : EmptyEventCompat(), AllaDorListener {

    /**
     * Created on the first bind and kept after unbind, so a rebind reuses the same proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * Size of the last candidate set received, or 0 when that set was null.
     */
    private var candidateCount = 0
    /**
     * Position of my uid in the last candidate set's iteration order, or -1 when it is absent or
     * the set is null.
     */
    private var selfIndex = -1
    // 3: not started, 1: in candidates, 2: on seat, 0: fight running and not on seat
    private var joinStatus = 3


    /**
     * Returns true only when a leftGuestInfo entry matches my uid and that uid is nonzero, so a
     * uid of 0 never matches; an empty list gives false.
     */
    private fun isMeOnSeat(keyInfo: AllaDorKeyInfo): Boolean {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("isMeOnSeat", keyInfo))
        keyInfo.apply {
            if (!FpUtils.isEmpty(leftGuestInfo)) {
                leftGuestInfo.forEach {
                    if (it.uid == CydeMexPluginModel.getMyUid() && CydeMexPluginModel.getMyUid() != 0L) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun setupJoinBtnIsCompere() {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("setupJoinBtnIsCompere"))
        view.hideForCompere()
    }

    /**
     * This is the single place that writes both the stored status and the view, which keeps the
     * two in step.
     */
    private fun showJoinBtn(status: Int) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("showJoinBtn", status))
        joinStatus = status
        view.setupJoinBtnByStatus(status)
    }

    private fun updateJoinBtn(keyInfo: AllaDorKeyInfo?) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("updateJoinBtn", keyInfo))
        // The compere check runs first and returns without touching joinStatus.
        if (isCompere()) {
            Logger.info(AllaDorJoinViewName.viewName, "[updateJoinBtn], is compere")
            setupJoinBtnIsCompere()
            return
        }
        if (keyInfo == null) {
            Logger.warn(AllaDorJoinViewName.viewName, "[updateJoinBtn], null keyInfo,setup join state to ENOSTARTED")
            showJoinBtn(3)
            return
        }
        // While status is 1 (in candidates) and not seated, key info changes don't move the
        // button. Only a candidate list, a leave result or being seated can.
        val isMeOnSeatFlag = isMeOnSeat(keyInfo)
        if (joinStatus == 1 && !isMeOnSeatFlag) {
            return
        }
        // When the key info status is 2, a user who is not seated gets 0 and a seated user gets 2.
        // Any other key info status gives 2 if seated, else 3.
        val mPkStatus = keyInfo.status
        if (mPkStatus == 2) {
            if (!isMeOnSeatFlag) {
                showJoinBtn(0)
            } else {
                showJoinBtn(2)
            }
        } else {
            if (isMeOnSeatFlag) {
                showJoinBtn(2)
            } else {
                showJoinBtn(3)
            }
        }
    }

    private fun updateSeatStatus(targetUids: Set<Long>?) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("updateSeatStatus", targetUids))
        // A null set leaves the button as it is.
        targetUids?.apply {
            val model2 = LoveModelManager.getModel2(AllaDorModel2::class.java)
            if (contains(CydeMexPluginModel.getMyUid())) {
                showJoinBtn(1)
            } else {
                // The status is reset to 3 first so the status-1 guard in updateJoinBtn lets the
                // key info pass decide the button.
                joinStatus = 3
                updateJoinBtn(model2?.keyInfo)
            }
        }
    }

    /**
     * Returns the stored status without recomputing it.
     */
    internal fun getMJoinedStatus(): Int {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("getMJoinedStatus\$dreamerloveimpl"))
        return joinStatus
    }


    // 初始化当前状态
    fun initStateLogic() {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("initStateLogic"))
        // The key info pass runs first. Candidate membership then overrides it with 1. Without a
        // AllaDorModel2, nothing is set.
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.let { model ->
            onAllaDorKeyInfoChanged(model.keyInfo)
            if (model.isInCandidates) {
                showJoinBtn(1)
            } else {
                updateJoinBtn(model.keyInfo)
            }
        }
    }

    protected fun isCompere(): Boolean {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("isCompere"))
        // When there is no GameCenterModel, the user is not treated as compere.
        val model2 = LoveModelManager.getModel2(GameCenterModel::class.java)
        return model2?.isSubSessionActive ?: false
    }


    /* ********************************** onEvent ************************************ */

    fun meOnSeatStatusChange(event: SeatStatusChangeEvent?) {
        // The event itself is ignored and the button is recomputed from the current key info; null
        // key info leaves the button as it is.
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("meOnSeatStatusChange", event))
        Logger.debug(AllaDorJoinViewName.viewName, "meOnSeatStatusChange")
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.let { model ->
            model.keyInfo?.let { keyInfo ->
                updateJoinBtn(keyInfo)
            }
        }
    }

    fun onAllaDorCandidatesBroadcast(args: UidSetHolderAlt) {
        // Same handling as onGetAllaDorCandidates. For example, the set {5, 9, 12} with my uid 9
        // gives candidateCount 3, selfIndex 1 and status 1.
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onAllaDorCandidatesBroadcast", args))
        val targetUids = args.uids
        candidateCount = targetUids?.size ?: 0
        selfIndex = targetUids?.indexOfFirst { it == CydeMexPluginModel.getMyUid() } ?: -1
        updateSeatStatus(targetUids)
    }

    fun onGameCenterKeyInfoEventArgs(args: GameCenterKeyInfoEventArgs?) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onGameCenterKeyInfoEventArgs", args))
        Logger.info(AllaDorJoinViewName.viewName, "GameCenterKeyInfoEventArgs")
        // Unlike meOnSeatStatusChange, null key info is passed on here and resets the button to 3.
        updateJoinBtn(LoveModelManager.getModel2(AllaDorModel2::class.java)?.keyInfo)
    }

    fun onGetAllaDorCandidates(args: UidSetHolder) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onGetAllaDorCandidates", args))
        val targetUids = args.uids
        candidateCount = targetUids?.size ?: 0
        selfIndex = targetUids?.indexOfFirst { it == CydeMexPluginModel.getMyUid() } ?: -1
        updateSeatStatus(targetUids)
    }

    fun onJoinClick(context: Context) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onJoinClick", context))
        // A context that is not an Activity, or a failed login check, ends the click with no
        // request.
        if (context !is Activity) return
        if (!CydeMexPluginModel.checkAndShowLogin(context)) return
        LoveModelManager.getOptionalModel(AllaDorModel2::class.java).notNull<Any> { model ->
            LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onJoinClick\$lambda-1", this, model))
            // Status 0 asks to join, and status 3 does nothing.
            when (joinStatus) {
                0 -> {
                    model.joinAllaDor()
                }

                2,
                1 -> {
                    // Only status 1 leaves, with argument 3; both 1 and 2 then refresh the
                    // candidate list.
                    if (2 != joinStatus) {
                        model.leaveAllaDorActivity(3)
                    }
                    model.requestCandidates()
                }
            }
        }
    }

    fun onLeaveAllaDorActivity(args: IdNameHolderAlt) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onLeaveAllaDorActivity", args))
        // An id of 0 means success. Any other id shows the failure toast with the name and keeps
        // the current button.
        if (args.id == 0) {
            CydeMexToastUtil.showInfo(" 取消成功")
            // Setting 3 before the key info pass lifts the status-1 guard, so being seated can
            // still win; the candidate request then refreshes the list.
            showJoinBtn(3)
            LoveModelManager.getModel2(AllaDorModel2::class.java)?.let {
                it.keyInfo?.let { keyInfo ->
                    updateJoinBtn(keyInfo)
                }
            }
            LoveModelManager.getOptionalModel(AllaDorModel2::class.java).notNull<Any> { model ->
                LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onLeaveAllaDorActivity\$lambda-6", model))
                model.requestCandidates()
            }
        } else {
            CydeMexToastUtil.showInfo(" 取消失败${args.name ?: ""}")
        }
    }

    override fun onAllaDorKeyInfoChanged(keyInfo: AllaDorKeyInfo?) {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onAllaDorKeyInfoChanged", keyInfo))
        keyInfo?.let {
            updateJoinBtn(it)
        }
    }

    override fun onEventBind() {
        // Binds the proxy first, then the base class, then adds the key info listener; unbind
        // removes them in the same order.
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onEventBind"))
        if (null == eventBinder) {
            eventBinder = AllaDorEventProxy()
        }
        eventBinder?.bindEvent(this)
        super.onEventBind()
        AllaDorKeyInfoNotifier.addListener(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_JoinViewPresenter", arrayOf<Any?>("onEventUnBind"))
        eventBinder?.unBindEvent()
        super.onEventUnBind()
        AllaDorKeyInfoNotifier.removeListener(this)
    }

}
