// Stand-in for the platform's login API holder (com.yy.mobile.event.exp): keeps the login bridge
// that the app installs (LoginBridge.init) for the platform's modules to ask.
package com.yy.mobile.event.exp

import loginapi.LoginApiListener

object LoginApi {
    private var iLoginApi: LoginApiListener? = null

    @JvmStatic
    fun getILoginApi(): LoginApiListener? = iLoginApi

    @JvmStatic
    fun setILoginApi(api: LoginApiListener?) {
        iLoginApi = api
    }
}
