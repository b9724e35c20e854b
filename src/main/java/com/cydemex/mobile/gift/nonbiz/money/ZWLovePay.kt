/*
 * Runs an SMS verification flow. verifySMS fetches the phone number and a verify-code countdown in
 * parallel, then on the main thread either shows a single CountdownDialog or restarts the
 * countdown on the one already shown. The two show* entry points differ only in the callback they
 * give that dialog: the remote-login path passes a RemoteLoginSmsVerificationHandler, and the
 * general path checks the code with verifySMSCodeLogic. Both code checks use RxJava, which does
 * the request on the io scheduler and handles the result on the Android main thread. The dialog is
 * dismissed on status 0 or on error, and a tip dialog follows.
 */
package com.cydemex.mobile.gift.nonbiz.money

import android.app.Activity
import android.content.Context

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog
import com.cydemex.mobile.gift.nonbiz.bindphone.VerificationTipDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import smsverify.SmsVerificationDialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZWLovePay : SmsVerificationDialogs, EventCompat {
    val tag = "UnionLovePay"

    /**
     * Holds the one dialog this instance shows, and is only touched inside the Main dispatcher.
     * Nothing here sets it back to null, so after the first success every later verifySMS call
     * restarts this dialog's countdown instead of building a new one.
     */
    var pendingDialog: CountdownDialog? = null

    init {
        onEventBind()
    }

    suspend fun verifySMS(context: Context, callback: (String?, CountdownDialog) -> Unit) = coroutineScope {
        val bindPhoneService = DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
        // Both fetches run concurrently as children of coroutineScope. If no BindPhoneDataSource
        // is registered, both results are null and the failure branch below is taken.
        val phoneBeanDs = async {
            bindPhoneService?.fetchPhoneNumber()
        }
        val verifyCodeBeanDs = async {
            bindPhoneService?.fetchVerifyCode()
        }
        val phoneNumberBean = phoneBeanDs.await()
        val verifyCodeBean = verifyCodeBeanDs.await()

        // Fails when the phone number is null or empty, when the countdown is missing or not
        // positive (for example 0), or when the context is not an Activity. Failure only logs and
        // toasts, and no dialog is shown.
        if (phoneNumberBean?.phoneNumber.isNullOrEmpty()
            || (verifyCodeBean?.countdown ?: 0) <= 0 || context !is Activity
        ) {
            withContext(Dispatchers.Main) {
                val error = "verifySMS 发送验证码失败～ error:[${phoneNumberBean?.status}, ${phoneNumberBean?.msg}], " +
                        "[${verifyCodeBean?.status}, ${verifyCodeBean?.countdown}]"
                Logger.error(tag, error)
                ToastUtil.showToast("发送验证码失败, ${verifyCodeBean?.msg}")
            }
            return@coroutineScope
        }

        withContext(Dispatchers.Main) {
            val countdown = verifyCodeBean?.countdown ?: 60
            val dialog = pendingDialog
            // On the first call the dialog is built with a listener that wraps the caller's
            // callback together with this instance and the context.
            if (null == dialog) {
                pendingDialog = CountdownDialog(
                    context,
                    "短信验证",
                    "为了保护你的网络安全已向您的手机 ${phoneNumberBean?.phoneNumber} 发起验证码",
                    countdown,
                    listener = VerifySmsDialogCallback(this@ZWLovePay, callback, context)
                )
                pendingDialog?.show()
            } else {
                pendingDialog?.restartCountdown(countdown)
            }
        }
    }

    suspend fun callVerifySMS(context: Context, callback: (String?, CountdownDialog) -> Unit) = verifySMS(context, callback)

    fun callRemoteLoginLogic(context: Context, code: String?, dialog: CountdownDialog) = remoteLoginLogic(context, code, dialog)

    private fun remoteLoginLogic(context: Context, code: String?, dialog: CountdownDialog) {
        // An empty or null code only shows a toast and makes no request.
        if (!code.isNullOrEmpty()) {
            DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
                ?.verifySMSCodeByRemote(code ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.onTerminateDetach()
                ?.subscribe({ result ->
                    Logger.info(tag, "remoteLoginLogic subscribe :${result}")
                    if (result != null) {
                        // Only status 0 dismisses the dialog, so the user can retry on other
                        // statuses. The tip dialog is still shown with that status, or with null
                        // if the result itself is null.
                        if (result.status == 0) {
                            dialog.dismiss()
                        }
                    }
                    VerificationTipDialog.show(context, result?.status)
                }, { error ->
                    Logger.error(tag, "remoteLoginLogic error: ${error}")
                    // Any error dismisses the dialog, unlike a non-zero status, so the user must
                    // start verification again.
                    dialog.dismiss()
                    VerificationTipDialog.show(context)
                })
        } else {
            ToastUtil.show("请输入验证码")
        }
    }

    /**
     * Same flow as remoteLoginLogic, except that it calls verifySMSCodeByNormal. It is reached
     * only through the showSMSVerificationDialog callback.
     */
    private fun verifySMSCodeLogic(context: Context, code: String?, dialog: CountdownDialog) {
        if (!code.isNullOrEmpty()) {
            DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
                ?.verifySMSCodeByNormal(code ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.onTerminateDetach()
                ?.subscribe({ result ->
                    Logger.info(tag, "verifySMSCodeLogic subscribe :${result}")
                    if (result != null) {
                        if (result.status == 0) {
                            dialog.dismiss()
                        }
                    }
                    VerificationTipDialog.show(context, result?.status)
                }, { error ->
                    Logger.error(tag, "verifySMSCodeLogic error: ${error}")
                    dialog.dismiss()
                    VerificationTipDialog.show(context)
                })
        } else {
            ToastUtil.show("请输入验证码")
        }
    }

    override fun onEventBind() {
    }

    override fun onEventUnBind() {
    }

    override suspend fun showConsumeSMSVerificationDialog(
        context: Context,
        text: String,
        type: Int
    ) {
        // The call runs on the IO dispatcher, and this method suspends until it returns.
        withContext(Dispatchers.IO) {
            showConsumeSmsVerification(type, this@ZWLovePay, context, text)
        }
    }

    override fun showRemoteLoginSMSVerificationDialog(
        context: Context,
        coroutineScope: CoroutineScope
    ) {
        // Launching in the caller's scope lets this non-suspending method return at once. If that
        // scope is cancelled, the fetch and the dialog setup are cancelled with it.
        coroutineScope.launch {
            verifySMS(context, RemoteLoginSmsVerificationHandler(this@ZWLovePay, context))
        }
    }

    override suspend fun showSMSVerificationDialog(
        context: Context,
        coroutineScope: CoroutineScope,
        scene: String?,
        weight: String?,
        spaceId: String?
    ) {
        // Suspends until the dialog is shown or the failure toast appears. The lambda runs later,
        // when a code is submitted, and logs whether the caller's scope is still active at that
        // time.
        verifySMS(context) { code, dialog ->
            Logger.info(
                tag,
                "showSMSVerificationDialog verifySMSCodeLogic :${coroutineScope.isActive}"
            )
            verifySMSCodeLogic(context, code, dialog)
        }
    }
}
