// Stand-in for the outside gift library (com.solvario.giftlib): what the gift panel knows about the
// room: the guests a gift can go to and the gifts that go to every mic at once.
package com.solvario.giftlib.core.data

interface GiftShowWrapper {
    /** The guests on the mics, or null while the room has sent none. */
    val allRewardGuestInfo: MutableList<RewardGuestInfo>?

    /** Ids of the all-mic gifts, comma separated. */
    val allMicPropIds: String?
}

/** One guest on a mic: position counts seats from 0, seatIndex is the number shown on the seat. */
data class RewardGuestInfo(val uid: Long, val seatIndex: Int, val position: Int)
