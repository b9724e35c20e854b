/*
 * Maps each short logging name onto one LogFacade method, so several names share a target: i and
 * infoFormat both format with arguments, d and debugFormat both reach debugFormat, w and warn are
 * the same call, and e or error given a message and a throwable both reach errorWithThrowable.
 */
package app.log

/**
 * Short names of the plugin log, all handed on to [LogFacade] (which writes through
 * GameApi.instance.miscApi). Log2.LogFacade is the facade itself.
 */
object Log2 {
    /**
     * Kept as a plain static field so Java callers read Log2.LogFacade directly, with no getter.
     */
    @JvmField
    val LogFacade = app.log.LogFacade

    /**
     * Unlike info, i goes through infoFormat with its arguments rather than plain info.
     */
    @JvmStatic
    fun i(tag: String?, message: String?, vararg param: Any?) = LogFacade.infoFormat(tag, message, *param)

    @JvmStatic
    fun e(tag: String?, message: String?) = LogFacade.errorMessage(tag, message)

    @JvmStatic
    fun e(tag: String?, message: String?, throwable: Throwable?) = LogFacade.errorWithThrowable(tag, message, throwable)

    @JvmStatic
    fun info(tag: String?, message: String?) = LogFacade.info(tag, message)

    @JvmStatic
    fun infoFormat(tag: String?, message: String?, vararg param: Any?) = LogFacade.infoFormat(tag, message, *param)

    @JvmStatic
    fun debug(tag: String?, message: String?) = LogFacade.debug(tag, message)

    @JvmStatic
    fun errorMessage(tag: String?, message: String?) = LogFacade.errorMessage(tag, message)

    @JvmStatic
    fun errorWithThrowable(tag: String?, message: String?, throwable: Throwable?) =
        LogFacade.errorWithThrowable(tag, message, throwable)

    @JvmStatic
    fun d(tag: String?, message: String?, vararg param: Any?) = LogFacade.debugFormat(tag, message, *param)

    @JvmStatic
    fun debugFormat(tag: String?, message: String?, vararg param: Any?) = LogFacade.debugFormat(tag, message, *param)

    @JvmStatic
    fun warn(tag: String?, message: String?) = LogFacade.warn(tag, message)

    @JvmStatic
    fun w(tag: String?, message: String?) = LogFacade.warn(tag, message)

    /**
     * With only a throwable this goes to LogFacade.error and carries no message; the
     * three-argument overload below routes like e.
     */
    @JvmStatic
    fun error(tag: String?, throwable: Throwable?) = LogFacade.error(tag, throwable)

    @JvmStatic
    fun error(tag: String?, message: String?, throwable: Throwable?) = LogFacade.errorWithThrowable(tag, message, throwable)

    /** The facade itself, for callers that write Log2.getInstance().info(...). */
    @JvmStatic
    fun getInstance() = LogFacade
}
