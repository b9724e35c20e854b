/*
 * Declares logging methods taking a tag and message; one e overload adds a Throwable.
 */
package com.duowan.cydemex.giftmodel.log

interface Logger {
    fun d(tag: String, msg: String)
    fun v(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun e(tag: String, msg: String, error: Throwable)
}
