package event

import proto.PunishmentCfg

/** The video PK's round countdown: seconds left, -1 once it stops. */
class CountdownEvent(@JvmField val remainSeconds: Long)

/** The video PK model applied new key info (teams' scores, seats, status). */
class KeyInfoChangedEvent : pkevent.VideoPkKeyInfoEvent()

/** A punishment of the losing team starts: its config and length in seconds. */
class PunishmentEvent(@JvmField val punishmentCfg: PunishmentCfg?, @JvmField val duration: Long)
