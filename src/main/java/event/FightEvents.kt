package event

import proto.PunishmentCfg

/** Seconds left in the fight's round; -1 when the countdown has stopped. */
class CountdownEvent(val remainSeconds: Long)

/** The video fight's state (phase, teams, round) changed: read it from the fight model. */
class FightInfoChangedEvent

/** The losers' voice punishment starts for [durationSec] seconds, or stops with no [punishment]. */
class PunishmentAudioEvent(val punishment: PunishmentCfg?, val durationSec: Long)
