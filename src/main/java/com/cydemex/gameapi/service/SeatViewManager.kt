package com.cydemex.gameapi.service

import androidx.recyclerview.widget.RecyclerView
import app.gameapi.GameApi
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The seat views on screen (seat holders), for what needs to find a seat's view; a seat cell that is a
 * RecyclerView holder is handed on to the host's user service too, which lays its cards over the seats.
 */
class SeatViewManager {
    private val holders = CopyOnWriteArrayList<Any>()

    val seatViewHolders: List<Any>
        get() = holders

    fun addSeatViewHolder(holder: Any) {
        holders.addIfAbsent(holder)
        if (holder is RecyclerView.ViewHolder) GameApi.sdkApi?.addSeatViewHolder(holder)
    }

    fun removeSeatViewHolder(holder: Any) {
        holders.remove(holder)
        if (holder is RecyclerView.ViewHolder) GameApi.sdkApi?.removeSeatViewHolder(holder)
    }

    fun removeAllSeatViewHolder() {
        holders.clear()
        GameApi.sdkApi?.removeAllSeatViewHolder()
    }
}
