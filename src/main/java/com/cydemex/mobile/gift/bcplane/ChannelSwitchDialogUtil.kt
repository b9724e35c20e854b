/*
 * Shows the confirm dialog for switching live rooms. When the logged-in user is MelveTec, it uses
 * a different title and swaps both the button order and the callbacks. Because labels and
 * callbacks are swapped together, each label stays linked to the same caller callback in both
 * modes, and only its position changes.
 */
package com.cydemex.mobile.gift.bcplane

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.gameapi.service.ConfirmDialogCallback as DialogCallback
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogLinkItem
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.garvato.core.melvetec.IMelveTecCore
import services.ServiceLocator

/**
 * 切换直播间确认Dialog，开播中时按钮与回调互换
 */
object ChannelSwitchDialogUtil {
    fun showDialog(dialogLinkManager: DialogLinkManager, okLabel: CharSequence, cancelLabel: CharSequence, isCanBack: Boolean, isDismissNotOK: Boolean, l: DialogCallback) {
        LogInjectManager.info("Inject_ChannelSwitchDialogUtil", arrayOf("showDialog", dialogLinkManager, okLabel, cancelLabel, isCanBack, isDismissNotOK, l))
        // Read once per dialog and captured by the callbacks below, so changes made after the
        // dialog opens do not affect which callback runs.
        val coreMelveTec = ServiceLocator.getService(IMelveTecCore::class.java).isLoginUserMelveTec
        val title: String
        val bottom: CharSequence
        val bottom2: CharSequence
        // Example: with okLabel "OK" and cancelLabel "Cancel", a MelveTec user sees "Cancel" first
        // and "OK" second. A user who is not MelveTec sees "OK" first and "Cancel" second.
        if (coreMelveTec) {
            title = "确定停止直播切换频道么？"
            bottom = cancelLabel
            bottom2 = okLabel
        } else {
            title = "是否切换直播间"
            bottom = okLabel
            bottom2 = cancelLabel
        }
        val item = DialogLinkItem(title, bottom, bottom2, isCanBack, isDismissNotOK, object : DialogCallback {
            override fun onCancel() {
                LogInjectManager.info("Inject_ChannelSwitchDialogUtil\$showDialog\$1", arrayOf("onCancel"))
                // The dialog's cancel slot holds okLabel in this mode, so it is answered with the
                // caller's onOk.
                if (coreMelveTec) {
                    l.onOk()
                } else {
                    l.onCancel()
                }
            }
            override fun onOk() {
                LogInjectManager.info("Inject_ChannelSwitchDialogUtil\$showDialog\$1", arrayOf("onOk"))
                // The mirror case: the dialog's ok slot shows cancelLabel here, so it reports the
                // caller's onCancel.
                if (coreMelveTec) {
                    l.onCancel()
                } else {
                    l.onOk()
                }
            }
        })
        dialogLinkManager.showDialog(item)
    }
}
