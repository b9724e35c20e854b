// Stand-in for the live host's play type table (com.duowan.mobile.dispatcher.model). The play types with
// a multi-video scene of their own (the newmulti entry points, 25 to 27) are the ones the love
// template's top layer leaves to that scene.
package com.duowan.mobile.dispatcher.model

object GrabLoveTypes {

    @JvmStatic
    fun isIgnoredGameType(gameType: Int): Boolean = gameType in 25..27

    /** The play types whose guests sit on the host's guest seats (the multi-video scenes above). */
    @JvmStatic
    fun isGuestSeatType(gameType: Int): Boolean = gameType in 25..27

    /** The multi-video play types (25 to 28), whose rooms the love room's layers treat as video rooms. */
    @JvmStatic
    fun isMultiVideo(gameType: Int): Boolean = gameType in 25..28

    /** The video dating play types: the multi-video ones, whose guests sit on video seats. */
    @JvmStatic
    fun isVideoDatingType(gameType: Int): Boolean = isMultiVideo(gameType)
}
