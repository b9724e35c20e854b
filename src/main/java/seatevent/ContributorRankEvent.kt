package seatevent

/** The contributor ranks of the guest [uid] came: the seat grid shows them on the guest's card. */
class ContributorRankEvent(@JvmField val uid: Long, @JvmField val contributors: List<Any?>)
