package com.cydemex.dreamer.watch.datareceiver

import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import videoseat.SeatUid

/** One video seat of a room, as the video library records it: the uid shown there and the seat's index. */
typealias UidInfo = SeatUid

/** The receivers hand their seats to the host's packet one by one. */
fun VideoDataPacket.onConvertCallback(vararg seats: UidInfo) = onConvertCallback(arrayOf<Any>(*seats))
