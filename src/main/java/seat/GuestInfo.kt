package seat

import video.dating.model.VideoDatingGuestInfo

/** A multi-video seat's guest cap (guard level and its picture). */
class CapInfo(val level: Long, val url: String)

/**
 * One multi-video seat as the seat grids show it: the guest's key info (uid 0 for an empty seat),
 * with its seat, score, top contributor, cap, state (1 while crowned), death state and media.
 */
class GuestInfo(val cardInfo: VideoDatingGuestInfo) {
    val uid: Long get() = cardInfo.uid
    val position: Int get() = cardInfo.position
    val nick: String get() = cardInfo.nick
    val avatar: String get() = cardInfo.avatar
    val province: String get() = cardInfo.province
    val city: String get() = cardInfo.city
    val score: Long get() = cardInfo.amount
    val contributorUid: Long get() = cardInfo.topContributorUid
    val contributorName: String get() = ""
    val state: Int get() = cardInfo.userTag
    val deadStatus: Int get() = cardInfo.deadStatus
    val mediaType: Int get() = cardInfo.arMixStatus
    val capInfo: CapInfo?
        get() = cardInfo.videoCapInfo.takeIf { it.capLevel > 0 }?.let { CapInfo(it.capLevel, it.capAr) }

    override fun toString() = "GuestInfo(uid=$uid, position=$position)"

    companion object {
        /** An empty seat at [position]. */
        @JvmStatic
        fun empty(position: Int) = GuestInfo(VideoDatingGuestInfo(position = position))
    }
}
