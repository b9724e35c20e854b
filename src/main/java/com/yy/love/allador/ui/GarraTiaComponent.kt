/*
 * Shows tip banners and a collapsible row of game option buttons in a room, and changes play
 * settings when the local user's match is broadcast. Incoming events update three pieces of shared
 * state: the tips view, the setting icon and the options container. The options row is rebuilt
 * from the game status, and the setting icon is shown only for a specific session state. Tip
 * events first look up the sender's user info, then pick a registered tip by its type to fill the
 * banner. onViewCreated must run before tips can show, because it finds the tips view and may
 * attach the options panel.
 */
package com.yy.love.allador.ui

import roomdetail.RoomDetailInfoEvent

import app.allador.event.AllaDorMatchBroadcastEventArgs
import app.allador.event.AllaDorStatusChangeEventArgs

import app.allador.event2.TipsEventWrapper

import callavan.CallaVanReposity

import app.event.args.FightPanelShowEvent

import app.user.UserCore

import services.ServiceLocator

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.bean.TipsTypeEnum
import com.yy.love.allador.model.AllaDorModel
import com.yy.love.allador.ui.opt.AbstractOptAction
import com.yy.love.allador.ui.opt.OnceMoreAction
import com.yy.love.allador.ui.opt.OverTimeAction
import com.yy.love.allador.ui.opt.PunishmentOnceMoreAction
import com.yy.love.allador.ui.opt.RematchAction
import com.yy.love.allador.ui.opt.SurrenderAction
import com.yy.love.allador.ui.tip.AbstractTip
import com.yy.love.allador.ui.tip.DisconnectMatchTip
import com.yy.love.allador.ui.tip.DisconnectResultTip
import com.yy.love.allador.ui.tip.InviteResultTip
import com.yy.love.allador.ui.tip.InviteTip
import com.yy.love.allador.ui.tip.OnceMoreResultTip
import com.yy.love.allador.ui.tip.OnceMoreTip
import com.yy.love.allador.ui.tip.OverTimeResultTip
import com.yy.love.allador.ui.tip.OverTimeTip
import com.yy.love.allador.ui.widget.FightTipsView
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.ui.components.BaseRoomComponent
import com.yy.mobile.ui.activitybar.ActViewVisibleEvent
import com.yy.mobile.ui.activitybar.ActiveBarView
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.DimensionHelper
import com.garvato.core.user.UserInfo

import gamecenter.keyinfo.GameCenterKeyInfoEventArgs

import gift.recommend.RecommendItem2

import velbeno.VelbeNoController

import joinchannel.JoinChannelEvent
import leavechannel.LeaveChannelEvent

class GarraTiaComponent : BaseRoomComponent() {

    companion object {
        private const val TAG = "GarraTiaComponent"
    }

    /**
     * Found in onViewCreated; until then, tip events reach no view and are dropped.
     */
    private var tipsView: FightTipsView? = null
    /**
     * Both this and optsLayout stay null until a fight panel is attached in onFightPanelShow, so
     * the toggles before that do nothing.
     */
    private var settingIcon: ImageView? = null
    private var optsLayout: LinearLayout? = null

    private var eventBinder: EventBinder? = null

    private val opts = mutableListOf<AbstractOptAction>()

    /**
     * Each tip is registered under its own tipsType, so onTipsEvent can use a direct lookup. The
     * map is built on first access, which includes onDestroy if no tip was ever shown.
     */
    private val mTips by lazy {
        mutableMapOf<TipsTypeEnum, AbstractTip>().apply {
            InviteTip().let { put(it.tipsType, it) }
            OverTimeTip().let { put(it.tipsType, it) }
            OverTimeResultTip().let { put(it.tipsType, it) }
            DisconnectResultTip().let { put(it.tipsType, it) }
            DisconnectMatchTip().let { put(it.tipsType, it) }
            InviteResultTip().let { put(it.tipsType, it) }
            OnceMoreResultTip().let { put(it.tipsType, it) }
            OnceMoreTip().let { put(it.tipsType, it) }
        }
    }

    private fun hideOptSetting() {
        optsLayout?.visibility = View.GONE
        settingIcon?.setImageResource(R.drawable.ico_fight_setting)
    }

    /**
     * Any state other than VISIBLE, including GONE, INVISIBLE or a missing layout, counts as
     * collapsed, so the next tap expands the row.
     */
    private fun toggleOptSetting() {
        if (optsLayout?.visibility != View.VISIBLE) {
            optsLayout?.visibility = View.VISIBLE
            settingIcon?.setImageResource(R.drawable.ico_fight_setting_expand)
        } else {
            optsLayout?.visibility = View.GONE
            settingIcon?.setImageResource(R.drawable.ico_fight_setting)
        }
    }

    /**
     * When nick is empty, the nick name comes from the last invite response's matched user. That
     * uid defaults to 0 when no response is stored.
     */
    fun showInviteResult(view: FightTipsView, inviteResultTip: InviteResultTip, event: TipsEventWrapper, nick: String, gone: Boolean = true) {
        view.visibility = View.VISIBLE

        val inviteYYComperePlayResp = AllaDorModel.getInstance()?.lastInviteYYComperePlayResp
        val receiveUid = inviteYYComperePlayResp?.matchedUid ?: 0L
        val uinfoBase = CydeMexPluginModel.getInstance()?.getUserBaseInfo(receiveUid)
        Logger.info(TAG, "nickName:${uinfoBase?.nickName},matchedUid=$receiveUid, uid:${event.args.uid}")
        view.setNickName(if (nick.isEmpty()) (uinfoBase?.nickName ?: "") else nick)
        val text = inviteResultTip.getTip(event)
        // Dialog wording only when the matched user is known but has an empty nick name
        view.setTips(if (uinfoBase?.nickName?.isEmpty() == true) inviteResultTip.getDialogTips(event) else text)
        // If gone is true, the banner hides before the tip's tap handler runs. The handler is
        // skipped when the component has no activity.
        view.setClicker(View.OnClickListener {
            if (gone) {
                view.visibility = View.GONE
            }
            activity?.let {
                inviteResultTip.onTap(it, event, dialogManager)
            }
        })
    }


    /**
     * Shows the banner with the tip's text for this event and sets the same hide-then-tap click
     * behaviour as showInviteResult.
     */
    fun showTip(view: FightTipsView, tip: AbstractTip, nick: String, event: TipsEventWrapper, gone: Boolean = true) {
        view.visibility = View.VISIBLE
        view.setNickName(nick).setTips(tip.getTip(event))
                .setClicker(View.OnClickListener {
                    Logger.info(TAG, "onHandleTips click ")
                    if (gone) {
                        view.visibility = View.GONE
                    }
                    activity?.let {
                        tip.onTap(it, event, dialogManager)
                    }
                })
    }

    fun getMTipsView(): FightTipsView? {
        return tipsView
    }

    /**
     * Moves the banner's right margin to 115dp while the activity bar is visible and to 98dp
     * otherwise. The margin changes only when the banner uses RelativeLayout params.
     */
    fun onActViewVisibleChange(args: ActViewVisibleEvent) {
        Logger.debug(TAG, "onActViewVisibleChange visible=${args.visible}")
        if (args.visible) {
            if (tipsView?.layoutParams is RelativeLayout.LayoutParams) {
                val params = tipsView?.layoutParams as RelativeLayout.LayoutParams
                params.rightMargin = DimensionHelper.dpToPx(115).toInt()
            }
        } else {
            if (tipsView?.layoutParams is RelativeLayout.LayoutParams) {
                val params = tipsView?.layoutParams as RelativeLayout.LayoutParams
                params.rightMargin = DimensionHelper.dpToPx(98).toInt()
            }
        }
    }


    /**
     * Rebuilds the options row from scratch on every status change, so buttons never pile up.
     * Statuses 0 and 1 give Rematch; 2 gives OverTime, Surrender and Rematch; 3 gives
     * PunishmentOnceMore and Rematch; 4 gives OnceMore and Rematch. Any other status leaves the
     * row empty.
     */
    fun onAllaDorStatusChange(args: AllaDorStatusChangeEventArgs) {
        Logger.debug(TAG, "onAllaDorStatusChange ${args.newStatus} ")
        optsLayout?.removeAllViews()
        opts.clear()
        when (args.newStatus) {
            0, 1 -> {
                opts += RematchAction()
            }
            2 -> {
                opts += OverTimeAction()
                opts += SurrenderAction()
                opts += RematchAction()
            }

            3 -> {
                opts += PunishmentOnceMoreAction()
                opts += RematchAction()
            }
            4 -> {
                opts += OnceMoreAction()
                opts += RematchAction()
            }

        }
        opts.forEachIndexed { index, action ->
            val optView = LayoutInflater.from(activity).inflate(R.layout.layout_textview_fight_opt, optsLayout, false) as TextView
            optView.text = action.name
            // The action runs first, and the row collapses afterwards only if the action asks for
            // it.
            optView.setOnClickListener {
                activity?.let {
                    action.onAction(it)
                }
                if (action.shouldCloseRoot()) {
                    hideOptSetting()
                }
            }
            // Only the buttons after the first get a 6dp left gap, turned into pixels with the
            // app's density or the system's. For example, a density of 3.0 gives 18px.
            if (index > 0) {
                (optView.layoutParams as? ViewGroup.MarginLayoutParams).let {
                    it?.leftMargin = (6 * (BasicConfig.getInstance()?.appContext?.resources
                            ?: Resources.getSystem()).displayMetrics.density).toInt()
                }
            }
            optsLayout?.addView(optView)
        }
    }

    fun onFightPanelShow(args: FightPanelShowEvent) {
        Logger.info(TAG, "onFightPanelShow")
        // With attachToRoot set to true, the returned root is the panel view itself, so the two
        // lookups below search the whole panel.
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_fight_setting, args.view, true)
        settingIcon = root.findViewById(R.id.iv_setting)
        optsLayout = root.findViewById(R.id.cl_opts)
        settingIcon?.setOnClickListener {
            toggleOptSetting()
        }
        // Applies the current session state and game status at once, so the panel is correct
        // without waiting for the next events.
        onLeftCompereChanged(null)
        val allaDorModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
        // If the model is missing, status 0 is used, which shows only Rematch.
        onAllaDorStatusChange(AllaDorStatusChangeEventArgs(0, allaDorModel?.gameStatus
                ?: 0))
    }

    /**
     * The setting icon shows only when both flags are true, and a missing model counts as false.
     * Hiding the icon also collapses the options row, so no option buttons are left visible
     * without it.
     */
    fun onLeftCompereChanged(args: GameCenterKeyInfoEventArgs?) {
        val isCompere = LoveModelManager.getModel2(GameCenterModel::class.java)?.isSubSessionActive
        val isType7 = LoveModelManager.getModel2(GameCenterModel::class.java)?.gameType7
        Logger.info(TAG, "onLeftCompereChanged isCompere:${isCompere} $isType7 ")
        if (isCompere == true && isType7 == true) {
            settingIcon?.visibility = View.VISIBLE
        } else {
            settingIcon?.visibility = View.GONE
            hideOptSetting()
        }
    }

    fun onTipsEvent(event: TipsEventWrapper) {
        Logger.info(TAG, "onTipsEvent ${event.args}")
        // The nick name comes from the event first, then from the fetched user info, then falls
        // back to empty.
        fun onUserInfoGet(u: UserInfo) {
            val nickName = event.args.nick ?: u.nickName ?: ""
            when (event.args.tipsType) {
                // Each type listed here is registered in mTips, so the non-null assertion holds
                // for these. Other types are ignored.
                TipsTypeEnum.invite, TipsTypeEnum.overTime, TipsTypeEnum.overTimeResult, TipsTypeEnum.onceMore, TipsTypeEnum.onceMoreResult, TipsTypeEnum.disconnectMatch, TipsTypeEnum.disconnectResult -> {
                    getMTipsView()?.let {
                        showTip(it, mTips[event.args.tipsType]!!, nickName, event)
                    }
                }
                TipsTypeEnum.inviteResult -> {
                    getMTipsView()?.let {
                        // The cast relies on the inviteResult entry being an InviteResultTip,
                        // which the mTips initializer guarantees.
                        showInviteResult(it, mTips[event.args.tipsType] as InviteResultTip, event, nickName)
                    }
                }
                else -> {}
            }
        }
        // Cached base info is used directly; otherwise detailed info is requested, and the tip
        // shows only when that request emits.
        CydeMexPluginModel.getInstance()?.getUserBaseInfo(event.args.uid).let {
            if (it == null) {
                ServiceLocator.getService(UserCore::class.java)?.requestDetailUserInfo(event.args.uid)?.subscribe {
                    onUserInfoGet(it)
                }?.bind()
            } else {
                onUserInfoGet(it)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fight_layer, container, false)
    }

    /**
     * Lets every option action and tip release its own resources before both collections are
     * emptied.
     */
    override fun onDestroy() {
        super.onDestroy()
        opts.forEach {
            it.onDestroy()
        }
        opts.clear()
        mTips.values.forEach {
            it.onDestroy()
        }
        mTips.clear()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is made once and reused, so repeated bind and unbind cycles share the same
        // proxy.
        if (eventBinder == null) {
            eventBinder = GarraTiaEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tipsView = view.findViewById(R.id.ftv)
        // Sets the banner margin from the current activity bar state, because the visibility event
        // may have fired before this view existed.
        onActViewVisibleChange(ActViewVisibleEvent(ActiveBarView.isActViewVisible()))
        val controller = ServiceLocator.getService(VelbeNoController::class.java)
        // Attaches the options panel here only if the controller already holds one. Otherwise the
        // panel is attached later through onFightPanelShow.
        controller?.fightPanel?.let {
            onFightPanelShow(FightPanelShowEvent(it))
        }
    }

    /**
     * Channel join, channel leave and room detail events need no handling here.
     */
    override fun onJoinChannelSuccess(args: JoinChannelEvent) {
    }

    override fun onLeaveCurrentChannel(args: LeaveChannelEvent) {
    }

    override fun onRoomDetailInfoEvent(args: RoomDetailInfoEvent) {
    }

    fun onAllaDorMatchBroadcast(args: AllaDorMatchBroadcastEventArgs) {
        // The second team's data is saved on a background task for every broadcast, even one that
        // does not involve the local user.
        YYTaskExecutor.execute {
            val team2 = args.team2
            CallaVanReposity.saveData(RecommendItem2(team2.title, team2.uid, team2.duration, team2.avatarUrl))
        }
        // Everything after this applies only when the local user is the first team.
        if (args.team1.uid != CydeMexPluginModel.getMyUid()) {
            return
        }

        Logger.info(TAG, "onAllaDorMatchBroadcast $args")
        val isType7 = LoveModelManager.getModel2(GameCenterModel::class.java)?.gameType7
        // Runs only when the flag is explicitly false; a missing model skips the switch.
        if (isType7 == false) {
            AllaDorModel.getInstance()?.playInfo?.let {
                it.subscribe {
                    Logger.info("AllaDorModel", "getPlayInfoResp ${it.result?.code},msg:${it.result?.message}")
                    // The elvis binds tighter than the equality, so this reads (code ?: 1) == 0,
                    // and a missing result or code counts as failure.
                    if (it.result?.code ?: 1 == 0) {
                        var type = it.gameTypes?.find {
                            it.type == 7
                        }?.value
                        // Sets game type 7 to the value reported for type 7, or 0 if the response
                        // has no such entry.
                        AllaDorModel.getInstance()?.setPlayInfo(7, type ?: 0)?.let {
                            it.subscribe {
                                Logger.info("AllaDorModel", "setPlayInfoResp ${it.result?.code},msg:${it.result?.message}")
                                if (it.result?.code ?: 1 == 0) {
                                    Logger.info("AllaDorModel", "setPlayInfoResp success")
                                } else {
                                    // Shows the server message, or a fixed fallback text when the
                                    // message is null or empty.
                                    ToastUtil.show(if (it.result?.message.isNullOrEmpty()) "切换玩法失败" else it.result?.message)
                                }
                            }.bind()
                        }
                    }
                }.bind()
            }
        }
    }

}
