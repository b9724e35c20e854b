/*
 * Holds a backpack's app id and its list of GiftPackItemInfo entries, which callers can read but
 * not set.
 */
package com.duowan.cydemex.giftmodel.proto.entity.props

import androidx.annotation.Keep

/**
 * 背包数据
 */
@Keep
class GiftPackInfo {

    var appId: Int = 0
        get() = field
        private set

    var userPropsList: List<GiftPackItemInfo>? = null
        get() = field
        private set
}
