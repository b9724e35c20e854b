package event

import proto.PunishmentCfg

/** The video fight's state (phase, teams, round) changed: read it from the fight model. */
class FightInfoChangedEvent

/** The losers' voice punishment starts for [durationSec] seconds, or stops with no [punishment]. */
class PunishmentAudioEvent(val punishment: PunishmentCfg?, val durationSec: Long)
