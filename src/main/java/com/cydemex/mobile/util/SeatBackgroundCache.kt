package com.cydemex.mobile.util

import com.cydemex.gameapi.service.Location2

/** The seat grid's last measured size, which its room background is drawn for. */
object SeatBackgroundCache {
    @JvmField
    val instance: SeatBackgroundCache = this

    private val size = Location2()

    fun setSize(width: Int, height: Int) {
        size.width = width
        size.height = height
    }

    fun getSeatSize(): Location2 = size.copy()
}
