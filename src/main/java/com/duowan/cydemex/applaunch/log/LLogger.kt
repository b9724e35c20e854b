/*
 * Logging contract with one method per level, each taking a tag and a message; one e overload adds
 * a Throwable.
 */
package com.duowan.cydemex.applaunch.log

interface LLogger {
    fun i(tag: String, msg: String)

    fun e(tag: String, msg: String)

    fun e(tag: String, msg: String, error: Throwable)

    fun d(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun v(tag: String, msg: String)
}
