// Stand-in for the platform's permission result handler (safeaction): records the outcome of a
// permission request in the log.
package safeaction

import com.yy.mobile.util.log.Logger

object PermissionResultHandler {
    @JvmStatic
    fun onGranted(tag: String, granted: List<String?>?) {
        Logger.info(tag, "permissions granted: $granted")
    }

    @JvmStatic
    fun onDenied(tag: String, denied: List<String?>?, vararg asked: String) {
        Logger.warn(tag, "permissions denied: $denied of ${asked.toList()}")
    }
}
