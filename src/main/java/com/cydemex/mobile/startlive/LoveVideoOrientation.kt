package com.cydemex.mobile.startlive

/** The orientation the camera captures the live video in. */
enum class LoveVideoOrientation {
    Portrait,
    Landscape
}
