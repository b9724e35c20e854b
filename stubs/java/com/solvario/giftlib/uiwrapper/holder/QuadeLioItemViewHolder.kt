// Stand-in for the outside gift library (com.solvario.giftlib): one cell of the panel's gift grid,
// as QuadeLioItemViewHolderFactory makes it. It holds the item the grid gave it; a click selects it.
package com.solvario.giftlib.uiwrapper.holder

/** One item of the grid: type 0 for an entry of the room's own, data the gift or the entry. */
class QuadeLioItem(val type: Int, val data: Any?)

open class QuadeLioItemViewHolder {
    var data: QuadeLioItem? = null
        private set

    open fun bind(item: QuadeLioItem) {
        data = item
    }

    open fun onItemSingleClick(isAutoSelect: Boolean) {
    }
}
