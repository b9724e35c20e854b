/*
 * Gives CydeMexGiftComboComponent short names for the getters of the combo show event, the send
 * result, the panel's selected gift and the receive broadcast. Each one returns the underlying
 * value as it is, with no null handling or conversion.
 */
package com.cydemex.mobile.gift.combo

import app.event.args.GiftResultEvent
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo
import com.cydemex.mobile.gift.torlatec.bean.InterceptorExtra
import gift.torlatec.combo.GiftComboShowEvent
import quadelio.QuadeLioGuide
import quadelio.SelectedGift

/** The names CydeMexGiftComboComponent reads the combo event, the send result and the panel's selected gift by. */
internal fun GiftComboShowEvent.getNormalBroad() = normalBroad

internal val GiftResultEvent.result: Int
    get() = getResult()

internal val GiftResultEvent.mExpand: String?
    get() = getMExpand()

internal val QuadeLioGuide.selectedGift: SelectedGift?
    get() = getSelectedGift()

/**
 * Returns the selected gift's show info. The combo component compares its id with a combo's props
 * id.
 */
internal val SelectedGift.giftInfo
    get() = getShowInfo()

internal fun GiftNormalReceiveBroadInfo.getGiftLevel() = giftLevel

internal fun GiftNormalReceiveBroadInfo.getExpendInfo() = expendInfo

internal fun GiftNormalReceiveBroadInfo.getInterExtra() = interExtra

internal fun GiftNormalReceiveBroadInfo.getPropsId() = propsId

internal fun GiftNormalReceiveBroadInfo.getCount() = count

internal fun GiftNormalReceiveBroadInfo.getNowCombo() = nowCombo

internal fun GiftNormalReceiveBroadInfo.getNextCombo() = nextCombo

internal fun InterceptorExtra.getForceSmallCombo() = forceSmallCombo
