package com.cydemex.mobile.flowmanagement

/**
 * State of the local audio publish, as the room sees it: not publishing, waiting for the stream to
 * start, or publishing.
 */
enum class LoveAudioState {
    Idle,
    Pending,
    Publishing
}
