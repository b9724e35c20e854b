// Stand-in for the live host's video seat API (com.yy.mobile.plugin.fennero.core.room.api), host program types that no
// registry serves: the multi-video plugin registers a RoomSeatApi in Darts that holds the room's video seats and tells
// its listeners (QuadeLioGuide) when they change; HideGiftComboEvent is one seat (its user and state).
package com.yy.mobile.plugin.fennero.core.room.api

class HideGiftComboEvent(val userId: Long, val status: Int)

interface QuadeLioGuide {
    fun onSeatInfoUpdate(seatsInfo: List<HideGiftComboEvent>?)
}

interface RoomSeatApi {
    fun getVideoSeatInfo(): List<HideGiftComboEvent>?
    fun registerSeatInfoUpdate(listener: QuadeLioGuide)
    fun unregisterSeatInfoUpdate(listener: QuadeLioGuide)
}
