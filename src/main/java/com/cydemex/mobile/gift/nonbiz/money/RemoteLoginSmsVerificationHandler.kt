/*
 * Adapts the pay object's remote-login step to the code-and-dialog function shape, so a dialog
 * callback can hand the entered code and its dialog straight to pay.callRemoteLoginLogic.
 */
package com.cydemex.mobile.gift.nonbiz.money

import android.content.Context
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog

class RemoteLoginSmsVerificationHandler(
    private val pay: ZWLovePay,
    private val context: Context
) : Function2<String?, CountdownDialog, Unit> {
    override fun invoke(code: String?, dialog: CountdownDialog) {
        Logger.info(pay.tag, "showRemoteLoginSMSVerificationDialog verifySMSCodeLogic")
        pay.callRemoteLoginLogic(context, code, dialog)
    }
}
