/*
 * Sends error and info logs to Logger. Each call is first reported to LogInjectManager under
 * "Inject_GiftLog", with the level name and the same arguments.
 */
package com.cydemex.mobile.gift

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

object GiftLog {
    /** The log itself, for callers that reach it as GiftLog.instance. */
    val instance: GiftLog
        get() = this

    /**
     * args reaches LogInjectManager as one array, but the * spread passes each element to
     * Logger.error separately.
     */
    fun logErrorWithArgs(obj: Any?, tag: String?, throwable: Throwable?, vararg args: Any?) {
        LogInjectManager.info("Inject_GiftLog", "error",obj, tag, throwable, args)
        Logger.error(obj, tag, throwable, *args)
    }

    fun logError(tag: String, message: String) {
        LogInjectManager.info("Inject_GiftLog", "error",tag, message)
        Logger.error(tag, message)
    }

    fun logInfo(tag: String, message: String) {
        LogInjectManager.info("Inject_GiftLog", "info",tag, message)
        Logger.info(tag, message)
    }
}
