package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.util.DontProguardClass
import java.io.Serializable

/**
 * 每周礼物的礼物id
 */
@DontProguardClass
class WeekGifts(
        var propsIds: String
) : Serializable
