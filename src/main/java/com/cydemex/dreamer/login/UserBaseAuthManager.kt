/*
 * Fetches and caches the logged-in user's base auth status, and answers permission checks from
 * that cache. Construction binds events and then starts a request loop. The loop subscribes to
 * auth events on the EventBus, sends the request each time it subscribes, and retries on timeout
 * or on an AUTH_NONE reply. The cache is latestAuthInfo: the request loop clears it and
 * onGetUserBaseAuth replaces it. hasAuth and its two wrappers read it and, when asked to, show a
 * bind-phone dialog or a toast.
 */
package com.cydemex.dreamer.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.EventBus
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.plugin.homepage.ui.utils.dialog.TipDialog
import com.yy.mobile.plugin.homepage.ui.utils.dialog.TipDialogListener
import com.yy.mobile.sdkwrapper.flowmanagement.base.util.ActivityUtil
import com.yy.mobile.sdkwrapper.login.LoginApi
import com.yy.mobile.sdkwrapper.login.event.LoginGetUserBaseAuthInfoEventArgs
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore
import com.yy.mobile.ui.utils.ToastUtils
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger
import services.ServiceLocator
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserBaseAuthManager : EmptyEventCompat() {
    /**
     * Holds the one request subscription in flight; each new start disposes the old one first.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Last auth event received; null means no answer yet, and hasAuth then returns the caller's
     * default.
     */
    private var latestAuthInfo: LoginGetUserBaseAuthInfoEventArgs? = null
    private var eventBinder: EventBinder? = null
    /**
     * Tri-state: only an explicit true lets AUTH_UNBIND_PHONE count as authorized; null and false
     * both refuse.
     */
    private var hasBindPhone: Boolean? = null

    init {
        // Events are bound before the first request starts, so the binder is attached by the time
        // the request goes out.
        onEventBind()
        startRequestUserBaseAuth()
    }

    private fun requestUserBaseAuth() {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("requestUserBaseAuth"))
        if (!LoginManager.isLogin()) {
            return
        }
        // If getInstance returns null, no request is sent.
        LoginApi.getInstance()?.sendGetUserBaseAuthReq()
    }

    private fun showBindPhoneTipDialog(context: Context?) {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("showBindPhoneTipDialog", context))
        // A context that is an Activity reported alive by ActivityUtil gets its own
        // DialogLinkManager. Any other context, null included, falls back to the shared manager
        // from ServiceLocator, and without that manager the dialog is skipped.
        val dialogManager = if (context is Activity && ActivityUtil.isAlive(context)) {
            DialogLinkManager(context)
        } else {
            ServiceLocator.getService(IDialogLinkManagerCore::class.java)?.dialogLinkManager
                ?: return
        }
        // The dialog is shown only when the chosen manager reports a valid activity; otherwise the
        // call does nothing.
        if (dialogManager.checkActivityValid()) {
            Logger.info("UserBaseAuthManager", "showBindPhoneTipDialog")
            val tipDialog = TipDialog(
                "为保证您的帐号安全，建议您绑定手机，完成绑定后可继续操作哦",
                "立即绑定",
                "暂不绑定",
                false,
                object : TipDialogListener {
                    // Both buttons only log; neither starts any further flow from here.
                    override fun onCancel() {
                        LogInjectManager.info(
                            "Inject_UserBaseAuthManager\$showBindPhoneTipDialog\$1\$1",
                            arrayOf<Any?>("onCancel")
                        )
                    }

                    override fun onOk() {
                        LogInjectManager.info(
                            "Inject_UserBaseAuthManager\$showBindPhoneTipDialog\$1\$1",
                            arrayOf<Any?>("onOk")
                        )
                    }

                })
            dialogManager.showDialog(tipDialog)
        }
    }

    private fun startRequestUserBaseAuth() {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("startRequestUserBaseAuth"))
        if (!LoginManager.isLogin()) {
            return
        }
        // Disposing the old subscription and clearing the cache makes each start a fresh lookup;
        // hasAuth returns its default until onGetUserBaseAuth stores a new event.
        DisposableUtil.dispose(requestDisposable)
        latestAuthInfo = null
        requestDisposable = EventBus.getDefault().observe(LoginGetUserBaseAuthInfoEventArgs::class.java)
            .takeUntil {
                LogInjectManager.info(
                    "Inject_UserBaseAuthManager",
                    arrayOf<Any?>("startRequestUserBaseAuth\$lambda-0", it)
                )
                if (it.code == LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_NONE) {
                    throw Exception("server rsp error")
                }
                return@takeUntil true
            }
            .doOnSubscribe {
                LogInjectManager.info(
                    "Inject_UserBaseAuthManager",
                    arrayOf<Any?>("startRequestUserBaseAuth\$lambda-1", this, it)
                )
                Logger.info("UserBaseAuthManager", "requestUserBaseAuth")
                requestUserBaseAuth()
            }
            .timeout(10, TimeUnit.SECONDS)
            .retry(3)
            .subscribe({ authInfo ->
                LogInjectManager.info(
                    "Inject_UserBaseAuthManager",
                    arrayOf<Any?>("startRequestUserBaseAuth\$lambda-2", authInfo)
                )
            }, DisposableUtil.errorConsumer("UserBaseAuthManager startRequestUserBaseAuth"))
    }

    /**
     * Logged out gives false, and a missing event or AUTH_NONE gives defaultResult. AUTH_OK gives
     * true, AUTH_UNBIND_PHONE gives true only when hasBindPhone is true, and every other case
     * gives false. With showNoAuthTip set, an unbound phone shows the bind dialog, and unmatched
     * codes toast the server message when it is non-empty.
     */
    fun hasAuth(showNoAuthTip: Boolean, context: Context?, defaultResult: Boolean): Boolean {
        LogInjectManager.info(
            "Inject_UserBaseAuthManager",
            arrayOf<Any?>("hasAuth", showNoAuthTip, context, defaultResult)
        )
        if (!LoginManager.isLogin()) {
            Logger.info("UserBaseAuthManager", "hasAudioAuth user not login")
            return false
        }

        val authInfo = latestAuthInfo ?: return defaultResult

        Logger.info(
            "UserBaseAuthManager",
            "hasAudioAuth->${authInfo.code}, showNoAuthTip:${showNoAuthTip}, hasBindPhone:${hasBindPhone}, defaultResult:$defaultResult"
        )

        when (authInfo.code) {
            LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_UNBIND_PHONE -> {
                if (hasBindPhone == true) {
                    return true
                }
                if (showNoAuthTip) {
                    showBindPhoneTipDialog(context)
                }
            }
            LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_OK -> {
                return true
            }
            LoginGetUserBaseAuthInfoEventArgs.AuthCode.AUTH_NONE -> {
                return defaultResult
            }
            else -> {
                if (!TextUtils.isEmpty(authInfo.message) && showNoAuthTip) {
                    ToastUtils.showToast(authInfo.message)
                }
            }
        }
        // Reached by AUTH_UNBIND_PHONE without a bound phone, and by every code not matched above.
        return false
    }

    /**
     * Defaults to true, so audio is allowed while no event is cached, e.g. right after
     * startRequestUserBaseAuth clears it.
     */
    fun hasAudioAuth(showNoAuthTip: Boolean, context: Context?): Boolean {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("hasAudioAuth", showNoAuthTip, context))
        return hasAuth(showNoAuthTip, context, true)
    }

    /**
     * Defaults to false, so modifying info is refused until an event arrives, and also when the
     * server answers AUTH_NONE.
     */
    fun hasModifyInfoAuth(showNoAuthTip: Boolean, context: Context?): Boolean {
        LogInjectManager.info(
            "Inject_UserBaseAuthManager",
            arrayOf<Any?>("hasModifyInfoAuth", showNoAuthTip, context)
        )
        return hasAuth(showNoAuthTip, context, false)
    }

    /**
     * Stores any event, AUTH_NONE included; the next hasAuth call reads it.
     */
    fun onGetUserBaseAuth(event: LoginGetUserBaseAuthInfoEventArgs) {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("onGetUserBaseAuth", event))
        Logger.info("UserBaseAuthManager", "receive user base auth change->${event.code}")
        latestAuthInfo = event
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("onEventBind"))
        super.onEventBind()
        // The binder is created once and kept, so repeated bind calls reuse the same
        // LoginUserAuthInfoProxy.
        if (eventBinder == null) {
            eventBinder = LoginUserAuthInfoProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_UserBaseAuthManager", arrayOf<Any?>("onEventUnBind"))
        super.onEventUnBind()
        // Unbinding keeps the binder instance, so a later onEventBind binds the same object again.
        eventBinder?.unBindEvent()
    }
}
