/*
 * Shows one page of an invite-or-match flow whose layout and text follow the match status held by
 * VelbeNoController: inviting, failed, matching or matched (connected). switchViewState sets
 * visibility, margins and the back button for the current status, and updateData then fills
 * avatars, nicknames, titles and button labels; both run when the view is built and again whenever
 * an invite result event arrives with a code other than 1. The buttons choose their action from
 * the status at click time and talk to the server through AllaDorModel's Rx calls, each
 * subscription going to addDisposable. Moving between pages is done by posting EventBus events
 * rather than by direct fragment transactions.
 */
package com.yy.love.allador.matching.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import channel.ChannelInfoService
import app.allador.event2.ChannelMatchFightAcceptYYEvent
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.allador.AllaDorModel2 as AllaDorPlayModel
import app.interceptor.getMatchedUidThird
import com.noober.background.view.BLCheckBox
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.allador.matching.ui.widget.DotLoadingView
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.yy.peiwan.util.ImageLoader
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import dialog.DialogManager
import io.reactivex.android.schedulers.AndroidSchedulers
import matchingevents.GotoRandomMatchingPageEvent
import matchingevents.HideRFMatchingPanelEvent
import matchingevents.GotoInviterAnchorRecommendEvent
import matchingevents.GotoMatchingPageEvent
import velbeno.VelbeNoController
import services.ServiceLocator
import app.user.UserCore

/**
 * 等待主播确认页面
 */
class RFInvitingAnchorAndResultPageFragment : RFMatchingBaseFragment() {

    /**
     * Looked up once in onCreate and used for every status read; if it is null, each status `when`
     * falls through to its else branch.
     */
    private var matchModel: VelbeNoController? = null

    // 主按钮
    private var primaryButton: TextView? = null
    // 次按钮
    private var secondaryButton: TextView? = null

    /**
     * Animated only in the INVITING and MATCHING states; stopped on FAIL, MATCHED and in
     * onDestroyView.
     */
    private var loadingView: DotLoadingView? = null
    // 右侧头像蒙板
    private var rightAvatarCover: View? = null
    // 左侧用户头像
    private var leftAvatar: ImageView? = null
    // 右侧头像
    private var rightAvatar: ImageView? = null
    // 匹配失败时的图标
    private var matchFailIcon: ImageView? = null
    // 匹配失败的文案
    private var matchFailTips: TextView? = null
    // 头部文案描述
    private var subtitle: TextView? = null
    // 左侧头像容器
    private var leftContainer: View? = null
    // 右侧头像容器
    private var rightContainer: View? = null
    // 匹配成功时的头像装饰
    private var matchedIcon: View? = null
    // 左侧昵称
    private var leftNick: TextView? = null
    // 右侧昵称
    private var rightNick: TextView? = null
    // 同意声音容器
    private var agreeSoundContainer: View? = null
    // 同意开启声音的开关
    private var agreeSoundCheckBox: BLCheckBox? = null
    // 代码设置开关状态时为true，此时不向后台写入
    private var updatingAgreeSound = false

    /**
     * Created on the first onEventBind and then reused, so later bind/unbind cycles only rebind
     * the same proxy.
     */
    private var eventBinder: EventBinder? = null

    companion object {
        /**
         * The tag is stored in the fragment arguments under "name_key", so it survives fragment
         * re-creation with the arguments Bundle.
         */
        fun getInstance(tag: String): RFInvitingAnchorAndResultPageFragment {
            val instance = RFInvitingAnchorAndResultPageFragment()
            val args = Bundle()
            args.putString("name_key", tag)
            instance.arguments = args
            return instance
        }
    }

    override fun getTitle(): String {
        return ""
    }

    /**
     * Called with the page container; it wires the views and then renders the status current at
     * this moment.
     */
    override fun initContentView(container: ViewGroup) {
        // With attachToRoot set to true, inflate returns the container itself, so the findViewById
        // calls below search the container and the newly added layout.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_rf_inviting_anchor_and_result_page, container, true).apply {
                primaryButton = findViewById(R.id.tv_rf_button_1)
                // Each click emission is routed to onButton1Click, which picks its action from the
                // match status at the moment of the click rather than from the label shown.
                addDisposable(primaryButton?.let { ImageLoader.clicks(it, 1000L) }?.subscribe {
                    onButton1Click()
                })
                secondaryButton = findViewById(R.id.tv_rf_button_2)
                addDisposable(secondaryButton?.let { ImageLoader.clicks(it, 1000L) }?.subscribe {
                    onButton2Click()
                })
                loadingView = findViewById(R.id.rf_inviting_loading_view)
                rightAvatarCover = findViewById(R.id.v_right_avatar_cover)
                leftAvatar = findViewById(R.id.iv_left_avatar)
                rightAvatar = findViewById(R.id.iv_right_avatar)
                matchFailIcon = findViewById(R.id.iv_rf_matching_fail)
                matchFailTips = findViewById(R.id.tv_rf_matching_fail_tips)
                subtitle = findViewById(R.id.tv_rf_subtitle)
                leftContainer = findViewById(R.id.v_left_container)
                rightContainer = findViewById(R.id.v_right_container)
                matchedIcon = findViewById(R.id.tv_rf_matched_icon)
                leftNick = findViewById(R.id.tv_left_nick)
                rightNick = findViewById(R.id.tv_right_nick)
                agreeSoundContainer = findViewById(R.id.ll_agree_sound_container)
                agreeSoundCheckBox = findViewById(R.id.ck_agree_sound)
                // Layout first, content second: switchViewState decides which views are visible,
                // and updateData then writes text and images into them.
                switchViewState()
                updateData()
            }
    }

    /**
     * The back button starts visible; switchViewState hides it in the INVITING and MATCHED states.
     */
    override fun isShowBackButton(): Boolean {
        return true
    }

    /**
     * Back in INVITING never leaves the page; it only asks for the panel to be hidden. In the
     * other states FAIL and MATCHING are first reset to NONE, then the base class pops the page; a
     * null matchModel goes straight to the pop.
     */
    override fun popMatchPage() {
        when (matchModel?.getCurrentMatchStatus()) {
            // 邀请中不直接退出，通知关闭匹配面板
            RFMatchingStatus.INVITING -> {
                EventBus.getDefault().post(HideRFMatchingPanelEvent())
            }
            else -> {
                // The status is read again here, and the MATCHING reset goes through a fresh
                // ServiceLocator lookup instead of matchModel.
                when (matchModel?.getCurrentMatchStatus()) {
                    RFMatchingStatus.FAIL -> matchModel?.updateMatchStatus(RFMatchingStatus.NONE)
                    RFMatchingStatus.MATCHING -> ServiceLocator.get(VelbeNoController::class.java)
                        ?.updateMatchStatus(RFMatchingStatus.NONE)
                    else -> {
                    }
                }
                super.popMatchPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchModel = ServiceLocator.get(VelbeNoController::class.java)
    }

    /**
     * Leaving the failure page resets the status to NONE, so the next time the flow opens it does
     * not start in the failed state.
     */
    override fun onDestroyView() {
        loadingView?.stopLoading()
        if (matchModel?.getCurrentMatchStatus() == RFMatchingStatus.FAIL) {
            // 从匹配失败页面退出时set为none
            matchModel?.updateMatchStatus(RFMatchingStatus.NONE)
        }
        super.onDestroyView()
    }

    /**
     * Binding is repeated on every call, but the proxy object is created only once.
     */
    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = InvitingAnchorEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * 按钮1点击回调
     */
    private fun onButton1Click() {
        // Example: in MATCHED the primary button reads "断开连麦" and a click goes to disconnectMatch;
        // in INVITING the button is GONE, so the toast branch is reached only if the status
        // changes while the button is shown, or if matchModel is null.
        when (matchModel?.getCurrentMatchStatus()) {
            // 匹配失败中点击"邀请对战"
            RFMatchingStatus.FAIL -> {
                EventBus.getDefault().post(GotoInviterAnchorRecommendEvent())
            }
            // "取消匹配"
            RFMatchingStatus.MATCHING -> cancelInviting()
            // "断开连麦"
            RFMatchingStatus.MATCHED -> disconnectMatch()
            else -> ToastUtil.show("操作失败，状态异常")
        }
    }

    /**
     * 按钮2点击回调
     */
    private fun onButton2Click() {
        // The secondary button is made visible only in the FAIL state, so every other status ends
        // in the toast.
        if (matchModel?.getCurrentMatchStatus() == RFMatchingStatus.FAIL) {
            // 匹配失败中点击随机匹配
            gotoRandomMatchingPage()
        } else {
            ToastUtil.show("操作失败，状态异常")
        }
    }

    /**
     * 设置左右头像容器的margin top,单位px
     */
    private fun setAvatarContainerMarginTop(margin: Int) {
        // Both containers must exist and be children of a ConstraintLayout; otherwise the casts to
        // non-null ConstraintLayout.LayoutParams throw.
        val layoutParams1 = leftContainer?.layoutParams as ConstraintLayout.LayoutParams
        val layoutParams2 = rightContainer?.layoutParams as ConstraintLayout.LayoutParams
        // Only the top margin is replaced; the left, right and bottom margins are copied from the
        // current params.
        layoutParams1.setMargins(layoutParams1.leftMargin, margin, layoutParams1.rightMargin, layoutParams1.bottomMargin)
        layoutParams2.setMargins(layoutParams2.leftMargin, margin, layoutParams2.rightMargin, layoutParams2.bottomMargin)
        // Assigning the params back with setLayoutParams asks the view for a new layout, so the
        // margin change takes effect.
        leftContainer?.layoutParams = layoutParams1
        rightContainer?.layoutParams = layoutParams2
    }

    /**
     * 设置主按钮的下间距 单位px
     */
    private fun setButton1MarginBottom(margin: Int) {
        // Same pattern as setAvatarContainerMarginTop: only the bottom margin changes, and the
        // cast needs a ConstraintLayout parent.
        val layoutParams = primaryButton?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin)
        primaryButton?.layoutParams = layoutParams
    }

    /**
     * 显示右侧主持头像
     */
    private fun showRightUserAvatar(uid: Long) {
        // The cache is tried first. Only on a cache miss is a network request made, and its result
        // is observed on the main thread because it touches rightAvatar.
        val userCore = ServiceLocator.get(UserCore::class.java)
        // 先拿缓存
        val cacheUserInfo = userCore?.getCacheUserInfo(uid)
        if (cacheUserInfo != null) {
            rightAvatar?.also {
                ImageLoader.loadImage(it, cacheUserInfo.iconUrl, 2131231003)
            }
        } else {
            // 拿不到再请求后台拿
            ServiceLocator.get(UserCore::class.java)?.requestDetailUserInfo(uid, false)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { userInfo ->
                        rightAvatar?.also {
                            ImageLoader.loadImage(it, userInfo.iconUrl, 2131231003)
                        }
                    },
                    { rightAvatar?.setImageResource(2131231003) })
                ?.let { addDisposable(it) }
        }
    }

    /**
     * 切换视图状态
     */
    private fun switchViewState() {
        // The top margin depends on the state: INVITING, FAIL and MATCHING use 65 dp and MATCHED
        // uses 55 dp. Any other status returns early and leaves all views and margins unchanged.
        var marginTop = 0
        when (matchModel?.getCurrentMatchStatus()) {
            // 邀请中
            RFMatchingStatus.INVITING -> {
                // While inviting, both buttons are gone and the back button is hidden, so the user
                // cannot act on this page; the outcome arrives through
                // onChannelMatchFightAcceptYYEvent.
                loadingView?.visibility = View.VISIBLE
                loadingView?.startLoading()
                rightAvatarCover?.visibility = View.VISIBLE
                primaryButton?.visibility = View.GONE
                secondaryButton?.visibility = View.GONE
                matchFailIcon?.visibility = View.GONE
                matchFailTips?.visibility = View.GONE
                marginTop = DimensionUtil.dpToPx(context, 65f)
                matchedIcon?.visibility = View.GONE
                leftNick?.visibility = View.GONE
                rightNick?.visibility = View.GONE
                agreeSoundContainer?.visibility = View.GONE
                hideBackButton()
            }

            // 匹配失败
            RFMatchingStatus.FAIL -> {
                showBackButton()
                primaryButton?.visibility = View.VISIBLE
                // The primary button sits 20 dp above the bottom here and in MATCHING, and 50 dp
                // in MATCHED, where the agree-sound row is also shown.
                setButton1MarginBottom(DimensionUtil.dpToPx(context, 20f))
                secondaryButton?.visibility = View.VISIBLE
                loadingView?.stopLoading()
                loadingView?.visibility = View.GONE
                matchFailTips?.visibility = View.VISIBLE
                matchFailIcon?.visibility = View.VISIBLE
                marginTop = DimensionUtil.dpToPx(context, 65f)
                matchedIcon?.visibility = View.GONE
                leftNick?.visibility = View.GONE
                rightNick?.visibility = View.GONE
                agreeSoundContainer?.visibility = View.GONE
            }

            // 匹配中
            RFMatchingStatus.MATCHING -> {
                showBackButton()
                loadingView?.visibility = View.VISIBLE
                loadingView?.startLoading()
                rightAvatarCover?.visibility = View.GONE
                primaryButton?.visibility = View.VISIBLE
                setButton1MarginBottom(DimensionUtil.dpToPx(context, 20f))
                secondaryButton?.visibility = View.GONE
                marginTop = DimensionUtil.dpToPx(context, 65f)
                matchedIcon?.visibility = View.GONE
                matchFailIcon?.visibility = View.GONE
                matchFailTips?.visibility = View.GONE
                leftNick?.visibility = View.GONE
                rightNick?.visibility = View.GONE
                agreeSoundContainer?.visibility = View.GONE
            }

            // 连线成功
            RFMatchingStatus.MATCHED -> {
                hideBackButton()
                primaryButton?.visibility = View.VISIBLE
                setButton1MarginBottom(DimensionUtil.dpToPx(context, 50f))
                secondaryButton?.visibility = View.GONE
                loadingView?.stopLoading()
                loadingView?.visibility = View.GONE
                matchFailIcon?.visibility = View.GONE
                matchFailTips?.visibility = View.GONE
                marginTop = DimensionUtil.dpToPx(context, 55f)
                rightAvatarCover?.visibility = View.GONE
                matchedIcon?.visibility = View.VISIBLE
                leftNick?.visibility = View.VISIBLE
                rightNick?.visibility = View.VISIBLE
                agreeSoundContainer?.visibility = View.VISIBLE
            }

            else -> return
        }
        // One margin value is applied to both avatar containers so that they stay level.
        setAvatarContainerMarginTop(marginTop)
    }

    /**
     * 更新数据
     *
     */
    private fun updateData() {
        // The left avatar is always the logged-in user and is read only from the cache; on a cache
        // miss the fallback drawable is shown and no request is made.
        val userCore = ServiceLocator.get(UserCore::class.java)
        // 左侧头像的加载
        val cacheUserInfo = userCore?.getCacheUserInfo(LoginManager.getUid())
        if (cacheUserInfo != null) {
            leftAvatar?.also {
                ImageLoader.loadImage(it, cacheUserInfo.iconUrl, 2131231003)
            }
        } else {
            leftAvatar?.setImageResource(2131231003)
        }
        when (matchModel?.getCurrentMatchStatus()) {
            // 邀请中
            RFMatchingStatus.INVITING -> {
                subtitle?.text = "邀请中"
                // 请求成功的响应，获取对方uid，加载头像
                val invitedResp = ServiceLocator.get(VelbeNoController::class.java)?.getInviteYYComperePlayResp()
                if (invitedResp != null) {
                    showRightUserAvatar(invitedResp.uid)
                } else {
                    hideRightUserAvatar()
                }
            }
            // 匹配失败
            RFMatchingStatus.FAIL -> {
                subtitle?.text = "邀请失败"
                // Although named errorCode, this holds the invite response, and only whether it is
                // null matters. Null picks the "no host available" tip; a stored response picks
                // the "did not accept" tip.
                val errorCode = ServiceLocator.get(VelbeNoController::class.java)?.getInviteYYComperePlayResp()
                val tips = if (errorCode == null) {
                    "当前暂无可匹配的主持，一会再试试吧"
                } else {
                    "对方暂时没有接受你的邀请，一会再试试吧"
                }
                matchFailTips?.text = tips
                primaryButton?.text = "邀请对战"
                secondaryButton?.text = "随机匹配"
            }
            // "匹配中"
            RFMatchingStatus.MATCHING -> {
                subtitle?.text = "匹配中"
                // 显示无主持
                hideRightUserAvatar()
                primaryButton?.text = "取消匹配"
            }
            // "连线成功"
            RFMatchingStatus.MATCHED -> {
                // Game status 2 shows "对战中" and 3 shows "惩罚中"; any other value, including null
                // when the model is missing, shows "对战结束".
                val model = LoveModelManager.getModel(AllaDorPlayModel::class.java)
                val gameStatus = model?.getGameStatus()
                // gameStatus === 2 ? 对战中
                // gameStatus === 3 ? 惩罚中
                val label = when (gameStatus) {
                    2 -> "对战中"
                    3 -> "惩罚中"
                    else -> "对战结束"
                }
                subtitle?.text = label
                primaryButton?.text = "断开连麦"
                // 左侧昵称赋值
                leftNick?.text = cacheUserInfo?.nickName ?: ""
                // 0 means there is no matched party, including when the play model is absent; that
                // case shows the fallback avatar and the "主持未上麦" nickname.
                val matchedUidThird = LoveModelManager.getModel(AllaDorPlayModel::class.java)?.getMatchedUidThird() ?: 0L
                if (matchedUidThird != 0L) {
                    showRightUserAvatar(matchedUidThird)
                    // 右侧昵称赋值
                    val buddyUserInfo = ServiceLocator.get(UserCore::class.java)?.getCacheUserInfo(matchedUidThird)
                    if (buddyUserInfo == null) {
                        ServiceLocator.get(UserCore::class.java)?.requestDetailUserInfo(matchedUidThird)
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe(
                                { userInfo ->
                                    rightNick?.text = userInfo.nickName
                                },
                                { }
                            )
                            ?.let { addDisposable(it) }
                    } else {
                        rightNick?.text = buddyUserInfo.nickName
                    }

                } else {
                    rightAvatar?.setImageResource(2131231003)
                    rightNick?.text = "主持未上麦"
                }
                // Reads the stored agree-sound setting for the current channel; the top and sub
                // sids fall back to 0 when ChannelInfoService is missing. Only a payload code of 0
                // updates the box, and setAgreeSoundChecked keeps that update from being sent back
                // to the server.
                val model1 = AllaDorModel.getInstance()
                model1?.getTurnOffOppositeAudioStatus(
                    ServiceLocator.get(ChannelInfoService::class.java)?.getCurrentTopSid() ?: 0L,
                    ServiceLocator.get(ChannelInfoService::class.java)?.getCurrentSubSid() ?: 0L,
                    LoginManager.getUid()
                )?.subscribe({
                    if (it.payload.code == 0) {
                        setAgreeSoundChecked(it.agreeSound == 1)
                    }
                }, { Logger.error("RFInvitingAnchorPageFragment", "getTurnOffOppositeAudioStatus onError", it) })?.let { addDisposable(it) }
                // Every user toggle sends the new value to the server. On success the box is set to the
                // agreeSound value the server returns. On failure a toast is shown and the box
                // stays as the user left it.
                agreeSoundCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                    if (updatingAgreeSound) return@setOnCheckedChangeListener
                    // CompoundButton keeps a single change listener, so each MATCHED pass through
                    // updateData replaces this listener rather than adding another. Note that the
                    // status of this call is read from turnOffAudio, while the new checked value
                    // is read from agreeSound.
                    AllaDorModel.getInstance()?.setTurnOffOppositeAudioStatus(isChecked)?.subscribe({
                        val payload = it.turnOffAudio
                        if (payload.code != 0) {
                            toast(payload.message ?: "操作失败")
                        } else {
                            setAgreeSoundChecked(it.agreeSound == 1)
                        }
                    }, { Logger.error("RFInvitingAnchorPageFragment", "setTurnOffOppositeAudioStatus onError", it) })?.let { disposable -> addDisposable(disposable) }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 隐藏右侧主持头像
     */
    private fun hideRightUserAvatar() {
        // Clearing the drawable leaves the right avatar empty, with no fallback image.
        rightAvatar?.setImageDrawable(null)
    }

    /**
     * CompoundButton calls its change listener synchronously inside setChecked, and only when the
     * value actually changes. Raising the flag around the call lets the listener return early, so
     * server-driven updates do not trigger another write.
     */
    private fun setAgreeSoundChecked(checked: Boolean) {
        updatingAgreeSound = true
        agreeSoundCheckBox?.isChecked = checked
        updatingAgreeSound = false
    }

    //-------------------匹配事件回调-------------------//

    /**
     * 邀请结果的回调
     */
    fun onChannelMatchFightAcceptYYEvent(event: ChannelMatchFightAcceptYYEvent) {
        // Code 1 closes the whole panel. Any other code re-renders the page from the current model
        // status, in the same order used in initContentView.
        Logger.info("RFInvitingAnchorPageFragment", "onChannelMatchFightAcceptYYEvent code = ${event.code}")
        if (event.code == 1) {
            EventBus.getDefault().post(HideRFMatchingPanelEvent())
        } else {
            switchViewState()
            updateData()
        }
    }

    // ---------------------按钮事件 start----------------------//

    /**
     * 随机匹配
     * 匹配失败时点击随机匹配的逻辑：
     * 1.发起匹配请求
     * 2.回到匹配页面
     */
    private fun gotoRandomMatchingPage() {
        // On code 0 the status is set to MATCHING before GotoMatchingPageEvent is posted, so the
        // status is already MATCHING when the matching page is asked for. A non-zero code shows
        // the server message and leaves the status unchanged.
        AllaDorModel.getInstance()?.startAllaDorMatch()
            ?.subscribe(
                { taggedResp ->
                    val resp = taggedResp.nested
                    if (resp.code != 0) {
                        ToastUtil.show(resp.message)
                    } else {
                        ServiceLocator.get(VelbeNoController::class.java)?.updateMatchStatus(RFMatchingStatus.MATCHING)
                        // 回到匹配中的页面
                        EventBus.getDefault().post(GotoMatchingPageEvent())
                    }
                },
                { throwable ->
                    Logger.error("RFInvitingAnchorPageFragment", "gotoRandomMatchingPage onError", throwable)
                    ToastUtil.show("随机匹配失败")
                }
            )
            ?.let { addDisposable(it) }
    }

    /**
     * After a successful cancel, popMatchPage sees MATCHING, resets the status to NONE and then
     * pops the page.
     */
    private fun cancelInviting() {
        // 取消匹配,发消息通知后台停止匹配
        AllaDorModel.getInstance()?.cancelAllaDorMatch()
            ?.subscribe(
                { resp ->
                    if (resp.payload.code != 0) {
                        ToastUtil.show(resp.payload.message)
                    } else {
                        popMatchPage()
                    }
                },
                { throwable ->
                    Logger.error("RFInvitingAnchorPageFragment", "cancelInviting onError", throwable)
                    ToastUtil.show("取消匹配失败")
                }
            )
            ?.let { addDisposable(it) }
    }

    /**
     * 断开连麦
     */
    private fun disconnectMatch() {
        // Example: with game status 2 and uid 123 the user must confirm in a dialog first. With
        // game status 5 and uid 123 the message is empty, so disconnectMatchReal(123) runs at
        // once; with uid 0, stopAllaDor runs with no dialog.
        val uid: Long = LoveModelManager.getModel(AllaDorPlayModel::class.java)?.getMatchedUidThird() ?: 0L
        val message = when (LoveModelManager.getModel(AllaDorPlayModel::class.java)?.getGameStatus()) {
            2 -> "你已申请提前断开连麦。若对方同意则以平局结束，是否申请断麦？"
            3 -> "当前惩罚时间尚未结束，确认发起断麦？若对方同意则可提前结束惩罚阶段"
            else -> ""
        }
        if (uid > 0L && message.isNotEmpty()) {
            // Choosing "再想想" does nothing, so the match stays connected.
            getDialogManager().showOkCancelDialog(message, "申请断开", "再想想", object : DialogManager.OkCancelListener {
                override fun onCancel() {
                }

                override fun onOk() {
                    disconnectMatchReal(uid)
                }
            })
        } else {
            disconnectMatchReal(uid)
        }
    }

    /**
     * 断开连麦
     *
     * @param uid 大于0时断开与对手的连麦，否则停止对战
     */
    private fun disconnectMatchReal(uid: Long) {
        // uid above 0 disconnects from the matched party and, on success, hides the panel.
        // Otherwise the battle is stopped and, on success, the random matching page is requested.
        // Either branch returns early when AllaDorModel has no instance.
        val disposable = if (uid > 0L) {
            val matchModel = AllaDorModel.getInstance() ?: return
            matchModel.disconnectAllaDor()
                ?.subscribe(
                    { ret ->
                        if (ret.payload.code != 0) {
                            ToastUtil.show(ret.payload.message)
                        } else {
                            EventBus.getDefault().post(HideRFMatchingPanelEvent())
                        }
                    },
                    { throwable ->
                        Logger.error("RFInvitingAnchorPageFragment", "disconnectMatchReal onError", throwable)
                        ToastUtil.show("断开匹配操作失败")
                    }
                )
        } else {
            val matchModel = AllaDorModel.getInstance() ?: return
            matchModel.stopAllaDor()
                ?.subscribe(
                    { ret ->
                        if (ret.payload.code != 0) {
                            ToastUtil.show(ret.payload.message)
                        } else {
                            EventBus.getDefault().post(GotoRandomMatchingPageEvent())
                        }
                    },
                    { throwable ->
                        Logger.error("RFInvitingAnchorPageFragment", "disconnectMatchReal onError", throwable)
                        ToastUtil.show("断开匹配操作失败")
                    }
                )
        }
        // The disposable is null when the model call returned no stream; nothing is registered in
        // that case.
        addDisposable(disposable ?: return)
    }

    //--------------------- 按钮事件 end ----------------------//

}
