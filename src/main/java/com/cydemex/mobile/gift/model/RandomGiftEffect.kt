package com.cydemex.mobile.gift.model

/**
 * The effect a random gift plays: type 1 flies the gift to its receiver, type 2 turns the wheel
 * over the seats first; effect holds its animation urls.
 */
data class RandomGiftEffect(
    val type: Int,
    val effect: LovePluginGiftProto.RandomEffect
)
