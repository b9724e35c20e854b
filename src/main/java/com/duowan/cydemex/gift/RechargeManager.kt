/*
 * Shows a titled confirm dialog with a close button, where confirming opens the phone-binding
 * screen from the given activity and cancelling runs no code of its own.
 */
package com.duowan.cydemex.gift

import android.support.v4.app.FragmentActivity
import android.view.View

import com.duowan.yylove.dialog.OkCancelCompatDialog
import com.duowan.cydemex.util.CommonUtils

class RechargeManager {

    companion object {

        @JvmStatic
        fun showBindPhoneDialog(activity: FragmentActivity, message: String) {
            // The title is fixed text, and only the message varies per call.
            OkCancelCompatDialog().setTitle("安全认证").setMessage(message).setShowCloseButton(true)
                    .setOnCompatListener(object : OkCancelCompatDialog.CompatDialogInterface {
                        override fun onOkClick(view: View) {
                            CommonUtils.toBindPhoneNumberActivity(activity)
                        }

                        override fun onCancelClick(view: View) {}
                    }).show(activity)
        }
    }

}
