@file:JvmName("PKTeamSkills")

package com.biz.love.pk

import app.proto.ConfigMessage
import app.proto.MidaTiaKeyInfo
import app.proto.ModeConfig
import proto.AllaDorKeyInfo

/** The team fight names its teams by side: my team (seats 0 to 3) is the left battle group, the opponent the right. */
val MidaTiaKeyInfo.myTeam: ConfigMessage get() = leftBattleGroupInfo
val MidaTiaKeyInfo.opponentTeam: ConfigMessage get() = rightBattleGroupInfo

/** A battle group's dragon skill type is its field 5 (one uint64), which ConfigMessage reads into timestamps. */
val ConfigMessage.skillType: Int get() = timestamps.firstOrNull()?.toInt() ?: 0

/** The cross-channel fight's skills by side: my team's is the left skill info, the opponent's the right. */
val AllaDorKeyInfo.teamSkill: ModeConfig get() = leftSkillInfo
val AllaDorKeyInfo.opponentSkill: ModeConfig get() = rightSkillInfo

/** A dragon skill's type is its field 3, kind in ModeConfig. */
val ModeConfig.skillType: Int get() = kind
