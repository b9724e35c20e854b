/*
 * Click handler for a user-card bottom item that ends the current link. A click must pass two
 * checks in order: the optional PersonalInfoInterceptor, then
 * PunishmentStatusChecker.checkLeavingPermitted. Only then does it show a confirmation dialog.
 * Confirming sends a quit-video-dating request and leaves the guest seat, and cancelling only
 * logs.
 */
package com.yy.love.personalinfo.usercard.bottomitem

import android.content.Context
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.activity.YYActivityManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel
import com.cydemex.mobile.usercard.liveapi.user.personalinfocard.PersonalInfoInterceptor
import dialog.DialogCallback
import dialog.DialogTipView
import java.lang.ref.WeakReference
import app.channel.events.PunishmentStatusChecker
import seat.GuestSeatApi
import usercard.bottomitem.BottomItemClickListener

class CancelLinkItemBuilder(context: Context, private val card: PersonalInfoInterceptor?) : BottomItemClickListener {

    override fun onClick() {
        LogInjectManager.info("Inject_CancelLinkItemBuilder", arrayOf<Any?>("onClick"))
        // A null card skips the interceptor check, and a card whose onInterceptor returns true
        // ends the click before the punishment check.
        card?.let {
            if (it.onInterceptor()) {
                // 不通过
                return
            }
        }

        if (!PunishmentStatusChecker.checkLeavingPermitted()) {
            return
        }

        cancelWaitingOrQuitVideo()
    }

    private fun cancelWaitingOrQuitVideo() {
        LogInjectManager.info("Inject_CancelLinkItemBuilder", arrayOf<Any?>("cancelWaitingOrQuitVideo"))
        // DialogTipView is looked up with getDartsNullable, so when it is unavailable no dialog
        // appears and nothing else happens. The current activity is passed wrapped in a
        // WeakReference.
        DartsApi.getDartsNullable(DialogTipView::class.java)?.onShowDialogTip(
            WeakReference(YYActivityManager.getCurrentActivity()),
            object : DialogCallback {

                override fun onDialogOk() {
                    LogInjectManager.info(
                        "Inject_CancelLinkItemBuilder\$cancelWaitingOrQuitVideo\$1",
                        arrayOf<Any?>("onDialogOk")
                    )
                    Logger.info("CancelLinkItemBuilder", "onDialogOk()")
                    // The quit request is sent before leaveSeat. Because GuestSeatApi is also
                    // looked up as nullable, the request still goes out when the seat API is
                    // unavailable.
                    LovePluginLiveBusinessModel.getInstance().sendQuitVideoDatingReq(2)
                    DartsApi.getDartsNullable(GuestSeatApi::class.java)?.leaveSeat()
                }

                override fun onDialogCancel() {
                    LogInjectManager.info(
                        "Inject_CancelLinkItemBuilder\$cancelWaitingOrQuitVideo\$1",
                        arrayOf<Any?>("onDialogCancel")
                    )
                }
            }
        )
    }
}
