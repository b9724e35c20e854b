/*
 * Handles a tap on a user-card bottom item by checking first and then asking for confirmation: an
 * interceptor may consume the tap, then PunishmentChecker may forbid leaving the seat, and only
 * then is a dialog tip shown whose OK sends a quit-video-dating request.
 */
package com.yy.love.personalinfo.usercard.bottomitem

import android.content.Context
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.activity.YYActivityManager
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import app.ui.dialog.ClickListener
import com.cydemex.gameapi.service.DialogCallback
import dialogtip.DialogTipHandler
import app.ui.fragment.InterceptorCallback
import java.lang.ref.WeakReference
import evdanex.team.PunishmentChecker

class CancelConnectItem(context: Context, private val interceptor: InterceptorCallback?) : ClickListener {

    private fun showCancelDialog() {
        // The handler is looked up on each call and may be null, in which case the tap silently
        // does nothing.
        val dialogTipHandler: DialogTipHandler? = DartsApi.getDartsNullable(DialogTipHandler::class.java)
        if (dialogTipHandler != null) {
            dialogTipHandler.onShowDialogTip(
                WeakReference(YYActivityManager.currentActivity),
                CancelConnectDialogListener()
            )
        }

    }

    override fun onClick() {
        // A true result from the interceptor ends the tap before the seat check runs.
        if (interceptor != null && interceptor.onInterceptor()) {
            return
        }

        if (!PunishmentChecker.checkCanLeaveSeat()) {
            return
        }
        showCancelDialog()
    }

    class CancelConnectDialogListener : DialogCallback {
        /**
         * Cancelling sends no request.
         */
        override fun onDialogCancel() {

        }

        override fun onDialogOk() {
            LovePluginLiveBusinessModel.getLiveApi().sendQuitVideoDatingReq(2)
        }
    }

}
