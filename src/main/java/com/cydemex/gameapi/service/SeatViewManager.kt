package com.cydemex.gameapi.service

import java.util.concurrent.CopyOnWriteArrayList

/** The seat views on screen (seat holders), for what needs to find a seat's view. */
class SeatViewManager {
    private val holders = CopyOnWriteArrayList<Any>()

    val seatViewHolders: List<Any>
        get() = holders

    fun addSeatViewHolder(holder: Any) {
        holders.addIfAbsent(holder)
    }

    fun removeSeatViewHolder(holder: Any) {
        holders.remove(holder)
    }

    fun removeAllSeatViewHolder() {
        holders.clear()
    }
}
