/*
 * Gift response failure raised when the balance is insufficient, same code/message payload.
 */
package com.duowan.yylove.proto

class NoBalanceException(code: Int, msg: String) : GiftException(code, msg)
