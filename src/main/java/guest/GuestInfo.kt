package guest

import video.dating.model.VideoDatingGuestInfo

/**
 * A guest on a multi-video seat: uid (0 for an empty seat), seat position and home town; read from
 * the room model's guest record, also its score (the guest's amount), its top contributor and its
 * score state: 1 for the MVP (the cap shows), 2 for a guest in danger of elimination, 0 otherwise.
 */
open class GuestInfo @JvmOverloads constructor(
    var uid: Long = 0L,
    var pos: Int = 0,
    var province: String? = null,
    var city: String? = null
) {
    private var info: VideoDatingGuestInfo? = null

    constructor(info: VideoDatingGuestInfo) : this(info.uid, info.position, info.province, info.city) {
        this.info = info
    }

    val position: Int
        get() = pos

    val score: Long
        get() = info?.amount ?: 0L

    val contributorUid: Long
        get() = info?.topContributorUid ?: 0L

    val contributorName: String?
        get() = info?.topContributorAvatar

    val scoreState: Int
        get() {
            val guest = info ?: return 0
            if (guest.hasMvp && guest.mvp == 1) return 1
            return if (guest.deadStatus > 0) 2 else 0
        }

    val capInfo: CapInfo?
        get() = info?.let { CapInfo(it.videoCapInfo) }

    override fun toString() = "GuestInfo(uid=$uid, pos=$pos)"
}
