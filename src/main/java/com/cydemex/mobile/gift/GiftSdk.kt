package com.cydemex.mobile.gift

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.process.sender.GiftSender

/**
 * The gift module's start, called once from the room plugin's entry: builds the send chain
 * (GiftSender) and binds the receive chain (GiftSendReceiveManager, which the base entry point
 * unInits on terminate).
 */
object GiftSdk {

    fun init() {
        Logger.info("GiftSdk", "init")
        GiftSender.init(BasicConfig.getInstance().appContext)
        GiftSendReceiveManager.init()
    }
}
