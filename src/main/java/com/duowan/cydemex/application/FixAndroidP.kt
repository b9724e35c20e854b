/*
 * On API 28 and above, uses reflection to stop the platform's hidden-API compatibility warning
 * dialog, and only the first call does this work. Each reflective step sits in its own try block,
 * so one step failing does not stop the other, and errors are only logged.
 */
package com.duowan.cydemex.application

import android.os.Build

import com.duowan.cydemex.common.log.MLog

object FixAndroidP {
    private const val TAG = "FixAndroidP"
    private var isInit = false

    fun fixWarning() {
        if (Build.VERSION.SDK_INT >= 28 && !isInit) {
            // Set before the reflection runs, so a failed attempt is not retried on later calls.
            isInit = true
            MLog.info(
                TAG, "暂时屏蔽掉AndroidP Detected problems with API compatibility\n" +
                        "(visit g.co/dev/appcompat for more info) 弹窗提示"
            )
            try {
                val PackageParser_Package =
                    Class.forName("android.content.pm.PackageParser\$Package")
                val packageConstructor =
                    PackageParser_Package.getDeclaredConstructor(String::class.java)
                packageConstructor.isAccessible = true
            } catch (e: Throwable) {
                MLog.error(TAG, e)
            }

            try {
                val ActivityThread =
                    Class.forName("android.app.ActivityThread")
                val currentActivityThread =
                    ActivityThread.getDeclaredMethod("currentActivityThread")
                currentActivityThread.isAccessible = true
                // currentActivityThread is static, so it is invoked with a null receiver to get
                // the current ActivityThread instance.
                val activityThread = currentActivityThread.invoke(null)
                val mHiddenApiWarningShown =
                    ActivityThread.getDeclaredField("mHiddenApiWarningShown")
                mHiddenApiWarningShown.isAccessible = true
                // Marking the warning as already shown is what suppresses the dialog.
                mHiddenApiWarningShown.setBoolean(activityThread, true)
            } catch (e: Throwable) {
                MLog.error(TAG, e)
            }

        }
    }
}
