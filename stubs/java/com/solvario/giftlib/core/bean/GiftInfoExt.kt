// Stand-in for the outside gift library (com.solvario.giftlib): what a gift's prices, icon and desc
// settings say about it.
package com.solvario.giftlib.core.bean

import tv.athena.gift.core.giftapi.bean.GiftInfo

/** The effect played on the receiver's mic seat, or "" when the gift has none. */
fun GiftInfo.micEffectUrl(): String = desc.optString("micEffectUrl", "")

fun GiftInfo.isMicEffect(): Boolean = micEffectUrl().isNotEmpty()

/** The price in the given currency, or 0 when the gift has no price in it. */
fun GiftInfo.priceOf(currencyType: Int): Long =
    pricingList.firstOrNull { it.type == currencyType }?.price?.toLong() ?: 0L

fun GiftInfo.giftPrice(currencyType: Int): Long = priceOf(currencyType)

fun GiftInfo.iconUrl(): String = GiftBeanUtil.getIconUrl(this)

fun GiftInfo.isArGift(): Boolean = GiftBeanUtil.isArGift(this)

fun GiftInfo.isDecreaseCharm(): Boolean = GiftBeanUtil.isDecreaseCharm(this)

/** Combo sending is on unless desc turns it off. */
fun GiftInfo.isComboSupported(): Boolean = desc.optBoolean("supportCombo", true)

fun GiftInfo.supportsCombo(): Boolean = isComboSupported()
