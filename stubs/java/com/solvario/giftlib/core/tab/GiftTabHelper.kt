// Stand-in for the outside gift library (com.solvario.giftlib): the tab the panel of a room type
// shows now (the room's last choice; the gift tab until one was made).
package com.solvario.giftlib.core.tab

import com.duowan.mobile.dispatcher.model.RoomType
import com.solvario.giftlib.core.bean.GiftTabEnum

object GiftTabHelper {
    private val tabs = mutableMapOf<RoomType, GiftTabEnum>()

    fun setTab(roomType: RoomType, tab: GiftTabEnum) {
        tabs[roomType] = tab
    }

    fun getTabByRoomType(roomType: RoomType): GiftTabEnum = tabs[roomType] ?: GiftTabEnum.Gift
}
