/*
 * Requests an SMS code for the given type, then on the main thread either builds and shows a
 * 60-second countdown dialog kept in pay.pendingDialog or restarts the stored one's countdown. The
 * dialog appears or restarts whatever the request returned; only afterwards is a failed result
 * logged and toasted.
 */
package com.cydemex.mobile.gift.nonbiz.money

import android.content.Context
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog
import com.cydemex.mobile.gift.nonbiz.comsumelimit.CommonResBean
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.showConsumeSmsVerification(type: Int, pay: ZWLovePay, context: Context, content: String) {
    //发送验证码
    val api = DartsApi.getDartsNullable(ObveToDataSource::class.java)
    // With no registered data source, api is null, bean stays null and the code becomes -1, so the
    // failure branch runs.
    val codeCoroutine = async { api?.fetchVerifyCode(type.toString()) }
    val bean = codeCoroutine.await()

    withContext(Dispatchers.Main) {
        val pendingDialog = pay.pendingDialog
        // A null pendingDialog means no dialog is open, either on first send or after the callback
        // cleared it.
        if (pendingDialog == null) {
            pay.pendingDialog = CountdownDialog(
                    context,
                    "安全验证",
                    content,
                    initialCountdown = 60,
                    listener = ConsumeSmsDialogListener(
                            pay,
                            context,
                            content,
                            type
                    )
            )

            pay.pendingDialog?.show()
        } else {
            // On resend the existing dialog is reused, so only one dialog per pay object is shown.
            pay.pendingDialog?.restartCountdown(60)
        }
    }


    // Only code 0 counts as success; a null bean or any other code shows the server message.
    when (bean?.code ?: -1) {
        0 -> Unit //发送验证码成功
        else -> {
            //发送验证码失败
            withContext(Dispatchers.Main) {
                Logger.info(pay.tag, "verifySMS 发送验证码失败～ error:[${bean?.code}, ${bean?.msg}]")
                ToastUtil.show("发送验证码失败, ${bean?.msg}")
            }
        }
    }
}
