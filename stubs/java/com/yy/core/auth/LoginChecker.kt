// Stand-in for the YY core's sign-in gate (com.yy.core.auth): runs the action for a signed-in
// user, else sends the user to the sign-in screen (from names the entrance) and runs nothing.
package com.yy.core.auth

import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi
import com.yy.peiwan.util.GlobleActivityManager
import services.ServiceLocator

object LoginChecker {
    @JvmStatic
    fun checkLogin(action: () -> Unit, from: String) {
        if (LoginManager.isLogin()) {
            action()
            return
        }
        Logger.info("LoginChecker", "not signed in, from $from")
        ServiceLocator.get(DreamerNavigationUtilApi::class.java)
            ?.toLogin(GlobleActivityManager.getCurrentActivity(), false, false)
    }

    /** The same gate for callers that name no entrance. */
    @JvmStatic
    fun checkLogin(action: () -> Unit) = checkLogin(action, "")
}
