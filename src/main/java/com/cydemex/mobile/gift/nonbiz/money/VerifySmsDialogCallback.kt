/*
 * Bridges dialog events to the pay object: confirm passes the entered code and dialog to the given
 * function, resend calls pay.callVerifySMS with that same function, and cancel or confirm clears
 * pay.pendingDialog.
 */
package com.cydemex.mobile.gift.nonbiz.money

import android.content.Context
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDialogCallback
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog

class VerifySmsDialogCallback(
    private val pay: ZWLovePay,
    private val function: (String?, CountdownDialog) -> Unit,
    private val context: Context
) : BindPhoneDialogCallback {
    override fun cancel() {
        pay.pendingDialog = null
    }

    override fun confirm(pwd: String?, dialog: CountdownDialog) {
        Logger.info(pay.tag, "showRemoteLoginSMSVerificationDialog confirm：$pwd")
        function.invoke(pwd, dialog)
        // Clearing after the function runs makes the next send build a new dialog instead of
        // restarting this one.
        pay.pendingDialog = null
    }

    override suspend fun resendCode() {
        pay.callVerifySMS(context, function)
    }
}
