/*
 * Base exception type for gift-related response failures, carrying code and message.
 */
package com.duowan.yylove.proto

open class GiftException(code: Int, msg: String) : ResponseException(code, msg)
