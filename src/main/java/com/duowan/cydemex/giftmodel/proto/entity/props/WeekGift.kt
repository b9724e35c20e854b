/*
 * Holds a weekly-star activity's gift ids, priority and tips, exposing the ids as a lazily split
 * list.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 周星播活动礼物
 */
@Keep
class WeekGift : Serializable {

    //周星播活动礼物id
    val propsIds: String? = ""

    //优先级
    var priority: Int = 0
        private set

    val tips : String? = ""

    /**
     * Splits propsIds on commas on first read and caches the result; a null propsIds gives null,
     * and "a,,b" keeps an empty middle entry.
     */
    val drareDexGiftIds: List<String>? by lazy {
        propsIds?.split(",")
    }

    /**
     * Reading drareDexGiftIds here runs the lazy split.
     */
    override fun toString(): String {
        return "WeekGift:{propsIds:" + propsIds + ",\n" +
                "priority:" + priority + ",\n" +
                "tips:" + tips+"\n" +
                "drareDexGiftIds:" + drareDexGiftIds+
                " \n}"
    }


}
