package com.duowan.yylove.yysdkpackage.login

import com.duowan.cydemex.GlobalAppManager
import com.yy.android.udbopensdk.OpenUdbSdk

/**
 * Starts the UDB account SDK (OpenUdbSdk) on the application context.
 */
object UdbApi {

    fun initUdbSdk() {
        OpenUdbSdk.INSTANCE.init(GlobalAppManager.application)
    }
}
