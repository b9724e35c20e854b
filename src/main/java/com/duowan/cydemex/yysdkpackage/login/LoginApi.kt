/*
 * Drives sign-in, registration and SMS requests through AuthSDK and the protocol login module.
 * Each request gets a fresh AuthSDK context, is marshalled into a LoginWithAuthReq and is sent
 * through mLogin. Replies arrive on loginHandler, a main-looper YYHandler whose message-annotated
 * methods turn server results into AuthEvents and dispatch them. Outcomes reach callers through
 * NotificationCenter observers looked up by LoginApiCallback interface, through RxBus events and
 * through loginSuccessRelay. init must run first, because it sets up the protocol manager and
 * attaches loginHandler to mLogin's watch list.
 */
package com.duowan.cydemex.yysdkpackage.login

import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.Base64Utils
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.util.MD5Utils
import com.duowan.cydemex.util.StringUtils
import com.duowan.cydemex.yysdkpackage.AppCommonInfo
import com.duowan.yylove.yysdkpackage.account.AccountInfo
import com.duowan.yylove.yysdkpackage.account.AccountManager
import com.duowan.cydemex.yysdkpackage.eventargs.Login_Failed_NeedBindPhone_Event
import com.duowan.cydemex.yysdkpackage.login.ui.NextVerifyCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.hiidostatis.inner.util.cipher.Base64Util
import com.yy.mobile.RxBus
import com.yy.mobile.YYHandler
import com.yy.mobile.YYHandlerMgr
import com.yy.udbauth.AuthEvent
import com.yy.udbauth.AuthRequest
import com.yy.udbauth.AuthSDK
import com.bratevik.login.LoginData
import com.bratevik.outlet.ILogin
import com.bratevik.outlet.IProtoMgr
import com.bratevik.outlet.LoginEvent
import com.bratevik.outlet.LoginRequest

object LoginApi {
    private val TAG = "LoginApi"

    /**
     * Holds the context of the most recent request. onLoginEvent drops any login event whose
     * context differs. Register, check-register and SMS calls also overwrite it, so a login reply
     * that arrives after one of them is ignored.
     */
    private var mLoginRequestContext: String? = null

    /**
     * Set true by a successful user login and also by an anonymous login. Cleared by logout, by
     * kick-off and by a server result code of 4.
     */
    var isLoggedIn: Boolean = false
        private set

    /**
     * Only a successful user login sets this to true, so an anonymous session has isLoggedIn true
     * while this stays false.
     */
    var isUserLogin: Boolean = false
        private set

    /**
     * 自己的uid
     */
    val uid: Long
        get() = accountInfo.uid

    /**
     * 账号信息
     */
    var accountInfo = AccountInfo()
        /**
         * Only this object replaces it. loginWithExistUser swaps in the stored instance, while
         * login, thirdPartyLogin, logout and kick-off reset it in place.
         */
        private set

    /** for loginSDK  */
    internal var handlerMgr: YYHandlerMgr? = null

    /**
     * As a BehaviorRelay, it replays the last result to each new subscriber. It emits true on
     * success and false on an error action or a timeout, and it holds no value until the first
     * result.
     */
    val loginSuccessRelay: Relay<Boolean> = BehaviorRelay.create()

    /**
     * Registers observers, initialises AuthSDK and the protocol manager, attaches loginHandler,
     * and then announces readiness on RxBus.
     */
    fun init() {
        MLog.info(TAG, "LoginApi init")
        NotificationCenter.INSTANCE.addObserver(this)

        var bInit = false

        try {
            // If AuthSDK.init throws, the exception is swallowed, bInit stays false and the rest
            // of init runs anyway.
            bInit = AuthSDK.init(GlobalAppManager.application.applicationContext, AppCommonInfo.udbAppid, AppCommonInfo.udbAppkey, "0x2300020001", true, (0).toString())
        } catch (e: Exception) {
        }

        // The protocol manager is set up before mLogin is read, because mLogin is fetched from
        // IProtoMgr on every access.
        IProtoMgr.instance().init(GlobalAppManager.application.applicationContext, AppCommonInfo.appInfo)

        MLog.info(TAG, "AuthSDK init result " + bInit)
        handlerMgr = YYHandlerMgr()
        val mLogin = mLogin
        mLogin?.watch(handlerMgr)
        handlerMgr?.add(loginHandler)
        // The readiness event is posted even when the AuthSDK init result was false.
        RxBus.getDefault().post(AuthSdkInitSuccessEvent())
    }

    /**
     * Created on the main looper, so every handler method here runs on the main thread. As a
     * NextVerifyCallback, onSuccess sends credentials from the verification UI straight to
     * onLoginSuccess, which skips the context check and the metrics.
     */
    private val loginHandler = object : YYHandler(Looper.getMainLooper()), NextVerifyCallback {

        init {
            // The handler registers itself with NotificationCenter as well as LoginApi, which
            // registered itself at init.
            NotificationCenter.INSTANCE.addObserver(this)
        }

        // A cancel or an error reported by the next-verify UI is ignored.
        override fun onCancel() {
        }

        override fun onError(errorCode: Int) {
        }


        override fun onSuccess(uid: String?, credit: String?) {
            val event = AuthEvent.LoginEvent()
            event.uid = uid
            event.credit = credit
            onLoginSuccess(event)
        }

        // Dispatches on the server result code. Codes other than 200 and 4 are only logged, and
        // 200 is only logged. For 4, the login flags are cleared first, then strAuthData is
        // decoded and routed by event type. AuthEvent types not listed below are ignored.
        @YYHandler.MessageHandler(message = 110004)
        fun onLoginNGRes(res: LoginEvent.LoginResNGEvent) {
            MLog.info(TAG, "LoginResEvent result code:" + res.uSrvResCode)
            if (res.uSrvResCode != 200 && res.uSrvResCode != 4) {
                MLog.error(TAG, "LoginAp error " + res.uSrvResCode)
            } else if (res.uSrvResCode == 200) {
                MLog.info(TAG, "LoginAp success")
            } else {
                isLoggedIn = false
                isUserLogin = false
                val event = AuthSDK.toAuthEvent(res.strAuthData)
                MLog.info(TAG, "strAuthData " + event.javaClass.simpleName)
                if (event is AuthEvent.LoginEvent) {
                    onLoginEvent(event)
                } else if (event is AuthEvent.TimeoutEvent) {
                    onTimeout(event)
                } else if (event is AuthEvent.AnonymousEvent) {
                    onAnonymous(event)
                } else if (event is AuthEvent.CheckRegisterEvent) {
                    onCheckRegisterEvent(event)
                } else if (event is AuthEvent.RegisterEvent) {
                    onRegisterEvent(event)
                } else if (event is AuthEvent.SendSmsEvent) {
                    onSmsCodeEvent(event)
                }
            }
        }

        fun onLoginEvent(et: AuthEvent.LoginEvent) {

            // The event counts only when a request is pending and the event's context equals it,
            // so replies to older requests are dropped before any metrics or callbacks.
            if (mLoginRequestContext != null && mLoginRequestContext == et.context) {
                stopLoginMetrics(et)
                MLog.info(TAG, "onLoginEvent uiAction: %d", et.uiAction)

                val list = et.nextVerifies

                // The next-verify entries are only logged here and have no effect on the outcome.
                if (list.isNotEmpty()) {
                    for (item in et.nextVerifies) {
                        MLog.info(
                            TAG,
                            "onLoginEvent strategy : %d , selectTitle : %s, promptTitle : %s , promptContent : %s, data : %s , dataType : %d",
                            item.strategy, item.selectTitle, item.promptTitle, item.promptContent, item.data, item.dataType
                        )
                    }
                }
                // An uiAction outside 0 to 3 is ignored.
                when (et.uiAction) {
                    // success
                    0 -> onLoginSuccess(et)
                    // error
                    1 -> {
                        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginFail::class.java).onLoginFail(et.errCode, et.description)
                        loginSuccessRelay.accept(false)
                    }
                    // next verify
                    2 -> if (et.nextVerifies.isNotEmpty() && et.nextVerifies.get(0).dataType == 4 && et.nextVerifies.get(0).strategy == 16 && !TextUtils.isEmpty(et.nextVerifies.get(0).data)) {
                        val bindMobileUrl = String(Base64Util.decode(et.nextVerifies.get(0).data))
                        if (MLog.isDebuggable()) {
                            MLog.info(TAG, " bindPhoneUrl :%s", bindMobileUrl)
                        }
                        if (!TextUtils.isEmpty(bindMobileUrl)) {
                            MLog.info(TAG, " post Login_Failed_NeedBindPhone_Event！")
                            RxBus.getDefault().post(Login_Failed_NeedBindPhone_Event(bindMobileUrl))
                        } else {
                            nextAction(et)
                        }
                    } else {
                        nextAction(et)
                    }
                    // credit invalid
                    3 -> onCreditInvalid(et)
                    else -> {
                    }
                }
            }
        }

        // Clears the saved credit and re-saves the account, so the next loginWithExistUser takes
        // the password path instead of the credit path. The login flags and the relay are left
        // unchanged.
        fun onCreditInvalid(et: AuthEvent.LoginEvent) {
            MLog.info(TAG, "onCreditInvalid $et")
            accountInfo.credit = ""
            AccountManager.getInstance().delete(accountInfo)
            AccountManager.getInstance().save(accountInfo)
            NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginFail::class.java).onLoginFail(et.errCode, et.description)
        }

        // Requires et.uid to be a decimal number, because parseLong throws otherwise. It is
        // reached both from the context-checked event path and directly from the verification UI.
        fun onLoginSuccess(et: AuthEvent.LoginEvent) {
            MLog.info(TAG, "Login success isNewUser:" + et.isNewUser)
            val uid = java.lang.Long.parseLong(et.uid)

            // The linkd token is passed as null when AuthSDK has none.
            LoginData.getInstance().set(uid, AuthSDK.getToken("linkd")?.toByteArray(), AuthSDK.getYYCookies())
            accountInfo.credit = et.credit
            accountInfo.uid = et.uid.toLong()
            accountInfo.url = ""
            // The account name is replaced only when a third-party nickname is present. Otherwise
            // it keeps the value set by the request, such as the username given to login.
            if (et.thirdPartyInfo != null && !StringUtils.isNullOrEmpty(et.thirdPartyInfo.nickname)) {
                accountInfo.account = et.thirdPartyInfo.nickname
            }
            // The account is removed and then saved again, so the store holds the new credit and
            // uid.
            AccountManager.getInstance().delete(accountInfo)
            AccountManager.getInstance().save(accountInfo)
            // Both flags are set before notifying, so relay subscribers and observers already see
            // the session as logged in.
            isLoggedIn = true
            isUserLogin = true
            loginSuccessRelay.accept(true)
            NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginSuccess::class.java).onLoginSuccess(uid)
            // As the room plugin's host, the app tells the plugin of the sign-in on its bus.
            com.yy.mobile.EventBus.getDefault().post(loginevent.LoginEvent(uid))
        }

        // Reports the timeout description to observers and emits false, but leaves the login flags
        // as they were.
        private fun onTimeout(evt: AuthEvent.TimeoutEvent) {
            MLog.info(TAG, "login time out")
            NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginTimeout::class.java).onTimeout(evt.description)
            loginSuccessRelay.accept(false)
        }

        // An anonymous session sets only isLoggedIn. It does not emit on the relay or notify any
        // observers.
        private fun onAnonymous(base: AuthEvent.AnonymousEvent) {
            MLog.info(TAG, "onAnonymous " + base.uid + ", " + base.errCode + ", " + base.description)
            isLoggedIn = true
        }

        // Posts the event and notifies observers while accountInfo.uid still holds the user's uid.
        // Only after that are the account and the flags reset, so moving the reset earlier would
        // report uid 0 or a stale uid.
        @YYHandler.MessageHandler(message = 10019)
        fun onLoginKickedOff(evt: LoginEvent.ETLoginKickoff) {
            // Kotlin's String(ByteArray) decodes the reason bytes as UTF-8.
            val reson = String(evt.strReason)
            MLog.warn(TAG, "onLoginKickedOff uReason: " + evt.uReason + " " + reson)
            RxBus.getDefault().post(OnLoginKickedOffEvent(accountInfo.uid, evt.uReason, reson))
            NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginKickedOff::class.java).onLoginKickedOff(accountInfo.uid, evt.uReason, reson)
            accountInfo.reset()
            isLoggedIn = false
            isUserLogin = false
        }

        // Parses the key/value user info into MyInfo and forwards it to the OnMyInfo observer.
        @YYHandler.MessageHandler(message = 10011)
        fun onMyInfo(myInfo: LoginEvent.ETMyInfo) {
            val info = MyInfo.ofUInfoKeyVal(myInfo.uinfo)
            MLog.info(TAG, "onMyInfo " + info.uid)
            NotificationCenter.INSTANCE.getObserver(LoginApiCallback.OnMyInfo::class.java).onMyInfo(info)
        }
    }

    /**
     * Only logs, so the observers and the handler registered by init stay in place.
     */
    fun deInit() {
        MLog.info(TAG, "deInit")
    }

    /**
     * Falls back to an empty string when AuthSDK throws.
     */
    val webToken: String
        get() {
            var webToken: String
            try {
                webToken = AuthSDK.getWebToken()
            } catch (e: Exception) {
                webToken = ""
            }
            return webToken
        }

    /**
     * Pass needSha1Password = false when password is already a SHA-1 hash, as loginWithExistUser
     * does with the stored hash, so it is not hashed twice. The account is reset before the
     * username and hash are stored on it.
     */
    fun login(username: String?, password: String?, needSha1Password: Boolean = true) {
        mLoginRequestContext = AuthSDK.generateContext()
        accountInfo.reset()
        var pwdsha = password
        if (needSha1Password) {
            pwdsha = AuthSDK.getPasswdSha1(password)
        }

        accountInfo.account = username
        accountInfo.passSha1 = pwdsha
        val authReq = AuthRequest.LoginReq(username, pwdsha, 0, null, mLoginRequestContext)



        authReq.bindMobile = true

        sendLoginRequest(authReq)
    }

    /**
     * The MD5 and Base64 value is used only for the log line. With no stored account, it only logs
     * an error and sends nothing. With an empty credit, it logs in with the stored hash. Otherwise
     * it logs in with the credit.
     */
    fun loginWithExistUser(account: String) {
        val md5String = MD5Utils.getMD5String(account)
        val encodeToString = Base64Utils.encodeToString(md5String.toByteArray(), Base64.NO_WRAP)
        MLog.info(TAG, "loginWithExistUser $encodeToString")
        val accountInfo = AccountManager.getInstance().getAccountInfoByAccount(account)
        // The local accountInfo shadows the property. The stored instance becomes the current
        // account before login resets it, and the stored hash has already been read as an argument
        // at that point, so it survives the reset.
        if (accountInfo != null) {
            this.accountInfo = accountInfo
        }

        if (accountInfo == null) {
            MLog.error(TAG, "loginWithExistUser cannot find exsit user account")
        } else if (FP.empty(accountInfo.credit)) {
            MLog.debug("test_login_bug", "real login")
            login(account, accountInfo.passSha1, false)
        } else {
            MLog.debug("test_login_bug", "real loginWithCredit")
            loginWithCredit(accountInfo.uid.toString(), accountInfo.credit)
        }
    }

    /**
     * Unlike login, it does not reset accountInfo. It sends through mLogin directly and only logs
     * the returned code, which is null when mLogin is absent.
     */
    private fun loginWithCredit(uid: String, credit: String) {
        MLog.info(TAG, "loginWithCredit uid $uid")
        mLoginRequestContext = AuthSDK.generateContext()
        val authReq = AuthRequest.CreditLoginReq(uid, credit, 0, null, mLoginRequestContext)
        val req = LoginRequest.LoginWithAuthReq()
        req.mAuthData = authReq.marshall()
        val code = mLogin?.sendRequest(req)
        MLog.info(TAG, "loginWithCredit code $code")
    }

    /**
     * Resets the account and keeps only the source on it. Other account fields are filled later by
     * onLoginSuccess.
     */
    fun thirdPartyLogin(
            source: String, third_sub_sys: String,
            request_type: String, tokenid: String, partnerUid: String,
            thirdAppkey: String) {

        mLoginRequestContext = AuthSDK.generateContext()
        accountInfo.reset()
        accountInfo.source = source
        val authReq = AuthRequest.ThirdPartyLoginReq(
                source, third_sub_sys,
                request_type, tokenid,
                mLoginRequestContext
        )
        authReq.partnerUid = partnerUid
        authReq.thirdAppkey = thirdAppkey
        authReq.bindMobile = true
        sendLoginRequest(authReq)
    }

    /**
     * Clears the flags and sends the logout request. Observers receive the uid before accountInfo
     * is reset.
     */
    fun logout() {
        MLog.info(TAG, "logout")
        isLoggedIn = false
        isUserLogin = false
        mLogin?.sendRequest(LoginRequest.LoginReqLogout())
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.Logout::class.java).onLogout(accountInfo.uid)
        accountInfo.reset()
    }

    /**
     * If mLogin is null, nothing is sent and no callback or relay value follows.
     */
    private fun sendLoginRequest(authReq: AuthRequest.AuthBaseReq) {
        val req = LoginRequest.LoginWithAuthReq()
        req.mAuthData = authReq.marshall()
        mLogin?.sendRequest(req)
    }

    /**
     * 手机号注册
     */
    fun registerByPhone(mobile: String, smsCode: String, password: String): Boolean {
        // Returns false when mLogin is absent or when an exception is thrown. Returning true means
        // only that sendRequest returned 0; the actual result arrives later through
        // onRegisterEvent.
        val mLogin = mLogin ?: return false
        try {
            val passwdSha1 = AuthSDK.getPasswdSha1(password)
            mLoginRequestContext = AuthSDK.generateContext()
            val authReq = AuthRequest.RegisterReq(
                    mobile, smsCode, passwdSha1,
                    mLoginRequestContext
            )
            val req = LoginRequest.LoginWithAuthReq()
            req.mAuthData = authReq.marshall()
            val code = mLogin.sendRequest(req)
            if (code == 0) {
                MLog.info(TAG, "registerByPhone success.")
                return true
            } else {
                MLog.warn(TAG, "registerByPhone failed,errCode=", req)
            }
        } catch (e: Exception) {
            return false
        }

        return false

    }

    /**
     * Same send-and-return rule as registerByPhone. The answer arrives through
     * onCheckRegisterEvent.
     */
    fun checkMobileRegister(mobile: String): Boolean {
        val mLogin = mLogin ?: return false
        try {
            mLoginRequestContext = AuthSDK.generateContext()
            val authReq = AuthRequest.CheckRegisterReq(mobile, mLoginRequestContext)
            val req = LoginRequest.LoginWithAuthReq()
            req.mAuthData = authReq.marshall()
            if (mLogin.sendRequest(req) == 0) {
                MLog.info(TAG, "registerByPhone success.")
                return true
            } else {
                MLog.warn(TAG, "registerByPhone failed,errCode=%d", req)
            }
        } catch (e: Exception) {
            return false
        }

        return false
    }

    /**
     * Returns true only when sendRequest returns 0. The SMS result arrives through onSmsCodeEvent.
     * Exceptions are swallowed and give false.
     */
    fun reqServerSendSmsDown(mobile: String): Boolean {
        val mLogin = mLogin ?: return false
        try {
            mLoginRequestContext = AuthSDK.generateContext()
            val authReq = AuthRequest.SendSmsReq(
                    mobile, 1, 0, null, mLoginRequestContext
            )

            val req = LoginRequest.LoginWithAuthReq()
            req.mAuthData = authReq.marshall()
            return if (mLogin.sendRequest(req) == 0) true else false
        } catch (e: Exception) {
        }

        return false
    }

    private fun onCheckRegisterEvent(base: AuthEvent.CheckRegisterEvent) {
        // An uiAction of 0 is reported as registered, and any other value as not registered.
        val isRegister = base.uiAction == 0
        MLog.info(TAG, "CheckRegisterEvent action:%d err:%d desc:%s", base.uiAction, base.errCode, base.description)
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.CheckRegisterCallback::class.java).onCheckRegisterEvent(isRegister, base.errCode, base.description)
    }

    private fun onRegisterEvent(base: AuthEvent.RegisterEvent) {
        val success = base.uiAction == 0
        MLog.info(TAG, "onRegisterEvent action:%d err:%d desc:%s", base.uiAction, base.errCode, base.description)
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.RegisterCallback::class.java).onRegisterEvent(success, base.errCode, base.description)
    }

    private fun onSmsCodeEvent(et: AuthEvent.SendSmsEvent) {
        // For 0 and 1, uiAction is passed on as resultCode, and isNewMobile is the inverse of
        // isUserExist. The value 2 is only logged, and other values are ignored.
        when (et.uiAction) {
            0 -> {
                MLog.info(TAG, "onSmsCodeEvent OK,isnew:" + (!et.isUserExist))
                NotificationCenter.INSTANCE.getObserver(LoginApiCallback.SmsCodeDownCallback::class.java).onSmsCodeDown(0, et.errCode, et.description, !et.isUserExist)
            }
            1 -> {
                MLog.error(TAG, "onSmsCodeEvent error,errCode:" + et.errCode + ",desc:" + et.description + ",isnew:" + (!et.isUserExist))
                NotificationCenter.INSTANCE.getObserver(LoginApiCallback.SmsCodeDownCallback::class.java).onSmsCodeDown(1, et.errCode, et.description, !et.isUserExist)
            }
            2 -> {
                MLog.info(TAG, "onSmsCodeEvent NEXT_VERIFY")

            }

            else -> {
            }
        }
    }

    /**
     * Read from IProtoMgr on each access, and can be null.
     */
    private val mLogin: ILogin?
        get() = IProtoMgr.instance().login

    private fun nextAction(et: AuthEvent.LoginEvent) {
        MLog.info(TAG, "nextAction called NotificationCenter onNextVerify！")
        // Keeps the SDK's entry order and copies each field one to one into NextVerifyData.
        val nextVerifys = et.nextVerifies.map { verify ->
            LoginApiCallback.NextVerifyData(
                    verify.strategy, verify.selectTitle, verify.promptTitle, verify.promptContent, verify.data
                    , verify.dataType
            )
        }
        NotificationCenter.INSTANCE.getObserver(LoginApiCallback.LoginNextVerify::class.java).onNextVerify(
                nextVerifys
        )
    }

}
