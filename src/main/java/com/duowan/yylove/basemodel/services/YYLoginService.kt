/*
 * Answers the play SDK's LoginService queries by reading the account name, uid and login state
 * from LoginApi on each call; nothing is cached here.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.android.yyloveplaysdk.modelbase.services.LoginService

class YYLoginService : LoginService() {
    override fun getAccountName(): String? {
        return LoginApi.accountInfo.account
    }

    override fun getUid(): Long {
        return LoginApi.uid
    }

    override fun isLogined(): Boolean {
        return LoginApi.isUserLogin
    }
}
