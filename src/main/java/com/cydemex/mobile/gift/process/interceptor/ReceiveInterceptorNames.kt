/*
 * Lets the receive interceptors call Java-style getters and setters on Kotlin properties of the
 * broadcast beans, the activity model and the all-mic receiver types, and pass int gift ids to a
 * provider whose members take longs. Each wrapper only forwards to the matching member and keeps
 * no state. The chat helper fills in a default icon size, and the mp4-key parser accepts a null
 * broadcast.
 */
package com.cydemex.mobile.gift.process.interceptor

import app.gift.GiftInfoProvider
import chat.ChatMessageController
import com.cydemex.mobile.gift.AllMicReceiveGiftInfo
import com.cydemex.mobile.gift.model.data.AllMicReceiverUser
import com.cydemex.mobile.gift.model.data.AllMicReceiverUserExpand
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.gift.torlatec.bean.InterceptorExtra
import com.duowan.cydemex.model.LovePluginGiftActivityModel

// The names under which the receive interceptors read the broadcast beans, the gift provider and
// the chat: Java-style accessors of Kotlin properties, and the int gift ids the beans carry.

internal fun InterceptorExtra.getNeedComboView(): Boolean = needComboView

internal fun InterceptorExtra.getForceSmallCombo(): Boolean = forceSmallCombo

internal fun GiftNormalReceiveBroadInfo.setNowCombo(combo: Int) {
    nowCombo = combo
}

internal fun GiftNormalReceiveBroadInfo.setComboPropsId(propsId: Int) {
    comboPropsId = propsId
}

/**
 * The deprecation warning on giftLevel is suppressed only here, so callers reach it through this
 * getter without a warning of their own.
 */
@Suppress("DEPRECATION")
internal fun GiftNormalReceiveBroadInfo.getGiftLevel(): Int = giftLevel

/**
 * Inside the getter, isLoveDragonSend() resolves to the bean's member function because members win
 * over extensions, so the getter does not call itself.
 */
internal val GiftNormalReceiveBroadInfo.isLoveDragonSend: Boolean
    get() = isLoveDragonSend()

internal val LovePluginGiftActivityModel.isValidDate: Boolean
    get() = isValidDate()

/**
 * The Long argument selects the provider's own member rather than this Int extension. Widening
 * keeps the value, so gift id 42 is looked up as 42L.
 */
internal fun GiftInfoProvider.getGiftType(giftId: Int): Int = getGiftType(giftId.toLong())

internal fun GiftInfoProvider.getGiftIcon(giftId: Int): String = getGiftIcon(giftId.toLong())

internal fun GiftInfoProvider.getGiftEffect(giftId: Int) = getGiftEffect(giftId.toLong())

internal fun GiftInfoProvider.getGiftPrice(giftId: Int): Int = getGiftPrice(giftId.toLong())

internal fun GiftInfoProvider.getGiftName(giftId: Int): String? = getGiftName(giftId.toLong())

internal fun GiftInfoProvider.isComboBlackList(giftId: Int): Boolean = isComboBlackList(giftId.toLong())

/** The gift line of the public chat, with the chat's default image size. */
internal fun ChatMessageController.appendGiftChannelMsg2(
    senderUid: Long,
    senderNick: String?,
    receiverUid: Long,
    receiverNick: String?,
    giftIconUrl: String,
    count: Int,
    imgWidth: Int = 18,
    imgHeight: Int = 18,
    info: GiftNormalReceiveBroadInfo? = null
) = appendGiftChannelMsg(senderUid, senderNick, receiverUid, receiverNick, giftIconUrl, count, imgWidth, imgHeight, info)

/**
 * This getter and the three setters below read and write the all-mic gift info's properties
 * directly, with no checks.
 */
internal fun AllMicReceiveGiftInfo.getNobleId(): Int = nobleId

internal fun AllMicReceiveGiftInfo.setNobleId(id: Int) {
    nobleId = id
}

internal fun AllMicReceiveGiftInfo.setLoveMedal(medal: String?) {
    loveMedal = medal
}

internal fun AllMicReceiveGiftInfo.setGiftHideCount(hide: Boolean) {
    giftHideCount = hide
}

internal fun AllMicReceiverUser.getExpand(): String? = expand

internal fun AllMicReceiverUserExpand.getTarget(): String? = target

/**
 * Widened with toLong, so the prop id comes back in the same Long form the provider lookups above
 * use.
 */
internal fun AllMicReceiverUserExpand.getTargetPropId(): Long = targetPropId.toLong()

internal fun AllMicReceiverUserExpand.getTargetPropCnt(): Int = targetPropCnt

/** The keyed mp4 of an effect; nothing for a broadcast without its body. */
internal fun app.gift.GiftEffectChecker.parseMp4Keys(
    item: GiftNormalReceiveBroadInfo?,
    effect: com.cydemex.mobile.gift.model.LovePluginGiftProto.EffectInfo
): io.reactivex.Observable<List<com.yy.mobile.plugin.fennero.gift.GiftConfigResult>> =
    item?.let { parseMp4Keys(it, effect) } ?: io.reactivex.Observable.empty()
