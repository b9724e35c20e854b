package app.logger

import com.duowan.cydemex.common.log.MLog

/**
 * The Logger that library code inside the app writes to; each level goes to MLog.
 */
object AppLogger {
    @JvmStatic
    var logger: Logger = object : Logger {
        override fun v(category: String, message: String) = MLog.verbose(category, message)
        override fun d(category: String, message: String) = MLog.debug(category, message)
        override fun i(category: String, message: String) = MLog.info(category, message)
        override fun w(category: String, message: String) = MLog.warn(category, message)
        override fun e(category: String, message: String) = MLog.error(category, message)
        override fun e(category: String, message: String, ex: Throwable) = MLog.error(category, message, ex)
    }
}
