package rank

import pkproto.ContributorData

/** A seat's contributor list of one rank type (0 top, 1 other). */
open class ContributorRank(
    @JvmField val uid: Long,
    @JvmField val contributors: Array<out ContributorData>,
    @JvmField val rank: Int
)

/** The video PK model's answer to a contributor rank request. */
class RankListEvent(uid: Long, contributors: Array<out ContributorData>, rankType: Int) :
    ContributorRank(uid, contributors, rankType)
