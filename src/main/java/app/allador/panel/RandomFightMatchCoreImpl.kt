/*
 * Keeps the random-fight matching state for one channel: the current status, the saved invite
 * response and a weakly held fight panel. On construction it listens on the main thread for
 * ContextHolder events from the "yylovemodel" plugin bus, and a ContextHolder with a null context
 * resets a MATCHED status to NONE. Joining a channel subscribes to the model's status subject,
 * which overwrites currentMatchStatus on each emission. Leaving disposes that subscription and
 * clears the per-channel state. The event path and showVelbeNo change the status through
 * updateMatchStatus, which also discards the saved response when matching starts.
 */
package app.allador.panel

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.channel.event.ChannelEvent
import app.channel.event.JoinChannelListener
import app.channel.event.LeaveChannelListener
import app.allador.event.ContextHolder
import app.log.Log2
import app.proto.InviteYYComperePlayResp
import com.duowan.cydemex.playmodel.allador.AllaDorMatchModel
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.matching.ui.RandomFightVelbeNo
import com.yy.mobile.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 随机匹配模块的状态管理
 */
class RandomFightMatchCoreImpl : MatchFightPanelHost, LeaveChannelListener, JoinChannelListener {

    companion object

    /** 匹配面板是否出现 */
    private val velbeNoShown = AtomicBoolean(false)

    /** 当前匹配状态 */
    private var currentMatchStatus = RFMatchingStatus.NONE

    /** 保存的 InviteYYComperePlayResp */
    private var inviteYYComperePlayResp: InviteYYComperePlayResp? = null

    /** 对战面板, 以弱引用持有 */
    private var fightPanel: WeakReference<ViewGroup>? = null

    /** 当前频道内对匹配状态的订阅 */
    private var modelDisposable: Disposable? = null

    init {
        (EventApi.getPluginBus("yylovemodel") as EventBus).observe(ContextHolder::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ t: ContextHolder? ->
                onChannelKeyInfo(
                    t!!
                )
            }, { throwable: Throwable ->
                Log2.LogFacade.errorWithThrowable(
                    "RandomFightMatchCoreImpl",
                    "AllaDorKeyInfoBroadcast onError",
                    throwable
                )
            })
    }

    /**
     * Resets only per-channel state. velbeNoShown is left as it is.
     */
    private fun clear() {
        currentMatchStatus = RFMatchingStatus.NONE
        inviteYYComperePlayResp = null
        fightPanel = null
    }

    private fun subscribeModel() {
        // Disposing the old subscription first means that a second join without a leave in between
        // leaves only one subscription running.
        modelDisposable?.dispose()
        // If getModel2 or its subject gives null, modelDisposable stays null, and the status then
        // changes only through updateMatchStatus. Emissions are not moved to another thread, so
        // the field is written on whichever thread the subject emits.
        modelDisposable = LoveModelManager.getModel2(AllaDorMatchModel::class.java)?.rfMatchingStatusSubject?.subscribe({ rfMatchingStatus: RFMatchingStatus? ->
            currentMatchStatus = rfMatchingStatus!!
        }, { throwable: Throwable ->
            Log2.LogFacade.errorWithThrowable(
                "RandomFightMatchCoreImpl",
                "状态更新有问题",
                throwable
            )
        })
    }

    /**
     * Only a null context has any effect, and only from MATCHED. For example, MATCHED becomes
     * NONE, while MATCHING or NONE stays unchanged.
     */
    private fun onChannelKeyInfo(contextHolder: ContextHolder) {
        if (contextHolder.context == null) {
            if (currentMatchStatus == RFMatchingStatus.MATCHED) {
                updateMatchStatus(RFMatchingStatus.NONE)
            }
        }
    }

    /**
     * 获取当前匹配状态
     */
    override fun getCurrentMatchStatus(): RFMatchingStatus {
        Log2.LogFacade.info(
            "RandomFightMatchCoreImpl",
            "getCurrentMatchStatus = $currentMatchStatus"
        )
        return currentMatchStatus
    }

    /**
     * Returns null if no panel was saved, if the state was cleared on leaving, or if the view has
     * already been collected.
     */
    override fun getFightPanel(): ViewGroup? {
        return fightPanel?.get()
    }

    override fun getInviteYYComperePlayResp(): InviteYYComperePlayResp? {
        return inviteYYComperePlayResp
    }

    override fun velbeNoHide() {
        velbeNoShown.set(false)
    }

    override fun velbeNoShow() {
        velbeNoShown.set(true)
    }

    override fun onJoinChannelSuccess(event: ChannelEvent) {
        subscribeModel()
    }

    /**
     * Disposing before clear() stops a late status emission from writing over the reset value.
     */
    override fun onLeaveChannel(event: ChannelEvent) {
        modelDisposable?.dispose()
        modelDisposable = null
        clear()
    }

    /**
     * The weak reference means this holder does not keep the view alive, so getFightPanel may
     * later return null.
     */
    override fun saveFightPanel(view: ViewGroup) {
        this.fightPanel = WeakReference(view)
    }

    override fun saveInviteYYComperePlayResp(resp: InviteYYComperePlayResp) {
        this.inviteYYComperePlayResp = resp
    }

    override fun showVelbeNo(activity: Activity, manager: FragmentManager) {
        Log2.LogFacade.info("RandomFightMatchCoreImpl", "showVelbeNo")
        val allaDorMatchModel = AllaDorMatchModel.instance
        // When the model reports that it is in a match, the status is forced to MATCHED before the
        // dialog opens. Otherwise the status is left as it is, and the dialog is shown either way.
        if (allaDorMatchModel != null && allaDorMatchModel.isInMatchState(false)) {
            updateMatchStatus(RFMatchingStatus.MATCHED)
        }
        RandomFightVelbeNo()
            .show(manager, "RandomFightVelbeNo")
    }

    /**
     * Any status is accepted, with no transition check. For example, MATCHED to MATCHING clears
     * the saved response, while MATCHED to NONE keeps it.
     */
    override fun updateMatchStatus(leastState: RFMatchingStatus) {
        Log2.LogFacade.info(
            "RandomFightMatchCoreImpl",
            "updateMatchStatus currentStatus = $currentMatchStatus, leastState = $leastState"
        )
        currentMatchStatus = leastState
        // 进入匹配时清除之前保存的 resp
        if (leastState === RFMatchingStatus.MATCHING) {
            inviteYYComperePlayResp = null
        }
    }
}
