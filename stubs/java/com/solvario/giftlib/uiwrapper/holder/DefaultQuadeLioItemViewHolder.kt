// Stand-in for the outside gift library (com.solvario.giftlib): the grid cell of a gift; a click
// makes its gift the panel's selected gift.
package com.solvario.giftlib.uiwrapper.holder

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.uiwrapper.GiftLibWrapper

open class DefaultQuadeLioItemViewHolder : QuadeLioItemViewHolder() {
    override fun onItemSingleClick(isAutoSelect: Boolean) {
        (data?.data as? GiftShowInfo)?.let { GiftLibWrapper.selectGift(it) }
    }
}
