package com.duowan.cydemex.applaunch.log

/**
 * The launcher's log front: hands each line to the LLogger that CydeMexLauncher.setLog installed,
 * and drops it while none is set.
 */
object LLog {

    @JvmField
    var sLLogger: LLogger? = null

    fun i(tag: String, msg: String) {
        sLLogger?.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        sLLogger?.e(tag, msg)
    }

    fun d(tag: String, msg: String) {
        sLLogger?.d(tag, msg)
    }

    fun w(tag: String, msg: String) {
        sLLogger?.w(tag, msg)
    }
}
