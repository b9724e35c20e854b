// Stand-in for the outside gift library (com.solvario.giftlib): what the gift panel knows about the
// room: the guests a gift can go to, the gifts that go to every mic at once, the gift lists it
// loaded for each room type and the gifts sent without combo.
package com.solvario.giftlib.core.data

import com.duowan.mobile.dispatcher.model.RoomType
import tv.athena.gift.core.giftapi.bean.GiftInfo

interface GiftShowWrapper {
    /** The guests on the mics, or null while the room has sent none. */
    val allRewardGuestInfo: MutableList<RewardGuestInfo>?

    /** Ids of the all-mic gifts, comma separated. */
    val allMicPropIds: String?

    /** The gifts loaded for the room type; null before a load. */
    fun getAllGiftData(roomType: RoomType): List<GiftInfo?>?

    fun getGiftInfo(roomType: RoomType, propsId: Int): GiftInfo?

    /** Whether the gift (id as decimal text) is sent without combo. */
    fun isComboBlackListGift(propsId: String): Boolean
}

/** One guest on a mic: position counts seats from 0, seatIndex is the number shown on the seat. */
data class RewardGuestInfo(val uid: Long, val seatIndex: Int, val position: Int)
