// Stand-in for the video view library's layout params (com.yy.mobile.plugin.fennero.video.param):
// the seats a multi-video view draws its videos in.
package com.yy.mobile.plugin.fennero.video.param

import videoseat.VideoSeat

abstract class VideoViewParams {
    abstract fun getVideoPosition(index: Int): VideoSeat?

    abstract fun getDrawPositionCount(): Int
}
