/*
 * Describes one guest. Every field has a default, so any subset of arguments builds an instance;
 * position and deadStatus default to -1 and sex to 1.
 */
package video.dating.model

data class VideoDatingGuestInfo(
    val uid: Long = 0,
    val sex: Int = 1,
    val amount: Long = 0,
    val avatar: String = "",
    val city: String = "",
    val province: String = "",
    val nick: String = "",
    /**
     * 默认-1
     */
    val position: Int = -1,
    val userTag: Int = 0,
    val topContributorAvatar: String = "",
    val topContributorUid: Long = 0,
    val videoCapInfo: VideoCapInfo = VideoCapInfo("", 0L, ""),
    val mvp: Int = 0,
    val hasMvp: Boolean = false,
    val deadStatus: Int = -1,
    val arMixStatus: Int = 0
) {
    /**
     * Replaces the generated toString with the same fields but quotes string values, such as
     * nick='abc'. Update it by hand when fields change.
     */
    override fun toString(): String {
        return "VideoDatingGuestInfo(uid=$uid, sex=$sex, amount=$amount, avatar='$avatar', city='$city', " +
            "province='$province', nick='$nick', position=$position, userTag=$userTag, " +
            "topContributorAvatar='$topContributorAvatar', topContributorUid=$topContributorUid, " +
            "videoCapInfo=$videoCapInfo, mvp=$mvp, hasMvp=$hasMvp, deadStatus=$deadStatus, " +
            "arMixStatus=$arMixStatus)"
    }
}
