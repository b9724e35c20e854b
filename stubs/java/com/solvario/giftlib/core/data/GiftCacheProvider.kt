// Stand-in for the outside gift library (com.solvario.giftlib): the fetched gift lists, as the
// effect side reads them.
package com.solvario.giftlib.core.data

import tv.athena.gift.core.giftapi.bean.GiftInfo

interface GiftCacheProvider {
    /** Null until a list was fetched. */
    val giftCacheList: List<GiftInfo>?
}
