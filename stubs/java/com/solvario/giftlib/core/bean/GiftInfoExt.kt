// Stand-in for the outside gift library (com.solvario.giftlib): what a gift's desc settings say
// about it.
package com.solvario.giftlib.core.bean

import tv.athena.gift.core.giftapi.bean.GiftInfo

/** The effect played on the receiver's mic seat, or "" when the gift has none. */
fun GiftInfo.micEffectUrl(): String = desc.optString("micEffectUrl", "")

fun GiftInfo.isMicEffect(): Boolean = micEffectUrl().isNotEmpty()
