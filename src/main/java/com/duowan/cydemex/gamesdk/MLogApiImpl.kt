/*
 * Adapts the game API's logger interface to the host Logger. Each method first records the call
 * and its arguments with LogInjectManager, then forwards the same arguments to the host Logger
 * method of the same level and signature, so log output and filtering follow the host's logger.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.service.Logger as MLog

/**
 * MLog is the game API's Logger, imported under an alias because the host Logger in this file has
 * the same simple name.
 */
class MLogApiImpl : MLog {

    override fun debug(tag: String?, msg: String?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("debug", tag, msg))
        Logger.debug(tag, msg)
    }

    override fun debug(obj: Any?, message: String?, vararg args: Any) {
        // args goes to LogInjectManager as one array element, but is spread with * into Logger so
        // each element arrives there as a separate vararg; without the spread the whole array
        // would count as a single format argument.
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("debug", obj, message, args))
        Logger.debug(obj, message, *args)
    }

    override fun info(tag: String?, msg: String?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("info", tag, msg))
        Logger.info(tag, msg)
    }

    override fun info(obj: Any?, message: String?, vararg args: Any) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("info", obj, message, args))
        Logger.info(obj, message, *args)
    }

    override fun warn(tag: String?, msg: String?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("warn", tag, msg))
        Logger.warn(tag, msg)
    }

    override fun warn(obj: Any?, message: String?, vararg args: Any) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("warn", obj, message, args))
        Logger.warn(obj, message, *args)
    }

    override fun verbose(tag: String?, msg: String?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("verbose", tag, msg))
        Logger.verbose(tag, msg)
    }

    override fun verbose(obj: Any?, message: String?, vararg args: Any) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("verbose", obj, message, args))
        Logger.verbose(obj, message, *args)
    }

    override fun error(tag: String?, msg: String?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("error", tag, msg))
        Logger.error(tag, msg)
    }

    override fun error(obj: Any?, message: String?, vararg args: Any) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("error", obj, message, args))
        Logger.error(obj, message, *args)
    }

    /**
     * The Throwable is forwarded together with the message and its format arguments, so the host
     * Logger receives both the message and the exception.
     */
    override fun error(obj: Any?, message: String?, th: Throwable?, vararg args: Any) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("error", obj, message, th, args))
        Logger.error(obj, message, th, *args)
    }

    override fun error(obj: Any?, th: Throwable?) {
        LogInjectManager.info("Inject_MLogApi", arrayOf<Any?>("error", obj, th))
        // This form carries no message text, only the exception object.
        Logger.error(obj, th)
    }
}
