package protocol

/** A team's score in the video PK: its state (0 even, 1 winning, 2 losing) and charm value. */
class ScoreInfo {
    @JvmField var state = 0
    @JvmField var value = 0L
}

/** The crown (cap) a seat wears: its level and picture. */
class CapInfo {
    @JvmField var level = 0L
    @JvmField var url: String? = null
}
