/*
 * Open base for gift-related response errors, with a code and message.
 */
package com.duowan.cydemex.proto.exceptions

open class GiftException(code: Int, msg: String) : ResponseException(code, msg)
