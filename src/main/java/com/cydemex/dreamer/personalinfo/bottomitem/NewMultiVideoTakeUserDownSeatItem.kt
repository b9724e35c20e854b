/*
 * Gives a user-card management action that takes the target user off their seat in the current top
 * channel. Clicking the built item launches a coroutine in scope. The coroutine calls
 * KickGuestRepository.kickGuest with channel ids read from ChannelState, then shows a toast chosen
 * from the response. onDestroy cancels scope and onCreate installs a new one, so the scope's life
 * follows the card's.
 */
package com.cydemex.dreamer.personalinfo.bottomitem

import channelstate.ChannelState
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.KickGuestRsp
import com.duowan.mobile.dispatcher.model.repo.KickGuestRepository
import com.yy.dreamer.usercard.mgitem.UserCardMgItem
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.dialog.ActionItem
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import request.execute

class NewMultiVideoTakeUserDownSeatItem(
    private val targetUid: Long
) : UserCardMgItem {

    private val repository = KickGuestRepository()
    /**
     * MainScope uses the main dispatcher, so the toast runs on the UI thread. The added
     * SupervisorJob keeps one failed launch from cancelling the scope for later clicks.
     */
    private var scope = MainScope() + SupervisorJob()

    override fun buildItem(): ActionItem {
        LogInjectManager.info(
            "Inject_NewMultiVideoTakeUserDownSeatItem",
            "buildItem"
        )
        return DownSeatButton(
            ActionItem.DialogClickListener {
                LogInjectManager.info(
                    "Inject_NewMultiVideoTakeUserDownSeatItem",
                    "buildItem\$lambda-0",
                    this@NewMultiVideoTakeUserDownSeatItem
                )
                // The channel ids are read inside the coroutine. Each click therefore targets
                // whichever channel is on top at that moment, not the one on top when the item was
                // built.
                scope.launch {
                    LogInjectManager.info(
                        "Inject_NewMultiVideoTakeUserDownSeatItem\$buildItem\$2\$1",
                        "invokeSuspend"
                    )
                    val res = execute {
                        LogInjectManager.info(
                            "Inject_NewMultiVideoTakeUserDownSeatItem\$buildItem\$2\$1\$res\$1",
                            "invokeSuspend"
                        )
                        try {
                            repository.kickGuest(
                                ChannelState.topChannelId(),
                                ChannelState.topSubChannelId(),
                                targetUid
                            )
                        } catch (e: Exception) {
                            // Any exception from the request is logged and turned into a null
                            // result, so the coroutine still reaches the toast and shows the
                            // failure text.
                            Logger.error(
                                "NewMultiVideoTakeUserDownSeatItem",
                                "reqKickGuest ,",
                                e
                            )
                            null as KickGuestRsp?
                        }
                    }

                    // Example: codeValue 0 gives the success text. codeValue 5 with a null
                    // messageValue gives the default failure text. A null res, from a thrown
                    // request, gives that same failure text.
                    val message = when {
                        res?.result?.codeValue == 0 -> "抱下座成功"
                        res != null -> res.result?.messageValue ?: "抱下座失败"
                        else -> "抱下座失败"
                    }
                    ToastUtil.show(message)
                }
            },
        )
    }

    private class DownSeatButton(action: ActionItem.DialogClickListener) :
        ActionItem("抱下座位", action)

    override fun onCreate() {
        LogInjectManager.info(
            "Inject_NewMultiVideoTakeUserDownSeatItem",
            "onCreate"
        )
        /**
         * A fresh scope is needed because onDestroy cancels the old one, and coroutines launched
         * in a cancelled scope never run their body.
         */
        scope = MainScope() + SupervisorJob()
    }

    override fun onDestroy() {
        LogInjectManager.info(
            "Inject_NewMultiVideoTakeUserDownSeatItem",
            "onDestroy"
        )
        // Cancels any click coroutines still running in scope.
        scope.cancel()
    }
}
