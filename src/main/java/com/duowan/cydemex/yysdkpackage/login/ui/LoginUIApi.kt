/*
 * Wraps the UDB AuthUI screens for login: init sets up AuthUI once and registers this singleton
 * with NotificationCenter, and configPageStyle restyles the pages. onNextVerify stores the extra
 * verification steps a login asks for. showNextVerifyActivityForPwdLogin later converts that
 * stored list into AuthEvent.NextVerify items and opens the AuthUI screen, using the account and
 * password SHA-1 held in LoginApi.accountInfo. The screen's cancel, error and success outcomes go
 * out to the NextVerifyCallback observer. Call init first, and let onNextVerify arrive before
 * showing the screen.
 */
package com.duowan.cydemex.yysdkpackage.login.ui

import android.app.Activity
import android.content.Context
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.yysdkpackage.AppCommonInfo
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.yy.androidlib.util.notification.NotificationCenter
import com.yy.udbauth.AuthEvent
import com.yy.udbauth.ui.AuthUI
import com.yy.udbauth.ui.tools.OnUdbAuthListener
import com.yy.udbauth.ui.tools.OpreateType

/**
 * The private constructor means the companion's instance is the only object, so the stored verify
 * data and the init flag are shared by every caller.
 */
class LoginUIApi private constructor() : LoginApiCallback.LoginNextVerify{
    /**
     * Set on the first init call and never cleared.
     */
    private var isInit = false

    /**
     * Null until onNextVerify runs; each call replaces the previous list.
     */
    private var nextVerifyData:List<LoginApiCallback.NextVerifyData>? = null


    /**
     * 初始化（只执行一次）
     */
    @Synchronized
    public fun init() {
        // Together with @Synchronized, this makes a second or concurrent call return without
        // setting up AuthUI or registering again.
        if(isInit){
            return
        }
        isInit = true

        MLog.info(TAG,"init");

        // Passes the application context, so AuthUI does not hold on to any activity.
        AuthUI.getInstance().init(GlobalAppManager.application.applicationContext,
                AppCommonInfo.udbAppid,
                AppCommonInfo.udbAppkey,
                "0x2300020001",
                true,
                null)

        // Registers this object with NotificationCenter, through which onNextVerify can reach it.
        NotificationCenter.addObserver(this)
    }


    fun configPageStyle(pageStyle: PageStyle) {
        // Layout resources are reset before the new global style is applied.
        AuthUI.getInstance().resetLayoutRes()
        AuthUI.getInstance().setGlobalPageStyle(pageStyle.pageStyle)
    }

    override fun onNextVerify(map: List<LoginApiCallback.NextVerifyData>) {
         MLog.info(TAG,"onNextVerify");
        nextVerifyData = map
    }

    fun showNextVerifyActivityForPwdLogin(activity:Activity){
        // Stays null if onNextVerify has not run yet; in that case apply is skipped and no screen
        // opens.
        val params:List<AuthEvent.NextVerify>? = covertNextVerifyData(nextVerifyData)
        params?.apply {
            // The list is copied into a new ArrayList because the AuthUI call takes that type.
            AuthUI.getInstance().showNextVerifyActivityForPwdLogin(activity, LoginApi.accountInfo.account, LoginApi.accountInfo.passSha1, ArrayList<AuthEvent.NextVerify>().apply { addAll(params) }, object : OnUdbAuthListener {
                override fun onCancel(type: OpreateType?) {
                    NotificationCenter.getObserver(NextVerifyCallback::class.java).onCancel()
                }

                override fun onError(errorCode: Int, type: OpreateType?) {
                    NotificationCenter.getObserver(NextVerifyCallback::class.java).onError(errorCode)
                }

                override fun onSuccess(event: AuthEvent.AuthBaseEvent?, type: OpreateType?) {
                    // Only a LoginEvent reaches the observer; any other success event produces no
                    // callback.
                    if(event is AuthEvent.LoginEvent){
                        NotificationCenter.getObserver(NextVerifyCallback::class.java).onSuccess(
                                event.uid,event.credit)
                    }
                }
            });

        }


    }


    /**
     * Chainable builder: each setter writes one colour into the wrapped udb PageStyle and returns
     * this, e.g. PageStyle(ctx).setButtonColor(c).setTitlebarColor(t).
     */
    class PageStyle(context: Context) {
        internal val pageStyle : com.yy.udbauth.ui.style.PageStyle
        init{
            pageStyle = com.yy.udbauth.ui.style.PageStyle(context)
        }

        fun setButtonColor(buttonColor: Int): PageStyle {
            this.pageStyle.buttonColor = buttonColor
            return this
        }

        fun setButtonPressedColor(buttonPressedColor: Int): PageStyle {
            this.pageStyle.buttonPressedColor = buttonPressedColor
            return this
        }

        /**
         * The striking text colour is stored in the udb style's textColor field.
         */
        fun setTextStrikingColor(textStrikingColor: Int): PageStyle {
            this.pageStyle.textColor = textStrikingColor
            return this
        }

        fun setTitlebarColor(titlebarColor: Int): PageStyle {
            this.pageStyle.titlebarColor = titlebarColor
            return this
        }


    }


    /**
     * Copies the six fields one by one. A null list gives null, and an empty list gives an empty
     * list.
     */
    private fun covertNextVerifyData(nextVerifyData:List<LoginApiCallback.NextVerifyData>?):List<AuthEvent.NextVerify>?{
        val ret:List<AuthEvent.NextVerify>? = nextVerifyData?.map {
            var item = AuthEvent.NextVerify()
            item.data = it.data
            item.dataType = it.dataType
            item.promptContent = it.promptContent
            item.promptTitle = it.promptTitle
            item.selectTitle  = it.selectTitle
            item.strategy = it.strategy
            item
        }

        return ret
    }


    companion object {
        private var TAG = "LoginUIApi"

        /**
         * Created eagerly when the companion object loads.
         */
        @JvmStatic val instance = LoginUIApi()
    }
}
