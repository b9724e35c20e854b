// Stand-in for the service SDK's login info (com.yy.mobile.sdkwrapper.login; sign-in is not
// rebuilt): the web token the signed-in user's web requests carry, empty until a sign-in sets it.
package com.yy.mobile.sdkwrapper.login

class LoginInfo {
    @Volatile
    var webToken: String = ""

    companion object {
        private val INSTANCE = LoginInfo()

        @JvmStatic
        fun get(): LoginInfo = INSTANCE
    }
}
