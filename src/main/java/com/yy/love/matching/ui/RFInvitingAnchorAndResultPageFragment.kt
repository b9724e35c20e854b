/*
 * Drives the match-fight page that shows an anchor invite in progress, a failed invite, random
 * matching or a matched fight, choosing each from the current match status held by a shared
 * MatchFightPanelHost. inflateContent looks up the views and wires two bottom buttons, then runs
 * updateLayoutByStatus for visibility and margins and updateViewsByStatus for titles, avatars and
 * nicknames. The accept-event handler reruns that same pair. Button taps dispatch on status to
 * AllaDorMatchModel requests, and each result either toasts the server message or posts an
 * EventBus event so the parent panel switches page or closes. Every subscription is registered
 * through addDisposable, and mIgnoreAgreeSoundChange stops server-loaded checkbox values from
 * being sent back as user changes.
 */
package com.yy.love.matching.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.channel.service.ChannelServiceDelegate
import app.allador.event.ChannelMatchFightAcceptEvent
import com.duowan.cydemex.R
import com.duowan.cydemex.playmodel.allador.AllaDorGameModel
import com.duowan.cydemex.playmodel.allador.AllaDorMatchModel
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import com.noober.background.view.BLCheckBox
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.love.matching.ui.widget.DotLoadingView
import com.yy.mobile.EventBus
import com.cydemex.gameapi.image.ImageApi
import com.cydemex.gameapi.service.ConfirmDialogCallback
import com.cydemex.mobile.util.DensityUtil
import com.cydemex.mobile.util.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.log.LogFacade
import app.login.LoginFacade
import matchevent.CloseMatchPanelEvent
import matchevent.GotoInvitePageEvent
import matchevent.GotoRandomMatchingEvent
import matchevent.MatchStoppedEvent
import app.allador.panel.MatchFightPanelHost
import app.ui.DialogHelper
import app.ui.ToastHelper
import userapi.UserApiDelegate

/**
 * 连麦对战 - 邀请主持人页 & 对战结果页
 */
class RFInvitingAnchorAndResultPageFragment : RFMatchingBaseFragment() {

        // MatchCore
        private lateinit var mIRfMatchCore: MatchFightPanelHost
    // 底部操控按钮1，根据游戏状态不同，可变成：【邀请对战】【取消匹配】【断开连麦】
    private lateinit var mButton1: TextView
    // 底部操控按钮2，根据游戏状态不同，可变成：【随机匹配】
    private lateinit var mButton2: TextView
    // loading 动画：等待匹配
    private lateinit var mDotLoadingView: DotLoadingView
    // 右侧头像标
    private lateinit var mRightAvatarCover: View
    // 左侧头像和右侧头像
    private lateinit var mLeftAvatar: ImageView
    /**
     * Filled from the invited user in INVITING, from matchedUidThird in MATCHED, and cleared in
     * MATCHING.
     */
    private lateinit var mRightAvatar: ImageView
    // 匹配失败的图和文字提示
    private lateinit var mIvMatchingFailIcon: ImageView
    /**
     * Its text is chosen in the FAIL branch of updateViewsByStatus by whether an invite response
     * exists on the host.
     */
    private lateinit var mTvMatchingFailTips: TextView
    // title
    private lateinit var mTitle: TextView
    // 左右容器
    private lateinit var mLeftContainer: View
    /**
     * Both containers always receive the same top margin: 55dp in MATCHED and 65dp in the other
     * handled statuses.
     */
    private lateinit var mRightContainer: View
    // 匹配成功图标
    private lateinit var mIvMatchedIcon: View
    /**
     * Nicknames are shown and filled only in the MATCHED status; the other branches hide them.
     */
    private lateinit var mLeftNick: TextView
    private lateinit var mRightNick: TextView

    // 同意对方声音
    private lateinit var mAgreeSoundContainer: View
    /**
     * Its change listener is attached only in the MATCHED branch of updateViewsByStatus, and each
     * call replaces the previous listener.
     */
    private lateinit var mCkAgreeSound: BLCheckBox
    // 由数据初始化复选框时，不触发设置请求
    private var mIgnoreAgreeSoundChange = false

    // EventBinder
    private var eventBinder: EventBinder? = null

    //region 底部控制按钮被点击

    /**
     * 底部主操作按钮（button1）的点击处理。
     * 根据当前匹配状态触发不同动作：
     * - FAIL -> 通过 EventBus 通知去邀请对战
     * - MATCHING -> 取消匹配
     * - MATCHED -> 断开连麦（带二次确认）
     * - 其他 -> toast 提示
     */
    private fun onPrimaryAction() {
        // The status is read at tap time, not at render time, so a status changed since the last
        // render still picks the matching action.
        when (mIRfMatchCore.currentMatchStatus) {
            RFMatchingStatus.FAIL -> {
                // No request is made here; switching to the invite page is left to whoever listens
                // for GotoInvitePageEvent.
                EventBus.getDefault().post(GotoInvitePageEvent())
            }

            RFMatchingStatus.MATCHING -> {
                // On success cancelMatching calls onBackClick, which resets the host status to
                // NONE before the normal back handling.
                cancelMatching()
            }

            RFMatchingStatus.MATCHED -> {
                // The disconnect may first show a confirmation dialog, depending on the matched
                // third-party uid and the game status.
                confirmDisconnect()
            }

            else -> {
                // Covers statuses such as INVITING, where updateLayoutByStatus hides this button.
                ToastHelper.showToastFor("操作失败，状态异常", 0)
            }
        }
    }

    /**
     * 底部副操作按钮（button2）的点击处理。
     * - FAIL -> 随机匹配
     * 其他状态 toast 提示。
     */
    private fun onFailRetryAction() {
        // mButton2 is made visible only in the FAIL branch of updateLayoutByStatus, so the else
        // toast covers a status that changed after the last layout pass.
        when (mIRfMatchCore.currentMatchStatus) {
            RFMatchingStatus.FAIL -> {
                startRandomMatching()
            }
            else -> {
                ToastHelper.showToastFor("操作失败，状态异常", 0)
            }
        }
    }

    /**
     * MATCHED 状态下，点击"断开连麦"时的二次确认逻辑。
     * 场景：
     * - 对战中（gameStatus == 2）：提示提前断麦会以平局结束，需要对方同意
     * - 惩罚中（gameStatus == 3）：提示惩罚时间未结束，需要对方同意
     * - 其他：直接断麦
     */
    private fun confirmDisconnect() {
        // 读取已匹配的第三方 uid 和当前游戏状态，用于构建提示内容
        val matchedUidThird: Long =
            LoveModelManager.getModel(AllaDorGameModel::class.java)?.matchedUidThird ?: 0

        // 根据游戏状态拼装确认弹窗文案
        val content = when (LoveModelManager.getModel(AllaDorGameModel::class.java)?.gameStatus) {
            // Same value that makes updateViewsByStatus show the in-battle title.
            2 -> { // 对战中
                "你已申请提前断开连麦。若对方同意则以平局结束，是否申请断麦？"
            }

            // Same value that makes updateViewsByStatus show the punishment title.
            3 -> { // 惩罚中
                "当前惩罚时间尚未结束，确认发起断麦？若对方同意则可提前结束惩罚阶段"
            }

            else -> "" // 其他状态下不显示二次确认
        }

        // 满足条件（已匹配到第三方且文案非空）弹窗确认后断开，否则直接断开
        if (matchedUidThird > 0 && content.isNotEmpty()) {
            // Example: uid 0 with status 2 gets no dialog and calls disconnectMatch(0), which
            // sends the stop request; uid 123 with status 4 gives empty content, so it also skips
            // the dialog and sends the disconnect request directly.
            DialogHelper.showConfirmDialog(content, "申请断开", "再想想", object : ConfirmDialogCallback {
                override fun onCancel() {
                    // no-op
                }

                override fun onOk() {
                    // Uses the uid captured before the dialog opened; the model is not read again
                    // when the user confirms.
                    disconnectMatch(matchedUidThird)
                }
            })
        } else {
            // Also reached when the model is missing, because matchedUidThird then falls back to
            // 0.
            disconnectMatch(matchedUidThird)
        }
    }

    /**
     * 实际执行断开连麦的逻辑。
     * 根据 matchedUidThird 是否大于 0 走不同接口：
     * - >0：调用 requestDisconnectAllaDor
     * - 否则：调用 requestStopAllaDor
     * 并在成功时通过 EventBus 通知父页面。
     */
    private fun disconnectMatch(matchedUidThird: Long) {
        // A positive uid means a third party is connected, so that link is disconnected and the
        // panel closes; otherwise only the match itself is stopped and MatchStoppedEvent is
        // posted.
        if (matchedUidThird > 0) {
            // If getInstance returns null, the elvis return leaves the method before addDisposable
            // runs, so nothing is sent or registered.
            addDisposable(
                AllaDorMatchModel.getInstance()?.requestDisconnectAllaDor()
                    ?.subscribe({
                        // Any non-zero code counts as a server rejection and shows the server's
                        // respMsg instead of posting an event.
                        if (it.response.code != 0) {
                            ToastHelper.showToastFor(it.response.respMsg, 0)
                        } else {
                            // 断开成功
                            EventBus.getDefault().post(CloseMatchPanelEvent())
                        }
                    }, { throwable ->
                        LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "disconnectMatchReal onError", throwable)
                        // Stream errors such as network failures are logged and shown with fixed
                        // text; no event is posted, so the panel stays on this page.
                        ToastHelper.showToastFor("断开匹配操作失败", 0)
                    }) ?: return
            )
        } else {
            // Stop path, reached when matchedUidThird is 0 or negative.
            addDisposable(
                AllaDorMatchModel.getInstance()?.requestStopAllaDor()
                    ?.subscribe({
                        if (it.response.code != 0) {
                            // Same handling as the disconnect branch: the server message is shown
                            // and nothing changes.
                            ToastHelper.showToastFor(it.response.respMsg, 0)
                        } else {
                            // 断开成功
                            EventBus.getDefault().post(MatchStoppedEvent())
                        }
                    }, { throwable ->
                        LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "disconnectMatchReal onError", throwable)
                        ToastHelper.showToastFor("断开匹配操作失败", 0)
                    }) ?: return
            )
        }
    }

    /**
     * Starts a random match from the FAIL page; the host status is set to MATCHING before
     * GotoRandomMatchingEvent is posted, so any listener that reads the host afterwards already
     * sees MATCHING.
     */
    private fun startRandomMatching() {
        // A null model instance skips the request with no toast, and the let block then has
        // nothing to register.
        AllaDorMatchModel.getInstance()?.requestStartAllaDorMatch()
            ?.subscribe({
                if (it.response.code != 0) {
                    ToastHelper.showToastFor(it.response.respMsg, 0)
                } else {
                    // 更新匹配状态
                    val matchCore = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
                    // Looks the host up again instead of using mIRfMatchCore; a null lookup skips
                    // the status update but still posts the event.
                    matchCore?.updateMatchStatus(RFMatchingStatus.MATCHING)
                    //通知父页面，切换到匹配界面
                    EventBus.getDefault().post(GotoRandomMatchingEvent())
                }
            }, { throwable ->
                LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "gotoRandomMatchingPage onError", throwable)
                ToastHelper.showToastFor("随机匹配失败", 0)
            })?.let { addDisposable(it) }
    }

    /**
     * 取消匹配，成功后按返回处理。
     */
    private fun cancelMatching() {
        // Sent from MATCHING only, via button1; failures leave the status and the page unchanged.
        AllaDorMatchModel.getInstance()?.requestCancelAllaDorMatch()
            ?.subscribe({
                if (it.response.code != 0) {
                    ToastHelper.showToastFor(it.response.respMsg, 0)
                } else {
                    // In MATCHING, onBackClick resets the host status to NONE and then runs the
                    // base back handling.
                    onBackClick()
                }
            }, { throwable ->
                LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "gotoRandomMatchingPage onError", throwable)
                ToastHelper.showToastFor("取消匹配失败", 0)
            })?.let { addDisposable(it) }
    }

    //endregion

    //region UI Helpers — 主要用于切换某一个页面状态时对UI的改变方法

    /**
     * 清空右侧（对方，第三人）头像显示。
     */
    private fun clearRightAvatar() {
        // A null drawable leaves the right ImageView empty; used in MATCHING and when INVITING has
        // no invite response.
        mRightAvatar.setImageDrawable(null) // 清除图片
    }

    /**
     * 设置左右容器的顶部间距。
     * @param marginTop px 值，分别应用到左右容器的 marginTop。
     */
    private fun setContainersTopMargin(marginTop: Int) {
        // Both casts require the containers to sit directly inside a ConstraintLayout; any other
        // parent type throws ClassCastException here.
        val leftContainerLayoutParams = mLeftContainer.layoutParams as ConstraintLayout.LayoutParams
        val rightContainerLayoutParams = mRightContainer.layoutParams as ConstraintLayout.LayoutParams

        // Only the top margin changes; the left, right and bottom margins are copied from the
        // current params.
        leftContainerLayoutParams.setMargins(
            leftContainerLayoutParams.leftMargin,
            marginTop,
            leftContainerLayoutParams.rightMargin,
            leftContainerLayoutParams.bottomMargin
        )
        rightContainerLayoutParams.setMargins(
            rightContainerLayoutParams.leftMargin,
            marginTop,
            rightContainerLayoutParams.rightMargin,
            rightContainerLayoutParams.bottomMargin
        )

        // Assigning the params back asks the view for a new layout; changing the margin fields
        // alone would not.
        mLeftContainer.layoutParams = leftContainerLayoutParams
        mRightContainer.layoutParams = rightContainerLayoutParams
    }

    /**
     * 设置底部按钮1与底部的间距。
     * @param marginBottom px 值，用于调整按钮距离底部的距离。
     */
    private fun setButton1BottomMargin(marginBottom: Int) {
        // Same ConstraintLayout parent requirement as the containers; only the bottom margin is
        // replaced.
        val button1LayoutParams = mButton1.layoutParams as ConstraintLayout.LayoutParams

        button1LayoutParams.setMargins(
            button1LayoutParams.leftMargin,
            button1LayoutParams.topMargin,
            button1LayoutParams.rightMargin,
            marginBottom
        )

        mButton1.layoutParams = button1LayoutParams
    }

    /**
     * 加载右侧（对方）头像，优先使用缓存，缺省时请求网络。
     * 若请求失败，显示默认头像。
     */
    private fun loadRightAvatar(uid: Long) {
        // Loads the right avatar for both INVITING (invited uid) and MATCHED (matchedUidThird).
        val userApiDelegate = UserApiDelegate

        // On a cache hit the avatar loads right away; on a miss the query result is moved to the
        // main thread before it touches the ImageView.
        val userInfo = userApiDelegate.getCacheUserInfo(uid)
        if (userInfo != null) {
            ImageApi.loadAvatar(userInfo, mRightAvatar)
        } else {
            addDisposable(
                userApiDelegate.getQueryUserInfoObservable(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            ImageApi.loadAvatar(it, mRightAvatar)
                        },
                        {
                            // Any query error falls back to the default avatar drawable.
                            mRightAvatar.setImageResource(R.drawable.yv_svg_130)
                        }
                    )
            )
        }
    }

    //endregion

    //region updateLayoutByStatus 根据匹配状态更新 UI的尺寸、显隐、展示

    private fun updateLayoutByStatus() {
        // Each handled branch assigns this; the else branch returns first, so an unhandled status
        // leaves every view and margin as it was.
        val topMargin: Int

        when (mIRfMatchCore.currentMatchStatus) {
            // INVITING shows only the waiting state: loading dots, the right cover, no buttons and
            // no back button.
            RFMatchingStatus.INVITING -> {
                ViewUtils.show(mDotLoadingView)
                mDotLoadingView.startAnimation()

                // 右侧（对手）标
                ViewUtils.show(mRightAvatarCover)

                // 按钮
                ViewUtils.hide(mButton1)
                ViewUtils.hide(mButton2)

                // 匹配失败图标和提示
                ViewUtils.hide(mIvMatchingFailIcon)
                ViewUtils.hide(mTvMatchingFailTips)

                // 匹配成功时显示
                ViewUtils.hide(mIvMatchedIcon)
                ViewUtils.hide(mLeftNick)
                ViewUtils.hide(mRightNick)

                // 同意对方音量
                ViewUtils.hide(mAgreeSoundContainer)

                // 隐藏返回按钮
                hideBackButton()

                // 距离顶部高度
                topMargin = DensityUtil.dip2px(context, 65f)
            }

            // FAIL offers both retry choices and shows the back button and the failure icon and
            // tips.
            RFMatchingStatus.FAIL -> {
                showBackButton()

                // button 左按钮
                ViewUtils.show(mButton1)
                setButton1BottomMargin(DensityUtil.dip2px(context, 20f))
                // button 右按钮
                ViewUtils.show(mButton2)

                // The animation is stopped before the view is hidden, so a hidden view does not
                // keep animating.
                mDotLoadingView.stopAnimation()
                ViewUtils.hide(mDotLoadingView)
                ViewUtils.show(mTvMatchingFailTips)
                ViewUtils.show(mIvMatchingFailIcon)

                ViewUtils.hide(mIvMatchedIcon)
                ViewUtils.hide(mLeftNick)
                ViewUtils.hide(mRightNick)

                ViewUtils.hide(mAgreeSoundContainer)

                // 距离顶部高度
                topMargin = DensityUtil.dip2px(context, 65f)
            }

            // MATCHING shows the loading dots and only button1, which acts as the cancel button.
            RFMatchingStatus.MATCHING -> {
                showBackButton()

                ViewUtils.show(mDotLoadingView)
                mDotLoadingView.startAnimation()

                // Unlike INVITING, the right cover stays hidden while random matching runs.
                ViewUtils.hide(mRightAvatarCover)

                ViewUtils.show(mButton1)
                setButton1BottomMargin(DensityUtil.dip2px(context, 20f))
                ViewUtils.hide(mButton2)

                ViewUtils.hide(mIvMatchedIcon)
                ViewUtils.hide(mIvMatchingFailIcon)
                ViewUtils.hide(mTvMatchingFailTips)

                ViewUtils.hide(mLeftNick)
                ViewUtils.hide(mRightNick)

                ViewUtils.hide(mAgreeSoundContainer)

                // 距离顶部高度
                topMargin = DensityUtil.dip2px(context, 65f)
            }

            // MATCHED hides the back button, shows the matched icon, both nicknames and the
            // agree-sound row, and uses 50dp and 55dp margins instead of 20dp and 65dp.
            RFMatchingStatus.MATCHED -> {
                hideBackButton()

                // button
                ViewUtils.show(mButton1)
                setButton1BottomMargin(DensityUtil.dip2px(context, 50f))
                ViewUtils.hide(mButton2)

                mDotLoadingView.stopAnimation()
                ViewUtils.hide(mDotLoadingView)

                ViewUtils.hide(mIvMatchingFailIcon)
                ViewUtils.hide(mTvMatchingFailTips)

                ViewUtils.hide(mRightAvatarCover)

                ViewUtils.show(mIvMatchedIcon)
                ViewUtils.show(mLeftNick)
                ViewUtils.show(mRightNick)

                // The agree-sound row is visible only here, which matches the only branch that
                // attaches the checkbox listener.
                ViewUtils.show(mAgreeSoundContainer)

                // 距离顶部高度
                topMargin = DensityUtil.dip2px(context, 55f)
            }

            else -> return
        }

        // 根据 topMargin 调整容器的顶部边距
        setContainersTopMargin(topMargin)
    }

    //endregion

    //region updateViewsByStatus 根据匹配状态更新 UI的文字、图片、格式

    private fun updateViewsByStatus() {
        // Handles text and images only; visibility for the same status is set by
        // updateLayoutByStatus, which callers run first.
        val userApiDelegate = UserApiDelegate
        val loginFacade = LoginFacade

        // --------------------------------------
        val leftUserInfo = userApiDelegate.getCacheUserInfo(loginFacade.myUid())
        // The left side is always the current user, read from the cache only; a cache miss shows
        // the default avatar and does not query the network.
        if (leftUserInfo != null) {
            ImageApi.loadAvatar(leftUserInfo, mLeftAvatar)
        } else {
            // 设置默认头像
            mLeftAvatar.setImageResource(R.drawable.yv_svg_130)
        }

        // --------------------------------------
        when (mIRfMatchCore.currentMatchStatus) {
            // The title becomes the inviting text, and the right avatar shows the invited user
            // when the host holds an invite response.
            RFMatchingStatus.INVITING -> {
                mTitle.text = "邀请中"

                // A fresh host lookup; a null host or a null response both lead to
                // clearRightAvatar.
                val matchCore = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
                val inviteResp = matchCore?.getInviteYYComperePlayResp()
                if (inviteResp != null) {
                    loadRightAvatar(inviteResp.uid)
                } else {
                    // 清空右侧（对手）头像
                    clearRightAvatar()
                }
            }

            RFMatchingStatus.FAIL -> {
                mTitle.text = "邀请失败"

                val matchCore = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
                // Example: no invite response gives the no-host-available tip, while an existing
                // response gives the not-accepted tip, because the invite went out but was not
                // accepted.
                mTvMatchingFailTips.text = if (matchCore?.getInviteYYComperePlayResp() == null) {
                    "当前暂无可匹配的主持，一会再试试吧"
                } else {
                    "对方暂时没有接受你的邀请，一会再试试吧"
                }

                // These labels match the FAIL actions: button1 posts the invite-page event and
                // button2 starts random matching.
                mButton1.setText("邀请对战")
                mButton2.setText("随机匹配")
            }

            // The right avatar is cleared because no opponent is known yet, and button1 becomes
            // the cancel-matching button.
            RFMatchingStatus.MATCHING -> {
                mTitle.text = "匹配中"

                // 清空右侧（对手）头像
                clearRightAvatar()

                // --------------------------------------
                mButton1.setText("取消匹配")
            }


            RFMatchingStatus.MATCHED -> {
                // Any other value, including null when the model is missing, shows the fight-ended
                // title.
                val gameStatus = LoveModelManager.getModel(AllaDorGameModel::class.java)?.gameStatus
                mTitle.text = when (gameStatus) {
                    2 -> "对战中"
                    3 -> "惩罚中"
                    else -> "对战结束"
                }

                // Button1 maps to confirmDisconnect in onPrimaryAction for this status.
                mButton1.setText("断开连麦")

                // --------------------------------------
                // 左侧昵称
                val leftNickStr = leftUserInfo?.nick ?: ""
                // The nickname comes from the same cache-only lookup as the left avatar, so a
                // cache miss leaves it empty.
                mLeftNick.text = leftNickStr

                val matchedUidThird: Long =
                    LoveModelManager.getModel(AllaDorGameModel::class.java)?.matchedUidThird ?: 0
                // A value of 0, which also covers a missing model through the ?: 0 fallback, shows
                // the default avatar and the anchor-not-on-mic text.
                if (matchedUidThird != 0L) {
                    // 加载右侧头像
                    loadRightAvatar(matchedUidThird)

                    // 加载右侧昵称 1，缓存取 2，网络请求
                    val userInfo = userApiDelegate.getCacheUserInfo(matchedUidThird)
                    // Same cache-then-network order as loadRightAvatar, but applied to the
                    // nickname.
                    if (userInfo != null) {
                        mRightNick.text = userInfo.nick
                    } else {
                        // The network result is moved to the main thread before setting the text;
                        // an error is only logged, so the right nickname keeps its previous text.
                        addDisposable(userApiDelegate.getQueryUserInfoObservable(matchedUidThird)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                mRightNick.text = it.nick
                            }, { throwable ->
                                LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "queryRightNick onError", throwable)
                            }))
                    }
                } else {
                    mRightAvatar.setImageResource(R.drawable.yv_svg_130)
                    mRightNick.text = "主持未上麦"
                }

                // The stored agree-sound state for this channel and user is loaded only when the
                // model exists.
                val model = AllaDorMatchModel.getInstance()
                if (model != null) {
                    val channelServiceDelegate = ChannelServiceDelegate
                    // Queried with the current top channel, sub channel and own uid; a null return
                    // from the query skips the subscription.
                    model.queryTurnOffOppositeAudioStatus(
                        channelServiceDelegate.topSid(),
                        channelServiceDelegate.subSid(),
                        loginFacade.myUid()
                    )?.subscribe({
                        // The checkbox is updated only on code 0; any other code leaves it
                        // unchanged with no toast.
                        if (it.response.code == 0) {
                            // 进入时由数据初始化
                            setAgreeSoundChecked(it.agreeSound == 1)
                        }
                    }, { throwable ->
                        LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "queryTurnOffOppositeAudioStatus onError", throwable)
                    })?.let { addDisposable(it) }
                }

                // 监听设置用户关闭对方音量状态
                mCkAgreeSound.setOnCheckedChangeListener { _, isChecked ->
                    if (mIgnoreAgreeSoundChange) return@setOnCheckedChangeListener
                    // Each user toggle sends the new checked state right away; the guard above
                    // drops changes made by setAgreeSoundChecked.
                    AllaDorMatchModel.getInstance()?.requestSetTurnOffOppositeAudioStatus(isChecked)
                        ?.subscribe({
                            // This response carries its status in result rather than response, and
                            // a null respMsg falls back to a generic failure text.
                            if (it.result.code != 0) {
                                ToastHelper.showToastFor(it.result.respMsg ?: "操作失败", 0)
                            } else {
                                // The server-confirmed value is written back through the guard, so
                                // the box shows the stored state and no second request fires.
                                setAgreeSoundChecked(it.agreeSound == 1)
                            }
                        }, { throwable ->
                            LogFacade.errorWithThrowable("RFInvitingAnchorPageFragment", "requestSetTurnOffOppositeAudioStatus onError", throwable)
                            // On a stream error the box keeps the state the user tapped; only a
                            // log line and a toast follow.
                            ToastHelper.showToastFor("操作失败", 0)
                        })?.let { addDisposable(it) }
                }
            }

            else -> return
        }
    }

    //endregion

    //region 事件总线

    // onEventBind
    override fun onEventBind() {
        // The base class binding runs first, then this page's own event subscriptions are added.
        super.onEventBind()

        // The binder is created once and reused, so repeated bind and unbind cycles share one
        // instance.
        if (eventBinder == null) {
            eventBinder = RFInvitingAnchorEventBinder()
        }
        // Binds this fragment as the target, so events such as ChannelMatchFightAcceptEvent reach
        // the handler below.
        eventBinder?.bindEvent(this)
    }

    // onEventUnBind
    override fun onEventUnBind() {
        super.onEventUnBind()

        // Unbinding keeps the binder instance, so a later onEventBind binds the same object again.
        if (eventBinder != null) {
            eventBinder?.unBindEvent()
        }
    }

    // 接收到第三人连麦的回调
    fun onChannelMatchFightAcceptYYEvent(event: ChannelMatchFightAcceptEvent) {
        // Logs every callback code before branching, which helps trace why the panel closed or
        // re-rendered.
        LogFacade.info("RFInvitingAnchorPageFragment", "onChannelMatchFightAcceptYYEvent code = " + event.code)

        // Code 1 means the third party accepted and the whole panel closes; any other code
        // re-renders both passes from the host's current status.
        if (event.code == 1) {
            // 第三方接受邀请
            EventBus.getDefault().post(CloseMatchPanelEvent())
        } else {
            // 更新布局样式
            updateLayoutByStatus()
            // 更新样式
            updateViewsByStatus()
        }
    }

    //endregion

    override fun shouldShowBackButton(): Boolean {
        // Always asks the base class for a back button; updateLayoutByStatus then hides or shows
        // it per status.
        return true
    }

    /**
     * FAIL and MATCHING reset the host status to NONE before the base back handling; INVITING
     * closes the whole panel instead; any other status only runs the base handling.
     */
    override fun onBackClick() {
        when (mIRfMatchCore.currentMatchStatus) {
            RFMatchingStatus.FAIL -> {
                // 从 匹配失败 状态退出去时，修改状态
                mIRfMatchCore.updateMatchStatus(RFMatchingStatus.NONE)
            }

            RFMatchingStatus.MATCHING -> {
                // 从 匹配中 状态退出去时，修改状态
                val matchCore = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)
                matchCore?.updateMatchStatus(RFMatchingStatus.NONE)
            }
            RFMatchingStatus.INVITING -> {
                // 邀请中返回
                EventBus.getDefault().post(CloseMatchPanelEvent())
                // Returns before super.onBackClick, so backing out of an invite closes the panel
                // rather than going to the previous page.
                return
            }

            else -> {}
        }

        // Reached for every status except INVITING, after any status reset above.
        super.onBackClick()
    }

    override fun getTitle(): String {
        // An empty title; the page shows its status text in mTitle instead.
        return ""
    }

    /**
     * The layout is attached straight to container, so the later findViewById calls on container
     * find its views.
     */
    override fun inflateContent(container: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.cydemex_layout_rf_inviting_anchor_and_result_page, container, true)

        // 底部按钮1
        mButton1 = container.findViewById<TextView>(R.id.tv_rf_button_1)
        // The click stream is throttled and its subscription registered with addDisposable, like
        // the request subscriptions.
        addDisposable(ViewUtils.throttledClicks(mButton1, 1000).subscribe {
            onPrimaryAction()
        })

        // 底部按钮2
        mButton2 = container.findViewById<TextView>(R.id.tv_rf_button_2)
        addDisposable(ViewUtils.throttledClicks(mButton2, 1000).subscribe {
            // Dispatches to onFailRetryAction, which acts only in FAIL.
            onFailRetryAction()
        })

        // 点点标
        mDotLoadingView = container.findViewById(R.id.rf_inviting_loading_view)

        // 邀请中时 右侧标 初始化
        mRightAvatarCover = container.findViewById(R.id.v_right_avatar_cover)

        // 左侧头像和右侧头像
        mLeftAvatar = container.findViewById(R.id.iv_left_avatar)
        mRightAvatar = container.findViewById(R.id.iv_right_avatar)

        // 匹配失败图标和文字提示
        mIvMatchingFailIcon = container.findViewById(R.id.iv_rf_matching_fail)
        mTvMatchingFailTips = container.findViewById(R.id.tv_rf_matching_fail_tips)


        // 初始化 title
        mTitle = container.findViewById(R.id.tv_rf_subtitle)

        // 左右容器
        mLeftContainer = container.findViewById(R.id.v_left_container)
        mRightContainer = container.findViewById(R.id.v_right_container)

        // 匹配成功标志
        mIvMatchedIcon = container.findViewById(R.id.tv_rf_matched_icon)

        // 昵称
        mLeftNick = container.findViewById(R.id.tv_left_nick)
        mRightNick = container.findViewById(R.id.tv_right_nick)


        // 同意对方声音
        mAgreeSoundContainer = container.findViewById(R.id.ll_agree_sound_container)
        // 复选框
        mCkAgreeSound = container.findViewById(R.id.ck_agree_sound)



        // 更新布局样式
        updateLayoutByStatus()
        // 更新样式
        updateViewsByStatus()
    }

    /**
     * The host is fetched once here and held as mIRfMatchCore, which every status read and reset
     * in this class goes through.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取 MatchCore 核心
        mIRfMatchCore = DartsApi.getDartsNullable(MatchFightPanelHost::class.java)

    }

    /** Sets the agree-sound box from the server without sending the change back. */
    private fun setAgreeSoundChecked(checked: Boolean) {
        // setChecked calls the change listener synchronously when the state changes, so the flag
        // is already true when the listener checks it.
        mIgnoreAgreeSoundChange = true
        mCkAgreeSound.setChecked(checked)
        // The flag is cleared right after, so later user taps reach the listener and send a
        // request.
        mIgnoreAgreeSoundChange = false
    }

    /**
     * Stops the dots animation and, if the page is torn down while in FAIL, resets the host status
     * to NONE, the same reset onBackClick does.
     */
    override fun onDestroyView() {
        mDotLoadingView.stopAnimation()

        // 匹配失败时，回到上一级页面，需要恢复状态
        if (mIRfMatchCore.currentMatchStatus == RFMatchingStatus.FAIL) {
            // 从 匹配失败 状态退出去时，修改状态
            mIRfMatchCore.updateMatchStatus(RFMatchingStatus.NONE)
        }

        super.onDestroyView()
    }

    /**
     * Factory for new instances; it takes only a tag and no match data, since state is read from
     * the host and models.
     */
    companion object {

        /**
         * 创建一个 Fragment 实例。
         */
        fun createFragment(tag: String): RFInvitingAnchorAndResultPageFragment {
            val fragment = RFInvitingAnchorAndResultPageFragment()
            val args = Bundle()
            // The tag is stored in the arguments bundle under the name_key key.
            args.putString("name_key", tag)
            fragment.arguments = args
            return fragment
        }
    }
}
