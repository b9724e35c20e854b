package com.cydemex.mobile.util

/** The seat area's last measured size, for drawing its background before it is laid out again. */
class SeatSizeCache private constructor() {
    @Volatile
    private var size = intArrayOf(0, 0)

    fun setSize(width: Int, height: Int) {
        size = intArrayOf(width, height)
    }

    fun getSize(): IntArray = size

    companion object {
        @JvmField
        val instance = SeatSizeCache()
    }
}
