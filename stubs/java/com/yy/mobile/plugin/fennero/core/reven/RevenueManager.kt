// Stand-in for the host program's revenue manager (com.yy.mobile.plugin.fennero): the revenue
// (pay) service of each room type, made when the room's gift panel starts it and dropped when it
// stops it.
package com.yy.mobile.plugin.fennero.core.reven

import com.duowan.mobile.dispatcher.model.RoomType
import tv.athena.gift.core.giftapi.IGiftService

class Revenue(val giftService: IGiftService?)

class RevenueManager private constructor() {
    private val revenues = mutableMapOf<RoomType, Revenue>()

    /** The room type whose revenue was started last; null when none runs. */
    var cuRoomType: RoomType? = null
        private set

    fun doInit(roomType: RoomType) {
        revenues.getOrPut(roomType) { Revenue(IGiftService()) }
        cuRoomType = roomType
    }

    fun doUnInit(roomType: RoomType) {
        revenues.remove(roomType)
        if (cuRoomType == roomType) {
            cuRoomType = null
        }
    }

    fun getRevenue(roomType: RoomType): Revenue? = revenues[roomType]

    companion object {
        private val instance = RevenueManager()

        @JvmStatic
        fun getInstance(): RevenueManager = instance
    }
}
