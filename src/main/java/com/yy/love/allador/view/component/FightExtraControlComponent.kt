/*
 * A screen component keeps a join-button state in step with the current AllaDorKeyInfo and with
 * the local user's seat membership, and leaves subclasses to render that state through
 * applyJoinState and hideJoinButton. Updates come from the key-info notifier, from events bound
 * through FightExtraControlEventProxy and from onResume, and all of them end in updateJoinButton
 * or setJoinState. These paths share joinState, and SUBMITTING holds until something sets a new
 * state directly.
 */
package com.yy.love.allador.view.component

import android.os.Bundle
import android.view.View
import app.allador.event.IdNameHolderAlt
import app.allador.event.UidSetHolder
import app.allador.event.UidSetHolderAlt
import app.log.LogFacade
import app.login.LoginFacade
import proto.AllaDorKeyInfo
import app.ui.ToastHelper
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier
import com.duowan.cydemex.playmodel.allador.AllaDorListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.allador.keyInfo
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.logannotation.LogValueClazz
import com.cydemex.mobile.compoment.base.SafeComponent
import events.SeatStatusEventArgs
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs

@LogValueClazz("乱斗侧边栏")
abstract class FightExtraControlComponent : SafeComponent(), AllaDorListener {
    private var eventBinder: EventBinder? = null
    /**
     * Current join-state code from the companion constants; it starts at ENOSTARTED, and
     * resetState sets it back to that.
     */
    private var joinState: Int = JOIN_STATE_ENOSTARTED
    private var uidCount: Int = 0
    /**
     * Position of the local uid in the last seat or group set, or -1 when the uid is absent or the
     * set is null.
     */
    private var mySeatIndex: Int = -1

    /**
     * Only leftGuestInfo is searched, and a local uid of 0 never matches, so a logged-out user is
     * never treated as a guest.
     */
    private fun hasLocalUserInGuests(fightKeyInfo: AllaDorKeyInfo): Boolean {
        if (fightKeyInfo.leftGuestInfo.isNotEmpty()) {
            for(info in fightKeyInfo.leftGuestInfo) {
                if (info.uid == LoginFacade.myUid() && LoginFacade.myUid() != 0L) {
                    return true
                }
            }
        }
        return false
    }

    private fun resetState() {
        joinState = JOIN_STATE_ENOSTARTED
        uidCount = 0
        mySeatIndex = -1
    }

    private fun setJoinState(joinState: Int) {
        this.joinState = joinState
        applyJoinState(joinState)
    }

    /**
     * Compere hides the button whatever the key info holds, and null key info forces ENOSTARTED.
     * Otherwise the state is derived from the key info. For example, status 2 with the local uid
     * absent from leftGuestInfo gives STARTED, any status with the uid present gives CAN_LEAVE,
     * and status 1 without it gives ENOSTARTED.
     */
    private fun updateJoinButton(allaDorKeyInfo: AllaDorKeyInfo?) {
        if (isCompere()) {
            LogFacade.info(TAG, "[updateJoinBtn], is compere")
            hideJoinButton()
            return
        }

        if (allaDorKeyInfo == null) {
            LogFacade.errorMessage(TAG, "[updateJoinBtn], null keyInfo,setup join state to ENOSTARTED")
            setJoinState(JOIN_STATE_ENOSTARTED)
            return
        }
        // While the state is SUBMITTING, key-info changes leave it untouched.
        if (joinState != JOIN_STATE_SUBMITTING) {
            val status = allaDorKeyInfo.status
            val inGuests = hasLocalUserInGuests(allaDorKeyInfo)
            when(status) {
                2 -> {
                    if (inGuests) {
                        setJoinState(JOIN_STATE_CAN_LEAVE)
                        return
                    }
                    setJoinState(JOIN_STATE_STARTED)
                }

                else -> {
                    if (inGuests) {
                        setJoinState(JOIN_STATE_CAN_LEAVE)
                        return
                    }
                    setJoinState(JOIN_STATE_ENOSTARTED)
                }
            }
        }
    }

    /**
     * A null set is ignored. If the set holds the local uid, the state becomes SUBMITTING.
     * Otherwise the model's key info is read again, and a missing model or key info falls through
     * to ENOSTARTED.
     */
    private fun onSeatUidsChanged(uids: Set<Long>?) {
        uids?.let {
            val model =
                LoveModelManager.getModel2(AllaDorModel2::class.java)
            if (it.contains(LoginFacade.myUid())) {
                setJoinState(JOIN_STATE_SUBMITTING)
            } else {
                updateJoinButton(model?.keyInfo)
            }
        }
    }

    abstract fun applyJoinState(joinState: Int)
    abstract fun hideJoinButton()

    protected fun isCompere(): Boolean {
        val gameCenterModel = LoveModelManager.getModel2(GameCenterModel::class.java)
        return gameCenterModel?.isSubSessionActive ?: false
    }

    /**
     * A null key info is dropped here, so this path never reaches updateJoinButton's ENOSTARTED
     * branch.
     */
    override fun onAllaDorKeyInfoChanged(allaDorKeyInfo: AllaDorKeyInfo?) {
        allaDorKeyInfo?.apply {
            updateJoinButton(allaDorKeyInfo)
        }
    }

    override fun onDestroy() {
        AllaDorKeyInfoNotifier.removeListener(this)
        resetState()
        super.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        (eventBinder ?: FightExtraControlEventProxy().apply { eventBinder = this }).bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onMeOnSeatStatusChange(args: SeatStatusEventArgs?) {
        LogFacade.debug(TAG, "meOnSeatStatusChange")
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.keyInfo?.apply {
            updateJoinButton(this)
        }
    }

    override fun onResume() {
        super.onResume()
        LoveModelManager.getModel2(AllaDorModel2::class.java)?.let {
            onAllaDorKeyInfoChanged(it.keyInfo)
            // Candidate membership takes priority: it forces SUBMITTING even if the refresh just
            // above derived another state.
            if (it.isInCandidates) {
                setJoinState(JOIN_STATE_SUBMITTING)
            } else {
                updateJoinButton(it.keyInfo)
            }
        }

    }

    fun onSeatInfoChanged(args: UidSetHolderAlt) {
        args.apply {
            uidCount = uids?.size ?: 0
            mySeatIndex = uids?.indexOf(LoginFacade.myUid()) ?: -1
            onSeatUidsChanged(uids)
        }
    }

    fun onGameCenterKeyInfoChanged(event: GameCenterKeyInfoEventArgs?) {
        LogFacade.info(TAG, "GameCenterKeyInfoEventArgs")
        val model = LoveModelManager.getModel2(AllaDorModel2::class.java)
        updateJoinButton(model?.keyInfo)
    }

    fun onGroupChanged(args: UidSetHolder) {
        args.apply {
            uidCount = uids?.size ?: 0
            mySeatIndex = uids?.indexOf(LoginFacade.myUid()) ?: -1
            onSeatUidsChanged(uids)
        }
    }

    fun onCancelJoinResult(args: IdNameHolderAlt) {
        args.apply {
            // Id 0 means success. ENOSTARTED is set first so that the following updateJoinButton
            // is not blocked by SUBMITTING and can derive CAN_LEAVE or STARTED from fresh key
            // info. The candidate list is then requested again.
            if (id == 0) {
                ToastHelper.showToast(" 取消成功")
                setJoinState(JOIN_STATE_ENOSTARTED)
                LoveModelManager.getModel2(AllaDorModel2::class.java)?.keyInfo?.apply {
                    updateJoinButton(this)
                }
                LoveModelManager.getOptionalModel(AllaDorModel2::class.java)
                    .notNull<Unit> { it.requestCandidates() }
            } else {
                // On failure the holder's name is appended to the toast, or nothing when the name
                // is null.
                ToastHelper.showToast(" 取消失败".plus(name ?: ""))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AllaDorKeyInfoNotifier.addListener(this)
    }

    companion object {
        private const val TAG = "FightExtraControlComponent"
        private const val JOIN_STATE_STARTED = 0
        private const val JOIN_STATE_SUBMITTING = 1
        private const val JOIN_STATE_CAN_LEAVE = 2
        private const val JOIN_STATE_ENOSTARTED = 3
    }
}
