// Stand-in for the outside gift library (com.solvario.giftlib): the panel's gift data service,
// which loads the user's package and knows whether the room's anchor may receive gifts.
package com.solvario.giftlib.core.data

import com.duowan.mobile.dispatcher.model.RoomType

interface GiftDataApi {
    fun fetchPackageList(roomType: RoomType, force: Boolean)

    fun isAnchorCanRecvProps(): Boolean
}
