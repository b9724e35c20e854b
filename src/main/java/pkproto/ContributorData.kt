package pkproto

/** One contributor of a seat's rank list. */
open class ContributorData {
    @JvmField var uid = 0L
    @JvmField var score = 0
    @JvmField var level = 0
    @JvmField var nickname: String? = null
}
