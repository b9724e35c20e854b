package proto

class ArMixReq {
    var arMixStatus: Int = 0
}

class RoundInfo {
    var roundId: Long = 0
    var roundSeq: Long = 0
    var roundTag: Long = 0
}

/** One team's standing in the video fight: its channel, charm and the level its charm reached. */
class VideoPlayInfo {
    @JvmField var sid: Long = 0
    @JvmField var charm: Long = 0
    @JvmField var level: Int = 0
}

/**
 * The video fight's state: the phase (0 none, 1 fighting, 2 punishment, 3 ended), the round's end in
 * seconds left at the server time, the two teams (team 1 [punishmentInfo], team 2 [loserPunishment])
 * and the round's MVP.
 */
class FightInfo {
    var fightState: Int = 0
    var roundEndTime: Long = 0
    var serverTime: Long = 0
    var punishmentInfo: VideoPlayInfo? = null
    var loserPunishment: VideoPlayInfo? = null
    var roundInfo: RoundInfo? = null
    var mvpInfo: MvpInfo? = null
}
