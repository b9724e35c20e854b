/*
 * Converts the newer gift prop entities into the native Types structures and then into a gift
 * pager item. PropInfo.toOld copies the basic fields, the first price and the description data,
 * and maps each EffectInfo through its own toOld. toGiftInfo then wraps the converted result.
 */
package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.gift.GiftViewPager
import com.duowan.cydemex.gift.PropsManager
import com.duowan.cydemex.giftmodel.proto.entity.props.EffectInfo
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import nativemap.java.Types

fun PropInfo.toOld(): Types.PropInfo {
    val oldPropInfo = Types.PropInfo()
    oldPropInfo.propsId = propsId
    oldPropInfo.type = type
    oldPropInfo.name = name

    //兼容老的数据结构
    if (!pricingList.isNullOrEmpty()) {
        // Only the first pricing entry is used. When the list is null or empty, the currency
        // fields are left unset and an error is logged.
        val priceInfo = pricingList?.get(0)
        oldPropInfo.currencyAmount = priceInfo?.currencyAmount ?: 0
        oldPropInfo.currencyType = priceInfo?.currencyType ?: 0
    } else {
        MLog.error("GiftMainPager[PropInfo]", "propInfo:${propsId}, neme:${name} pricingList is empty")
    }

    oldPropInfo.staticIcon = desc?.staticIcon
    oldPropInfo.priority = desc?.priority
    oldPropInfo.propLevelList = arrayListOf()
    desc?.effectListParse?.forEach {
        oldPropInfo.propLevelList.add(it.toOld())
    }
    // String flags count as true only for the exact text "true"; null or any other text gives
    // false.
    oldPropInfo.isVisible = visible == "true"
    oldPropInfo.usable = usable == "true"
    // With a null desc, tips becomes empty and unsupportCombo false, while staticIcon, priority
    // and description stay null.
    oldPropInfo.tips = desc?.tips ?: ""
    oldPropInfo.isGraffitiProp = desc?.isGraffitiProp == "true"
    oldPropInfo.unsupportCombo = desc?.unSupporCombo ?: false
    oldPropInfo.description = desc?.description

    return oldPropInfo
}

fun EffectInfo.toOld(): Types.PropLevel {
    val oldPropLevel = Types.PropLevel()
    // A missing level or value becomes 0.
    oldPropLevel.level = level?.toInt() ?: 0
    oldPropLevel.levelValue = value?.toInt() ?: 0
    oldPropLevel.fullScreenEffectApp = fullscreenEffectApp
    return oldPropLevel
}

fun Types.PropInfo.toGiftInfo(): GiftViewPager.GiftInfo {
    val giftInfo = GiftViewPager.GiftInfo()
    giftInfo.propinfo = this
    giftInfo.isStar = PropsManager.getInstance().isDrareDexGift(propsId)
    giftInfo.tip = description
    return giftInfo
}
