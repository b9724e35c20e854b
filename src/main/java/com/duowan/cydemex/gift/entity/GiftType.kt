package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.util.DontProguardClass
import java.io.Serializable

/**
 * 礼物类型
 */
@DontProguardClass
class GiftType(
        var weekGifts: WeekGifts
) : Serializable
