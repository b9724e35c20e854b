/*
 * Mutable record of a candidate: user id, nick, avatar, sex and team codes, and a hasUid flag.
 */
package candidate.info

data class CandidateInfo(
    var uid: Long,
    var nick: String,
    var avatar: String,
    var sex: Int,
    var team: Int,
    var hasUid: Boolean
)
