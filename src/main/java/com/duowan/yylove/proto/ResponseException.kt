/*
 * Exception carrying a numeric response code and message; toString renders "code:<code>
 * msg:<msg>".
 */
package com.duowan.yylove.proto

open class ResponseException(val code: Int, val msg: String) : Exception(msg) {
    override fun toString(): String {
        return StringBuilder().append("code:").append(code).append(" msg:").append(msg).toString()
    }
}
