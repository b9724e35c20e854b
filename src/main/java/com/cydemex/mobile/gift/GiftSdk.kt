package com.cydemex.mobile.gift

import com.yy.mobile.util.log.Logger

/**
 * The gift module's start, called once from the room plugin's entry: binds the receive chain
 * (GiftSendReceiveManager, which the base entry point unInits on terminate).
 */
object GiftSdk {

    fun init() {
        Logger.info("GiftSdk", "init")
        GiftSendReceiveManager.init()
    }
}
