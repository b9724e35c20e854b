// Stand-in for the room video SDK's mixed video layout (com.yy.mobile.plugin.fennero.video.param):
// the seats of the mixed picture in draw order.
package com.yy.mobile.plugin.fennero.video.param

import videoseat.VideoSeat

class MultiVideoViewParam(private val seats: List<VideoSeat?>) {
    val drawPositionCount: Int get() = seats.size

    fun getVideoPosition(index: Int): VideoSeat? = seats.getOrNull(index)
}
