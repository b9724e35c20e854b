package com.duowan.cydemex.giftmodel.log

/**
 * The gift model's log: every line goes to the Logger handed to GiftFactory.init, and nowhere
 * while none was given.
 */
object GLog {
    @Volatile
    private var sLogger: Logger? = null

    @JvmStatic
    fun setSLogger(logger: Logger?) {
        sLogger = logger
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        sLogger?.d(tag, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        sLogger?.v(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        sLogger?.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        sLogger?.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        sLogger?.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, error: Throwable) {
        sLogger?.e(tag, msg, error)
    }
}
