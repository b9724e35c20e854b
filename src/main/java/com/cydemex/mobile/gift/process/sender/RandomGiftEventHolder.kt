package com.cydemex.mobile.gift.process.sender

/** The random gift's bus events. */
class RandomGiftEventHolder {

    /** Posted on the plugin bus while a random-gift broadcast effect starts (true) and ends (false). */
    class RandomGiftEffectPlayStateEvent(@JvmField val value: Boolean)
}
