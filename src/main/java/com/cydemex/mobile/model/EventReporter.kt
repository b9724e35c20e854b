package com.cydemex.mobile.model

import com.yy.mobile.util.log.Logger

/** The seat grids' click events (by event id) and the room background key they draw. */
class EventReporter private constructor() {

    /** The background of the multi-video seat area. */
    fun getBackgroundKey(): String = "multi_video_seat"

    fun report(eventId: String) {
        Logger.info("EventReporter", "report $eventId")
    }

    companion object {
        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }
}
