/*
 * Header fields shared by inner gift requests. The class is open so that specific requests can
 * inherit them, and every field has a default.
 */
package com.duowan.cydemex.giftmodel.proto.entity.innerreq

import android.support.annotation.Keep

@Keep
open class InnerBaseGiftRequest constructor(
        val cmd: Int = 0,
        val seq: Long = 0,
        val uid: Long = 0,
        val appId: Int = 0,
        val version: Int = 0,
        val usedChannel: Int = 0,
        val clientVersion: String? = "",
        val ticket: String? = ""
) {
    /**
     * Renders all eight constructor fields, ticket included, as key:value text inside braces.
     */
    override fun toString(): String =
            "{cmd:$cmd,seq:$seq,uid:$uid,appId:$appId,version:$version,usedChannel:$usedChannel,clientVersioin:$clientVersion,ticket:$ticket}"
}
