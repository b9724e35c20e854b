/*
 * Keeps the application context for the whole process, and a flag saying whether the app is
 * debuggable; `init` stores the context and then fills the flag once.
 */
package com.duowan.cydemex.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import com.duowan.cydemex.common.log.MLog

@SuppressLint("StaticFieldLeak")
object AppContext {
    var applicationContext: Context? = null
    private set
    var isDebugable = false

    fun init(context: Context) {
        applicationContext = context
        // Read only for its side effect, since the getter sets `isDebugable`.
        this.isDebug
    }

    private val isDebug: Boolean
        private get() {
            try {
                val pm = applicationContext?.packageManager
                val pi = pm?.getPackageInfo(this.
                applicationContext?.packageName!!, 0)
                val info = pi?.applicationInfo
                // A missing applicationInfo goes to the catch, which logs it and leaves
                // `isDebugable` as it was.
                if (info == null) {
                    throw NullPointerException()
                }
                // The flag is true when the FLAG_DEBUGGABLE bit is set in the flags.
                isDebugable = info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            } catch (e: Exception) {
                MLog.error("AppContext", "IsDebug() error", e)
            }
            return isDebugable
        }
}
