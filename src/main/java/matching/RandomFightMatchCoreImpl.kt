/*
 * Holds random-fight matching state for the current channel: the match status, the last
 * InviteYYComperePlayResp, a weak reference to the fight panel and a showing flag. The constructor
 * subscribes to channel join and leave events and to ContextHolder broadcasts on the "yylovemodel"
 * plugin bus, all delivered on the main thread. Leaving a channel resets the status, the response
 * and the panel. The status can be set by callers, dropped from MATCHED to NONE by a broadcast
 * that carries no response, and raised to MATCHED by showVelbeNo when AllaDorModel reports a
 * fight.
 */
package matching

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import joinchannel.JoinChannelEvent as ChannelJoinEvent
import leavechannel.LeaveChannelEvent
import app.allador.event.ContextHolder
import app.proto.InviteYYComperePlayResp
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EventApi
import com.yy.love.allador.matching.ui.RandomFightVelbeNo
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import velbeno.VelbeNoController

class RandomFightMatchCoreImpl : VelbeNoController {

    /**
     * Held weakly so a stored panel does not keep its views alive; getFightPanel returns null once
     * the view is collected or after destroy.
     */
    private var fightPanel: WeakReference<ViewGroup>? = null

    private var matchStatus: RFMatchingStatus = RFMatchingStatus.NONE

    private var inviteYYComperePlayResp: InviteYYComperePlayResp? = null

    /**
     * Set to true by velbeNoShow and to false by velbeNoHide.
     */
    private var panelShowing: AtomicBoolean = AtomicBoolean(false)

    /**
     * Every observer runs on the main thread, so these handlers change the fields there.
     */
    init {
        EventBus.getDefault().observeEvent(ChannelJoinEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("_init_\$lambda-0", this, it))
                init()
            }

        EventBus.getDefault().observeEvent(LeaveChannelEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("_init_\$lambda-1", this, it))
                // Clearing state on leave keeps a status or response from one channel out of the
                // next.
                destroy()
            }

        (EventApi.getPluginBus("yylovemodel") as EventBus)
            .observeEvent(ContextHolder::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("_init_\$lambda-2", this, it))
                // The broadcast context decides whether a MATCHED status still holds; see
                // handleAllaDorKeyInfo.
                handleAllaDorKeyInfo(it)
            }, {
                // Errors are only logged, and in RxJava an error ends this subscription, so later
                // broadcasts are not received.
                LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("_init_\$lambda-3", it))
                Logger.error(TAG, "AllaDorKeyInfoBroadcast onError", it)
            })
    }


    /**
     * 销毁
     */
    private fun destroy() {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("destroy"))
        // panelShowing is not reset here.
        matchStatus = RFMatchingStatus.NONE
        inviteYYComperePlayResp = null
        fightPanel = null
    }


    private fun init() {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("init"))
    }


    override fun updateMatchStatus(status: RFMatchingStatus) {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("updateMatchStatus", status))
        Logger.info(TAG, "updateMatchStatus currentStatus = $matchStatus, leastState = $status")
        // Any transition is accepted; the old value is only logged.
        matchStatus = status

        // Entering MATCHING drops the previous response, so getInviteYYComperePlayResp returns
        // null until saveInviteYYComperePlayResp is called again; other statuses keep it.
        if (status == RFMatchingStatus.MATCHING) {
            inviteYYComperePlayResp = null
        }
    }



    override fun saveInviteYYComperePlayResp(resp: InviteYYComperePlayResp) {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("saveInviteYYComperePlayResp", resp))
        this.inviteYYComperePlayResp = resp
    }

    override fun getInviteYYComperePlayResp(): InviteYYComperePlayResp? {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("getInviteYYComperePlayResp"))
        return inviteYYComperePlayResp
    }

    override fun getCurrentMatchStatus(): RFMatchingStatus {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("getCurrentMatchStatus"))
        Logger.info(TAG, "getCurrentMatchStatus = $matchStatus")
        return matchStatus
    }

    override fun saveFightPanel(view: ViewGroup) {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("saveFightPanel", view))
        this.fightPanel = WeakReference(view)
    }

    override fun getFightPanel(): ViewGroup? {
       LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("getFightPanel"))
       return this.fightPanel?.get()
    }

    /**
     * 没匹配到了
     */
    private fun handleAllaDorKeyInfo(context: ContextHolder) {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("onAllaDorKeyInfoBroadcast", context))
        // Example: status MATCHED and a broadcast whose context has a null response gives NONE. A
        // non-null response, or any other status, leaves everything unchanged. Moving to NONE does
        // not clear a saved response.
        if (context.context.inviteYYComperePlayResp == null) {

            //已经匹配到了，所以，往回退
            if (matchStatus == RFMatchingStatus.MATCHED) {
                updateMatchStatus(RFMatchingStatus.NONE)
            }
        }
    }


    /**
     * 用于记录外层是否 showing
     */
    override fun velbeNoHide() {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("velbeNoHide"))
        panelShowing.set(false)
    }

    override fun velbeNoShow() {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("velbeNoShow"))
        panelShowing.set(true)
    }

    override fun showVelbeNo(activity: Activity, manager: FragmentManager) {
        LogInjectManager.info("Inject_RandomFightMatchCoreImpl", arrayOf<Any?>("showVelbeNo", activity, manager))
        Logger.info(TAG, "showVelbeNo")

        val allaDorModel = AllaDorModel.getInstance()
        // A null model counts as not fighting.
        val isFighting = allaDorModel?.isInFighting(false) ?: false
        if (isFighting) {
            // The status is raised before the panel opens, so code reading it while showing sees
            // MATCHED; if there is no fight, the status is left as is.
            updateMatchStatus(RFMatchingStatus.MATCHED)
        }

        RandomFightVelbeNo.show(activity, manager)
    }

    companion object {
        private const val TAG = "RandomFightMatchCoreImpl"
    }

}
