/*
 * Holds capAr, capLevel and capRc, which default to empty strings and 0 when omitted.
 */
package video.dating.model

data class VideoCapInfo(
    val capAr: String = "",
    val capLevel: Long = 0L,
    val capRc: String = ""
)
