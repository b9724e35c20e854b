/*
 * Decodes a pushed byte message into service name, function name, prototype and payload strings
 * with Unpack, after skipping a fixed header.
 */
package com.biz.love.punish

import androidx.annotation.Keep

import com.duowan.cydemex.publess.yyprotocol.core.ByteString
import com.duowan.cydemex.publess.yyprotocol.core.ByteStringable
import com.duowan.cydemex.publess.yyprotocol.core.Unpack

@Keep
class AQPushMsg(
    var servName : String = "",
    var funcName : String = "",
    var prototype: String = "",
	var payload : String = ""
) :
    ByteStringable {

    override fun toString(pack: ByteString?) {
    }

    override fun unString(bs: ByteString?) {
        if (bs == null) return

        val unPack = Unpack(bs.bytes())
        // The header's two ints and one byte are skipped, not kept, so the string reads start at
        // the right offset.
        unPack.skipInt()//sysHeaderLen
        unPack.skipInt()//sysDataLen
        unPack.skipByte()//encrypMode

        // Each pop advances the cursor, so these four reads must stay in this order.
        servName = unPack.popString()
        funcName = unPack.popString()
        prototype = unPack.popString()
        payload = unPack.popString()
    }

    override fun toString(): String {
        return "AQPushMsg(servName='$servName', funcName='$funcName', prototype='$prototype', payload='$payload')"
    }
}
