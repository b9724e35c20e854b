package com.cydemex.mobile.tools.multiplayer.flowmanagement

/**
 * State of the local video publish, as relayed to the room: not publishing, waiting for the stream
 * to start, or publishing.
 */
enum class LoveVideoState {
    Idle,
    Pending,
    Publishing
}
