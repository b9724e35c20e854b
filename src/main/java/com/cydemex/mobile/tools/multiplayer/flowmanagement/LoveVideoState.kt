package com.cydemex.mobile.tools.multiplayer.flowmanagement

/**
 * Where the own video stream stands: not published, asked for, or on air.
 */
enum class LoveVideoState {
    Idle,
    Pending,
    Publishing
}
