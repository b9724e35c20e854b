package app.log

/**
 * The play code's logger: tag and message, handed to LogFacade (debug takes format arguments).
 */
object Logger {
    @JvmStatic
    fun info(tag: String?, message: String?) = LogFacade.info(tag, message)

    @JvmStatic
    fun debug(tag: String?, message: String?, vararg args: Any?) =
        if (args.isEmpty()) LogFacade.debug(tag, message) else LogFacade.debugFormat(tag, message, *args)

    @JvmStatic
    fun error(tag: String?, message: String?) = LogFacade.errorMessage(tag, message)
}
