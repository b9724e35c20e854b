// Stand-in for the service SDK's login wrapper (com.yy.mobile.sdkwrapper.login; sign-in is not rebuilt):
// it hands on the web token that LoginInfo keeps.
package com.yy.mobile.sdkwrapper.login

class LoginSdkWrapper private constructor() {

    val webToken: String
        get() = LoginInfo.get().webToken

    companion object {
        private val INSTANCE = LoginSdkWrapper()

        fun getInstance(): LoginSdkWrapper = INSTANCE

        @JvmStatic
        fun get(): LoginSdkWrapper = INSTANCE
    }
}
