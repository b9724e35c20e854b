package guest

/** A guest on a multi-video seat: uid (0 for an empty seat), seat position and home town. */
class GuestInfo @JvmOverloads constructor(
    var uid: Long = 0L,
    var pos: Int = 0,
    var province: String? = null,
    var city: String? = null
) {
    override fun toString() = "GuestInfo(uid=$uid, pos=$pos)"
}
