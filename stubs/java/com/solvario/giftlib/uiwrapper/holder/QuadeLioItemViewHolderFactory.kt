// Stand-in for the outside gift library (com.solvario.giftlib): makes the grid cell of each tab;
// a room overrides it to give a tab its own cells.
package com.solvario.giftlib.uiwrapper.holder

import com.solvario.giftlib.core.bean.GiftTabEnum

open class QuadeLioItemViewHolderFactory {
    open fun onCreateQuadeLioItemViewHolder(gte: GiftTabEnum): QuadeLioItemViewHolder = DefaultQuadeLioItemViewHolder()
}
