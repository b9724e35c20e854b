/*
 * Keeps a process-wide flag that selects the test server, persisted as the boolean entSetting in
 * the private global_setting preferences. initIsTestServer reads the stored value into
 * mIsTestServer and returns it. If no context or preferences are available, it returns false and
 * leaves the field untouched. switchTestServer updates the field at once and writes the new value
 * asynchronously with apply.
 */
package com.duowan.cydemex.common

import android.content.Context
import android.util.Log
import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog

object EnvSetting {

    /**
     * Holds false until initIsTestServer or switchTestServer assigns it.
     */
    var mIsTestServer = false

    @JvmStatic
    fun initIsTestServer(): Boolean {
        val context = GlobalAppManager.application().getApplicationContext()
        if (context != null) {
            if (MLog.isDebuggable()) {
                Log.i("test_test_tag", "context not null.")
            }
            val pref = context.getSharedPreferences("global_setting", Context.MODE_PRIVATE)
            if (pref != null) {
                if (MLog.isDebuggable()) {
                    Log.i("test_test_tag", "pref not null.")
                }
                mIsTestServer = pref.getBoolean("entSetting", false)
                return mIsTestServer
            }
        }
        return false
    }

    @JvmStatic
    fun switchTestServer(isTestServer: Boolean) {
        // The field is set before any lookup, so it changes even when the write cannot happen.
        mIsTestServer = isTestServer
        val context = GlobalAppManager.application().getApplicationContext()
        if (context != null) {
            val pref = context.getSharedPreferences("global_setting", Context.MODE_PRIVATE)
            if (pref != null) {
                if (MLog.isDebuggable()) {
                    Log.i("test_test_tag", "pref not null.")
                }
                pref.edit().putBoolean("entSetting", isTestServer).apply()
            }
        }
    }

}
