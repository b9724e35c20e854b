package com.cydemex.gameapi.media

/** Play state of a watched video stream. */
enum class VideoPlayStatus {
    STOP,
    LOADING,
    PLAYING
}
