package com.cydemex.mobile.gift.nonbiz.money

import android.content.Context
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDialogCallback
import com.cydemex.mobile.gift.nonbiz.bindphone.CountdownDialog
import com.cydemex.mobile.gift.nonbiz.bindphone.VerificationTipDialog
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZWLovePay : SmsVerificationDialogs.SmsVerificationHandler, EventCompat {
    private val tag = "UnionLovePay"

    private var pendingDialog: CountdownDialog? = null

    /**
     * Event binding happens at construction; onEventUnBind is its counterpart.
     */
    init {
        onEventBind()
    }

    private fun remoteLoginLogic(context: Context, code: String?, dialog: CountdownDialog) {
        // A null or empty code never reaches the server; the user is asked to enter one.
        if (!code.isNullOrEmpty()) {
            // With no registered data source the whole chain is skipped, so the dialog stays open
            // and no message appears.
            DartsApi.getDartsNullable(BindPhoneDataSource::class.java)
                ?.verifySMSCodeByRemote(code ?: "")
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.onTerminateDetach()
                ?.subscribe({ result ->
                    Logger.info(tag, "remoteLoginLogic subscribe :${result}")
                    if (result != null) {
                        if (result.status == 0) {
                            dialog.dismiss()
                        }
                    }
                    // The tip is shown for every result, including failures and a null result
                    // (status passed as null). Only status 0 also closes the code dialog.
                    VerificationTipDialog.show(context, result?.status)
                }, { error ->
                    Logger.error(tag, "remoteLoginLogic error: ${error}")
                    // A request error always closes the dialog, while a nonzero status leaves it
                    // open for another try.
                    dialog.dismiss()
                    VerificationTipDialog.show(context)
                })
        } else {
            ToastUtil.show("请输入验证码")
        }
    }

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

    private suspend fun verifySMSCodeCoroutine(code: String) {
        if (code.isNotEmpty()) {
            val dataSource = DartsApi.getDartsNullable(ObveToDataSource::class.java)
            return withContext(Dispatchers.IO) {
                // The code is sent as a one-element list holding a map keyed "code". The result is
                // only logged.
                val result = dataSource?.verifySMSCodeByNormal(listOf(mapOf("code" to code)))
                Logger.info(tag, "verifySMSCodeCoroutine subscribe :${result}")
            }

        } else {
            ToastUtil.show("请输入验证码")
        }
    }

    private suspend fun verifySMS(
        context: Context,
        verifySMSCodeLogic: (String?, CountdownDialog) -> Unit
    ): Any? {
        return withContext(Dispatchers.IO) {
            val dialog = CountdownDialog(context, object : BindPhoneDialogCallback {
                override fun cancel() {
                    pendingDialog = null
                }

                override fun confirm(code: String?, dialog: CountdownDialog) {
                    verifySMSCodeLogic.invoke(code, dialog)
                }

                override suspend fun resendCode() {
                    DartsApi.getDartsNullable(BindPhoneDataSource::class.java)?.getPhoneNormalCode()
                }
            })
            // Holds the dialog shown last. Cancel clears it; confirming does not.
            pendingDialog = dialog
            dialog.show()
        }
    }

    fun onEventBind() {
    }

    fun onEventUnBind() {
    }

    override suspend fun showConsumeSMSVerificationDialog(
        context: Context,
        text: String?,
        type: Int
    ) {
        withContext(Dispatchers.IO) {
            val builder = CountdownDialog.Builder(context)
            // A null text is shown as an empty string.
            builder.setText(text ?: "")
            val dialog = CountdownDialog(builder, object : BindPhoneDialogCallback {
                override fun cancel() {
                    pendingDialog = null
                }

                override fun confirm(code: String?, dialog: CountdownDialog) {
                    Logger.info(
                        tag,
                        "showRemoteLoginSMSVerificationDialog confirm：$code"
                    )
                    // confirm is not a suspend function, so the check is launched in a new
                    // main-thread scope.
                    MainScope().launch {
                        verifySMSCodeCoroutine(code ?: "")
                    }
                }

                override suspend fun resendCode() {
                    // Resending opens a new dialog with the same text and type, and that dialog
                    // then replaces pendingDialog.
                    showConsumeSMSVerificationDialog(context, text, type)
                }
            }, type)
            pendingDialog = dialog
            dialog.show()
        }
    }

    override fun showRemoteLoginSMSVerificationDialog(
        context: Context,
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            verifySMS(context) { code, dialog ->
                remoteLoginLogic(context, code, dialog)
            }
        }
    }

    override suspend fun showSMSVerificationDialog(
        context: Context,
        coroutineScope: CoroutineScope,
        scene: String?,
        weight: String?,
        spaceId: String?
    ) {
        // The caller's scope is used only in the log below.
        verifySMS(context) { code, dialog ->
            Logger.info(
                tag,
                "showSMSVerificationDialog verifySMSCodeLogic :${coroutineScope.isActive}"
            )
            verifySMSCodeLogic(context, code, dialog)
        }
    }
}
