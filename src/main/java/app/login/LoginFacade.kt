/*
 * Exposes login state and login screens as a LoginService singleton by forwarding each call to
 * GameApi.instance.loginApi, fetched anew on every call, so it reflects whatever loginApi GameApi
 * holds at that moment. Results come back unchanged and nothing is cached here.
 */
package app.login

import android.app.Activity
import app.gameapi.GameApi
import com.cydemex.gameapi.service.LoginService

object LoginFacade : LoginService {

    /** The facade itself, for callers that reach it as LoginFacade.instance. */
    @JvmField
    val instance: LoginFacade = this

    override fun myUid(): Long = GameApi.instance.loginApi.myUid()

    override fun isLogin(): Boolean = GameApi.instance.loginApi.isLogin()

    override fun myNick(): String? = GameApi.instance.loginApi.myNick()

    override fun myGender(): Int = GameApi.instance.loginApi.myGender()

    /**
     * Reads webToken on each call; nothing is stored here.
     */
    override fun getWebToken(): String? = GameApi.instance.loginApi.webToken

    override fun showLoginDialog(context: Activity?) {
        GameApi.instance.loginApi.showLoginDialog(context)
    }

    override fun showLoginByFollowByUidAndSource(context: Activity?, uid: Long, source: String) {
        GameApi.instance.loginApi.showLoginByFollowByUidAndSource(context, uid, source)
    }


    /**
     * Returns loginApi's Boolean answer unchanged; whether a login dialog is shown is left to
     * loginApi.
     */
    override fun checkAndShowLogin(context: Activity?): Boolean =
        GameApi.instance.loginApi.checkAndShowLogin(context)

    override fun checkAndShowLoginByFollow(context: Activity?): Boolean =
        GameApi.instance.loginApi.checkAndShowLoginByFollow(context)

    override fun startUserLocation(context: Activity?, uid: Long) {
        GameApi.instance.loginApi.startUserLocation(context, uid)
    }
}
