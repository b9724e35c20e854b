/*
 * A protocol message that converts to a byte string and reports its max and min type as Uint32
 * values.
 */
package com.duowan.yylove.publess.protos

import com.duowan.cydemex.publess.yyprotocol.core.ByteStringable
import com.duowan.cydemex.publess.yyprotocol.core.Uint32

interface IEntProtocol : ByteStringable {
    fun getMaxType(): Uint32
    fun getMinType(): Uint32
}
