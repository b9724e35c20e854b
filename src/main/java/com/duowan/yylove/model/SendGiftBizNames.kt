/*
 * Kotlin extensions that expose GiftSendParam and LoveEngagementModel properties through
 * getter-style functions, and that let the gift send path pass a prop id as an Int. Each sendProp
 * extension widens the id to Long and forwards every other argument unchanged to the provider's
 * Long-id overload.
 */
package com.duowan.yylove.model

import app.gift.GiftInfoProvider
import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import gift.send.param.GiftSendParam

// The send path's names for members that stand under other names or types.


internal fun LoveEngagementModel.getRole(): Int = role

internal fun GiftSendParam.getTargetUid(): Long = targetUid

internal fun GiftSendParam.getCompereUid(): Long = compereUid

internal fun GiftSendParam.getConfessionGiftText(): String? = confessionGiftText

/**
 * The extension's own propId is an Int, so the call with propId.toLong() cannot bind back to this
 * function; it reaches the provider overload that takes a Long id, so 5 becomes 5L.
 */
internal fun GiftInfoProvider.sendPropToMultiRecv(sid: Long, ssid: Long, propId: Int, propCount: Int, fromUid: Long, fromNick: String?,
                                                  receivers: List<LovePluginGiftProto.GiftSendUser>, expand: String?, comboCnt: Int) =
    sendPropToMultiRecv(sid, ssid, propId.toLong(), propCount, fromUid, fromNick, receivers, expand, comboCnt)

/**
 * The same widening as sendPropToMultiRecv, for a single settle user instead of a receiver list.
 */
internal fun GiftInfoProvider.sendProp(sid: Long, ssid: Long, propId: Int, propCount: Int, fromUid: Long, fromNick: String?,
                                       settleUid: Long, settleNick: String?, expand: String?, comboCnt: Int) =
    sendProp(sid, ssid, propId.toLong(), propCount, fromUid, fromNick, settleUid, settleNick, expand, comboCnt)
