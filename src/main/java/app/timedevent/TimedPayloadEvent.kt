package app.timedevent

/**
 * The punishment's timed payload that the video fight's punishment setting posts ([time] seconds of
 * the config, -1 with none to end it) is the losers' voice punishment the fight model reads.
 */
typealias TimedPayloadEvent = event.PunishmentAudioEvent
