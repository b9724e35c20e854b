package com.cydemex.mobile.gift.process.sender

import gift.send.param.GiftSendParam

/**
 * The last gift sent from the panel (its sender type and parameters), kept so that the combo
 * button and a resend can send it again. A sender's release() drops it.
 */
class CacheGiftWrapper(val type: Int, val mParam: GiftSendParam) {

    companion object {
        @Volatile
        private var cached: CacheGiftWrapper? = null

        @JvmStatic
        fun cacheGiftWrapper(param: GiftSendParam) {
            cached = CacheGiftWrapper(param.type, param)
        }

        @JvmStatic
        fun getCachedGiftWrapper(): CacheGiftWrapper? = cached

        @JvmStatic
        fun release() {
            cached = null
        }
    }

    override fun toString(): String = "CacheGiftWrapper(type=$type, mParam=$mParam)"
}
