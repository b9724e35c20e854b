package com.cydemex.mobile.model

import app.login.LoginFacade
import com.yy.mobile.util.log.Logger

/**
 * The room's current play as the seat grids report on it: their click events (by event id), the
 * background they draw (the multi-video seat area's key, or the current template's play type) and
 * the compere.
 */
class EventReporter private constructor() {

    /** The background of the multi-video seat area. */
    fun getBackgroundKey(): String = "multi_video_seat"

    /** The seat background follows the room's current template (play type). */
    fun getCurrentSeatBackgroundKey(): Int = CydeMexGamePluginModel.getInstance().getGameStatus()

    fun getCompereUid(): Long = CydeMexGamePluginModel.getInstance().getEngagementId()

    /** The signed-in user. */
    fun uid(): Long = LoginFacade.myUid()

    /** The seat grids' room background is the multi-video seats' one. */
    fun getBackgroundSource(): String = BACKGROUND_SOURCE_SEATS

    fun report(eventId: String) {
        Logger.info("EventReporter", "report $eventId")
    }

    companion object {
        const val BACKGROUND_SOURCE_SEATS = "sylevel_seat"

        private val instance = EventReporter()

        @JvmStatic
        fun getInstance(): EventReporter = instance
    }
}
