/*
 * Builds and shows a channel-switch confirmation dialog through the caller's DialogLinkManager.
 * The title and the order of the two button labels depend on whether MelveTecCore reports
 * isLoginUserMelveTec(). That same flag and the caller's listener are wrapped together in a
 * ChannelSwitchCallback.
 */
package com.cydemex.mobile.gift.bcplane

import com.yy.mobile.plugin.homepage.ui.utils.dialog.ConfirmDialogInfo
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ConfirmDialogListener
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.garvato.core.melvetec.MelveTecCore
import services.ServiceLocator

object BcDialogHelper {

    fun showDialog(
        dialogLinkManager: DialogLinkManager,
        okLabel: CharSequence,
        cancelLabel: CharSequence,
        isShowCancel: Boolean,
        isOutsideTouchable: Boolean,
        l: ConfirmDialogListener
    ) {
        // The flag is read once per call, so the dialog reflects the state at show time. One value
        // drives the title, the label order and the callback, so all three always agree.
        val isLogedInBcTemplate = ServiceLocator.get(MelveTecCore::class.java).isLoginUserMelveTec()

        // While the user is live the two button labels are passed in swapped order
        val title: String
        val inpOkText: CharSequence
        val inpCancelText: CharSequence
        if (isLogedInBcTemplate) {
            title = "确定停止直播切换频道么？"
            inpOkText = cancelLabel
            inpCancelText = okLabel
        } else {
            title = "是否切换直播间"
            inpOkText = okLabel
            inpCancelText = cancelLabel
        }


        // The flag goes into ChannelSwitchCallback along with l, so the callback is built knowing
        // which label order was shown.
        val dialogInfo = ConfirmDialogInfo(
            title,
            inpOkText,
            inpCancelText,
            isShowCancel, isOutsideTouchable,
            ChannelSwitchCallback(isLogedInBcTemplate, l)
        )
        dialogLinkManager.showDialog(dialogInfo)

    }

}
