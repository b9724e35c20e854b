package com.cydemex.mobile.gift.nonbiz.money

import android.app.Activity
import android.content.Context

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ZWLovePay : NoBizLovePay() {
    suspend fun verifySMS(context: Context, callback: (String, CountdownDialog) -> Unit) = coroutineScope {
        val bindPhoneService = DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
        // Both fetches run concurrently. If no BindPhoneDataSource is registered, both results are
        // null and the failure branch below runs.
        val phoneBeanDs = async {
            bindPhoneService?.fetchPhoneNumber()
        }
        val verifyCodeBeanDs = async {
            bindPhoneService?.fetchVerifyCode()
        }
        val phoneNumberBean = phoneBeanDs.await()
        val verifyCodeBean = verifyCodeBeanDs.await()

        // Proceeds only with a non-empty phone number, a positive countdown and an Activity
        // context to host the dialog.
        if (phoneNumberBean?.phoneNumber.isNullOrEmpty()
            || (verifyCodeBean?.countdown ?: 0) <= 0 || context !is Activity
        ) {
            withContext(Dispatchers.Main) {
                val error = "verifySMS 发送验证码失败～ error:[${phoneNumberBean?.status}, ${phoneNumberBean?.msg}], " +
                        "[${verifyCodeBean?.status}, ${verifyCodeBean?.countdown}]"
                Logger.error(TAG, error)
                ToastUtil.showToast("发送验证码失败, ${verifyCodeBean?.msg}")
            }
            // On failure the callback is never invoked.
            return@coroutineScope
        }

        withContext(Dispatchers.Main) {
            val countdown = verifyCodeBean?.countdown ?: 60
            val dialog = pendingDialog
            // An already pending dialog is reused: its countdown restarts instead of a second
            // dialog being shown.
            if (null == dialog) {
                pendingDialog = CountdownDialog(
                    context,
                    "短信验证",
                    "为了保护你的网络安全已向您的手机 ${phoneNumberBean?.phoneNumber} 发起验证码",
                    countdown,
                    listener = SmsVerificationHandler(this@ZWLovePay, callback, context)
                )
                pendingDialog?.show()
            } else {
                pendingDialog?.restartCountdown(countdown)
            }
        }
    }
}
