/*
 * Provides a bottom-sheet menu item that asks a seated user to confirm and then leaves the guest
 * seat through GuestSeatApi. onClick reports the click finished right after starting this check,
 * whether or not the dialog appears.
 */
package com.cydemex.dreamer.menu

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.yy.dreamer.bottomsheet.DismissCallback
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.bottomsheet.model.MenuInfo
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.dialog.CommonDialog
import com.yy.peiwan.util.GlobleActivityManager
import seat.GuestSeatApi
import dialog.DialogManager

class NewMultiVideoUserOffLineAction : MenuAction() {
    private val tag = "NewMultiVideoUserOffLineAction"

    init {
        val data = MenuInfo(
            "断开连线", R.drawable.cydemex_ic_seat_yes
        )
        setData(data)
    }

    private fun userOffLineAction() {
        LogInjectManager.info("Inject_NewMultiVideoUserOffLineAction", arrayOf<Any?>("userOffLineAction"))
        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        // A missing GuestSeatApi and a false isMeInSeat both end here, so users who are not seated
        // see no dialog.
        if (guestSeatApi?.isMeInSeat() != true) return
        // Any exception from building or showing the dialog is logged and dropped, so onClick
        // still finishes.
        try {
            CommonDialog(GlobleActivityManager.getCurrentActivity()).showOkCancelDialog(
                "确认要退出本场活动？", true, object : DialogManager.OkCancelListener {
                    // Cancelling only logs.
                    override fun onCancel() {
                        LogInjectManager.info(
                            "Inject_NewMultiVideoUserOffLineAction\$userOffLineAction\$1",
                            arrayOf<Any?>("onCancel")
                        )
                    }

                    override fun onOk() {
                        LogInjectManager.info(
                            "Inject_NewMultiVideoUserOffLineAction\$userOffLineAction\$1",
                            arrayOf<Any?>("onOk")
                        )
                        // GuestSeatApi is looked up again on confirmation, so leaving uses
                        // whatever instance exists then, and does nothing if there is none.
                        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
                        guestSeatApi?.leaveSeat()
                    }
                }
            )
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
            "Inject_NewMultiVideoUserOffLineAction",
            arrayOf<Any?>("onClick", context, fragmentManager, callback)
        )
        super.onClick(context, fragmentManager, callback)
        userOffLineAction()
        // Runs right after the dialog is requested, so the click is reported finished before the
        // user answers.
        callback.onClickFinished(true)
    }
}
