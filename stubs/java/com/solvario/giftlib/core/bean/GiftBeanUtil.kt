// Stand-in for the outside gift library (com.solvario.giftlib): reads a GiftInfo of the gift list.
package com.solvario.giftlib.core.bean

import tv.athena.gift.core.giftapi.bean.GiftInfo

object GiftBeanUtil {

    /** The icon's url: the list's url prefix joined with the gift's static icon. */
    @JvmStatic
    fun getIconUrl(info: GiftInfo): String = info.urlPrefix + info.staticIcon

    @JvmStatic
    fun isArGift(info: GiftInfo): Boolean = info.desc.optBoolean("isArGift", false)

    @JvmStatic
    fun isDecreaseCharm(info: GiftInfo): Boolean = info.desc.optBoolean("decreaseCharm", false)

    /** The gift's streamer effect: its levels in the order of the gift list. */
    @JvmStatic
    fun toStreamEffectInfo(info: GiftInfo): StreamEffectInfo = StreamEffectInfo().apply {
        propsId = info.propsId
        name = info.name
        type = info.type
        staticIcon = info.staticIcon
        effectList = info.effectList.map { level ->
            StreamEffectInfo.Effect().apply {
                this.level = level.level
                value = level.value
                large = level.large
                image = level.image
            }
        }
    }
}
