/*
 * Exception that carries a response code and message; toString prints both.
 */
package com.duowan.cydemex.proto.exceptions

open class ResponseException(val code: Int, val msg: String) : Exception(msg) {
    override fun toString(): String {
        return "code:" + code + " msg:" + msg
    }
}
