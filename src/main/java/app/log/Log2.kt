package app.log

/**
 * Short names of the plugin log, all handed on to [LogFacade] (which writes through
 * GameApi.instance.miscApi). Log2.LogFacade is the facade itself.
 */
object Log2 {
    @JvmField
    val LogFacade = app.log.LogFacade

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
}
