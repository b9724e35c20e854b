/*
 * Provides a bottom-sheet menu item that lets a seated user leave the current play, with a
 * confirmation chosen by the gameType from GameCenterModel. onClick runs userOffLineAction and
 * then reports the click finished without waiting for an answer. userOffLineAction checks the seat
 * through CydeMexPluginModel and picks a branch for gameType 2, 0, 7 or 25 to 28. On confirmation
 * it calls the leave method of the model that branch uses. Exceptions while building the dialogs
 * are caught and logged.
 */
package com.cydemex.dreamer.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.util.GlobleActivityManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import dialog.DialogCallback
import dialog.DialogTipView
import events.PuzzleEvents
import guest.GuestSeatApi
import listener.DialogListener
import java.lang.ref.WeakReference

class UserOffLineAction : MenuAction() {
    private val tag = "UserOffLineAction"

    init {
        val data = MenuInfo(
            "断开连线", R.drawable.cydemex_ic_seat_yes
        )
        setData(data)
    }

    private fun userOffLineAction() {
        LogInjectManager.info("Inject_UserOffLineAction", arrayOf<Any?>("userOffLineAction"))
        // A missing CydeMexPluginModel, or meOnSeat2 returning false, ends the action before any
        // dialog.
        val cydemexModel = LoveModelManager.getModel2(CydeMexPluginModel::class.java) ?: return
        if (!cydemexModel.meOnSeat2()) {
            return
        }
        try {
            val commonDialog = CommonDialog(GlobleActivityManager.getCurrentActivity())
            // The !! throws if GameCenterModel is absent; the catch below logs it and no dialog
            // appears.
            val gameType = (LoveModelManager.getModel2(GameCenterModel::class.java)!!).gameType
            // Only the listed values have a branch; any other gameType falls through the when and
            // shows nothing.
            when (gameType) {
                2 -> commonDialog.showOkCancelDialog(
                    "确认退出团战",
                    true,
                    object : DialogListener.OkCancelListener {
                        // Cancelling in this and every other branch only logs.
                        override fun onCancel() {
                            LogInjectManager.info(
                                "Inject_UserOffLineAction\$userOffLineAction\$2",
                                arrayOf<Any?>("onCancel")
                            )
                        }

                        override fun onOk() {
                            LogInjectManager.info(
                                "Inject_UserOffLineAction\$userOffLineAction\$2",
                                arrayOf<Any?>("onOk")
                            )
                            // LoveEngagementModel is fetched at confirmation time, and without it
                            // neither the report nor the leave happens. In this branch the report
                            // goes out before sendUserLeaveActivity.
                            val loveEngagementModel: LoveEngagementModel? =
                                LoveModelManager.getModel2(LoveEngagementModel::class.java)
                            loveEngagementModel?.let {
                                CydeMexPluginModel.reportTimesEvent("0065")
                                it.sendUserLeaveActivity()
                            }
                        }
                    }
                )
                0 -> {
                    val activityName = "确认退出约会"
                    commonDialog.showOkCancelDialog(
                        activityName,
                        true,
                        object : DialogListener.OkCancelListener {
                            override fun onCancel() {
                                LogInjectManager.info(
                                    "Inject_UserOffLineAction\$userOffLineAction\$1",
                                    arrayOf<Any?>("onCancel")
                                )
                            }

                            override fun onOk() {
                                LogInjectManager.info(
                                    "Inject_UserOffLineAction\$userOffLineAction\$1",
                                    arrayOf<Any?>("onOk")
                                )
                                // Same lookup as in branch 2, but here the leave is sent first and
                                // the report second, and pendingCompereUid is reset to 0L
                                // afterwards.
                                val loveEngagementModel: LoveEngagementModel? =
                                    LoveModelManager.getModel2(LoveEngagementModel::class.java)
                                loveEngagementModel?.let {
                                    it.sendUserLeaveActivity()
                                    CydeMexPluginModel.reportTimesEvent("0002")
                                    it.pendingCompereUid = 0L
                                }
                            }
                        }
                    )
                }
                7 -> {
                    val activityName = "确认退出乱斗"
                    commonDialog.showOkCancelDialog(
                        activityName,
                        true,
                        object : DialogListener.OkCancelListener {
                            override fun onCancel() {
                                LogInjectManager.info(
                                    "Inject_UserOffLineAction\$userOffLineAction\$3",
                                    arrayOf<Any?>("onCancel")
                                )
                            }

                            override fun onOk() {
                                LogInjectManager.info(
                                    "Inject_UserOffLineAction\$userOffLineAction\$3",
                                    arrayOf<Any?>("onOk")
                                )
                                val allaDorModel2: AllaDorModel2? =
                                    LoveModelManager.getModel2(AllaDorModel2::class.java)
                                // A missing AllaDorModel2 at confirmation makes confirming a
                                // no-op.
                                allaDorModel2?.leaveAllaDorActivity(2)
                            }
                        }
                    )
                }
                25, 26, 27, 28 -> {
                    // When checkLeavingPermitted returns false, the method returns with no dialog
                    // and no report.
                    if (!PuzzleEvents.PunishmentStatusChecker.checkLeavingPermitted()) {
                        return
                    }
                    // This branch uses the DialogTipView service with a WeakReference to the
                    // current activity instead of commonDialog. If the service is absent the call
                    // is skipped, but the report below still runs.
                    DartsApi.getDartsNullable(DialogTipView::class.java)?.onShowDialogTip(WeakReference(GlobleActivityManager.getCurrentActivity()), object : DialogCallback {
                        override fun onDialogCancel() {
                            LogInjectManager.info(
                                "Inject_UserOffLineAction\$userOffLineAction\$4",
                                arrayOf<Any?>("onDialogCancel")
                            )
                        }

                        override fun onDialogOk() {
                            LogInjectManager.info(
                                "Inject_UserOffLineAction\$userOffLineAction\$4",
                                arrayOf<Any?>("onDialogOk")
                            )
                            Logger.debug(tag, "onDialogOk()")
                            // reason starts at 2 and becomes 3 when meOnCandidate is true, e.g. a
                            // candidate sends sendQuitVideoDatingReq(3). The quit request goes out
                            // before leaveSeat.
                            var reason = 2
                            if (LovePluginLiveBusinessModel.getInstance().meOnCandidate()) {
                                reason = 3
                            }
                            LovePluginLiveBusinessModel.getInstance().sendQuitVideoDatingReq(reason)
                            DartsApi.getDartsNullable(GuestSeatApi::class.java)?.leaveSeat()
                        }
                    })

                    // Sent when the tip is requested, before the user answers and whatever the
                    // answer is.
                    CydeMexPluginModel.reportTimesEvent("0122")
                }
            }
        } catch (e: Exception) {
            Logger.error(tag, "userOffLineAction error!!", e)
        }
    }

    override fun onClick(
        context: Context?,
        fragmentManager: FragmentManager,
        callback: DismissCallback
    ) {
        LogInjectManager.info(
            "Inject_UserOffLineAction",
            arrayOf<Any?>("onClick", context, fragmentManager, callback)
        )
        super.onClick(context, fragmentManager, callback)
        userOffLineAction()
        // Called right after the dialog is requested, and also when no dialog is shown, so the
        // click is reported finished before any answer.
        callback.onClickFinished(true)
    }
}
