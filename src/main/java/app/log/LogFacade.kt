/*
 * Gives static logging entry points that forward to GameApi.instance.miscApi, looked up on every
 * call. Because each call goes through a safe call, a null miscApi drops the message silently
 * rather than throwing. The Format variants pass their varargs on with the spread operator, while
 * the plain ones send only tag and message. The error overload with a throwable and d are
 * shorthands for other methods here.
 */
package app.log

import app.gameapi.GameApi

object LogFacade {
    @JvmStatic
    fun debugFormat(tag: Any?, message: String?, vararg param: Any?) {
        // The vararg array is spread back into miscApi.debug's own varargs; with no extra params
        // an empty array is passed.
        GameApi.instance.miscApi?.debug(tag, message, *(param as Array<out Any>))
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        GameApi.instance.miscApi?.debug(tag, message)
    }

    @JvmStatic
    fun errorWithThrowable(tag: Any?, message: String?, throwable: Throwable?, vararg param: Any?) {
        GameApi.instance.miscApi?.error(tag, message, throwable, *(param as Array<out Any>))
    }

    @JvmStatic
    fun errorFormat(tag: Any?, message: String?, vararg param: Any?) {
        GameApi.instance.miscApi?.error(tag, message, *(param as Array<out Any>))
    }

    @JvmStatic
    fun error(tag: Any?, throwable: Throwable?) {
        GameApi.instance.miscApi?.error(tag, throwable)
    }

    /** An error message with the Throwable that caused it. */
    @JvmStatic
    fun error(tag: Any?, message: String?, throwable: Throwable?) = errorWithThrowable(tag, message, throwable)

    @JvmStatic
    fun errorMessage(tag: String?, message: String?) {
        GameApi.instance.miscApi?.error(tag, message)
    }

    @JvmStatic
    fun infoFormat(tag: Any?, message: String?, vararg param: Any?) {
        GameApi.instance.miscApi?.info(tag, message, *(param as Array<out Any>))
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        GameApi.instance.miscApi?.info(tag, message)
    }

    @JvmStatic
    fun verbose(tag: String?, message: String?) {
        GameApi.instance.miscApi?.verbose(tag, message)
    }

    @JvmStatic
    fun warnFormat(tag: Any?, message: String?, vararg param: Any?) {
        GameApi.instance.miscApi?.warn(tag, message, *(param as Array<out Any>))
    }

    @JvmStatic
    fun warn(tag: String?, message: String?) {
        GameApi.instance.miscApi?.warn(tag, message)
    }

    /** Short name of [debug]. */
    @JvmStatic
    fun d(tag: String?, message: String?) = debug(tag, message)
}
