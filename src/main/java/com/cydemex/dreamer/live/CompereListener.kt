package com.cydemex.dreamer.live

/** The live-info states and LiveInfoModel call the room-info listener by this name. */
typealias CompereListener = LiveRoomInfoListener
