package com.cydemex.dreamer.watch.datareceiver

import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket

/** The seat records the multi-video receivers hand to the host's packet: the user on a seat and the seat's state. */
object SeatData {
    data class SeatInfo(val uid: Long, val status: Int)
}

/** Seats with nobody on them, for a room whose seat list is not known. */
fun createEmptySeats(count: Int): Array<SeatData.SeatInfo> = Array(count) { SeatData.SeatInfo(0L, 0) }

/** The packet the host handed to onCreate; null before onCreate and after onRelease. */
val VideoDataReceiver.callback: VideoDataPacket?
    get() = videoDataPacket

/** The receivers reach the bundle interceptors' factory under this name. */
object WatchLiveBundleData {
    val WatchLiveBundleDataInterceptorFactory = app.interceptor.WatchLiveBundleDataInterceptorFactory
}
