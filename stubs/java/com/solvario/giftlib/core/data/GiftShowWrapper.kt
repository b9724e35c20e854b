// Stand-in for the outside gift library (com.solvario.giftlib): what the gift panel knows about the
// room: the guests a gift can go to and the gifts that go to every mic at once.
package com.solvario.giftlib.core.data

import com.duowan.mobile.dispatcher.model.RoomType
import tv.athena.gift.core.giftapi.bean.GiftInfo

interface GiftShowWrapper {
    /** The guests on the mics, or null while the room has sent none. */
    val allRewardGuestInfo: MutableList<RewardGuestInfo>?

    /** Ids of the all-mic gifts, comma separated. */
    val allMicPropIds: String?

    /** The gifts of a kind of room, as the library holds them. */
    fun getAllGiftData(roomType: RoomType): List<GiftInfo?>?

    fun getGiftInfo(roomType: RoomType, propsId: Int): GiftInfo?

    /** Whether the gift (by its decimal id) never shows as a combo. */
    fun isComboBlackListGift(propsId: String): Boolean
}

/** One guest on a mic: position counts seats from 0, seatIndex is the number shown on the seat. */
data class RewardGuestInfo(val uid: Long, val seatIndex: Int, val position: Int)
