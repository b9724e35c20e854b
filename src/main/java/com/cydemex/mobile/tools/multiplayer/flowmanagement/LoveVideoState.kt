package com.cydemex.mobile.tools.multiplayer.flowmanagement

/**
 * Publishing state of the own video stream, as the publisher reports it: nothing published,
 * waiting to start, or publishing.
 */
enum class LoveVideoState {
    Idle,
    Pending,
    Publishing
}
