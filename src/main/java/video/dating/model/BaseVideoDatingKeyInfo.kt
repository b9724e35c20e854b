/*
 * Key info snapshot. gameType must be given; guests defaults to an empty array but may also be
 * null.
 */
package video.dating.model

data class BaseVideoDatingKeyInfo(
    /**
     * 默认空数组
     */
    val guests: Array<VideoDatingGuestInfo>? = emptyArray(),
    val gameStatus: Int = 0,
    val countdown: Int = 0,
    val gameType: Int
)
