package com.biz.love.punish

import androidx.annotation.Keep

import com.yy.mobile.yyprotocol.core.ChannelNavigator
import com.yy.mobile.yyprotocol.core.LoadMoreLayout
import com.yy.mobile.yyprotocol.core.ToastUtil

@Keep
class AQPushMsg(
    var servName : String = "",
    var funcName : String = "",
    var prototype: String = "",
	var payload : String = ""
) :
    ChannelNavigator {

    override fun toString(pack: ToastUtil?) {
    }

    override fun unString(bs: ToastUtil?) {
        // A null buffer leaves every field at its current value.
        if (bs == null) return

        val unPack = LoadMoreLayout(bs.bytes())
        unPack.skipInt()//sysHeaderLen
        unPack.skipInt()//sysDataLen
        unPack.skipByte()//encrypMode

        // The four strings must be popped in this order after the skipped header; swapping any
        // shifts every later field.
        servName = unPack.popString()
        funcName = unPack.popString()
        prototype = unPack.popString()
        payload = unPack.popString()
    }

    override fun toString(): String {
        return "AQPushMsg(servName='$servName', funcName='$funcName', prototype='$prototype', payload='$payload')"
    }
}
