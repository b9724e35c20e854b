package com.cydemex.mobile.gift.nonbiz.money

import android.content.Context
import com.yy.android.sniper.api.darts.DartsApi
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDialogCallback
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Listener of the consume-verification dialog: a confirmed code is checked by the remote
 * verification, a resend sends a new code for the same type and content.
 */
class ConsumeSmsDialogListener(
    private val pay: ZWLovePay,
    private val context: Context,
    private val content: String,
    private val type: Int
) : BindPhoneDialogCallback {
    override fun cancel() {
        pay.pendingDialog = null
    }

    override fun confirm(verifyCode: String?, dialog: CountdownDialog) {
        MainScope().launch {
            pay.verifySMSCodeLogic(DartsApi.getDartsNullable(ObveToDataSource::class.java), verifyCode ?: "")
        }
    }

    override suspend fun resendCode() = coroutineScope {
        showConsumeSmsVerification(type, pay, context, content)
    }
}
