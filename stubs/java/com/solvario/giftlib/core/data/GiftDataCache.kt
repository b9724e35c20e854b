// Stand-in for the outside gift library (com.solvario.giftlib): the gift lists the panel fetched
// last (gifts and package items, told apart by GiftInfo.type).
package com.solvario.giftlib.core.data

import tv.athena.gift.core.giftapi.bean.GiftInfo

interface GiftDataCache {
    /** Null until a list was fetched. */
    val giftCacheList: List<GiftInfo>?
}
