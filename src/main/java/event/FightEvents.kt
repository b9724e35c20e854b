package event

import proto.PunishmentCfg

/** The video fight's state (phase, teams, round) changed: read it from the fight model. */
class FightInfoChangedEvent

/**
 * The losers' voice punishment starts for [durationSec] seconds, or stops with no [punishment]
 * (the punishment setting posts it on the plugin bus as its timed payload).
 */
class PunishmentAudioEvent(val durationSec: Long, val punishment: PunishmentCfg?)
