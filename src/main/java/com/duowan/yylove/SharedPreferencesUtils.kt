/*
 * Reads and writes one boolean flag in a private SharedPreferences file. The file name joins a
 * fixed prefix with the current LoginApi uid, so each uid keeps its own value. The flag reads as
 * false until it is set.
 */
package com.duowan.yylove

import android.content.Context
import android.content.SharedPreferences
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.yysdkpackage.login.LoginApi

object SharedPreferencesUtils {
    private const val USER_COMMON_SETTING = "USER_COMMON_SETTING"
    private const val XIAOMI_NOTIFY_NEVER_TIP = "XIAOMI_NOTIFY_NEVER_TIP"

    private fun getSharePreference(): SharedPreferences {
        return GlobalAppManager.application.getSharedPreferences(USER_COMMON_SETTING + "_" + LoginApi.uid, Context.MODE_PRIVATE)
    }

    fun setXiaomiNeverTip(isTip: Boolean) {
        // apply() writes to disk in the background, but a read made right after it still sees the
        // new value.
        getSharePreference().edit().putBoolean(XIAOMI_NOTIFY_NEVER_TIP, isTip).apply()
    }

    fun isXiaomiNeverTip(): Boolean {
        return getSharePreference().getBoolean(XIAOMI_NOTIFY_NEVER_TIP, false)
    }

}
