// Stand-in for the outside gift library's room info (roominfo): the revenue kind of a room type,
// with the app id its gifts are filed under and the revenue channel the sends come from.
package roominfo

import com.duowan.mobile.dispatcher.model.RoomType
import com.yy.mobile.plugin.fennero.core.gift.RoomRevenueType

object GiftRoomInfoProvider {
    fun getRoomInfo(roomType: RoomType): RoomRevenueType =
        if (roomType == RoomType.ROOM_LOVE) RoomRevenueType.LOVE else RoomRevenueType.NONE

    fun getInfoByRoomType(roomType: RoomType): RoomRevenueType = getRoomInfo(roomType)
}
