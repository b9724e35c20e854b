package com.cydemex.mobile.gift.model

/** The gift combo settings the room reads; a combo counts up to [comboLimit] (1 until a config sets it). */
object GiftComboConfig {
    @JvmStatic
    var comboLimit: Long = 1L
}
