package com.duowan.cydemex.engagement.event

/**
 * Why the leading ring of a seat is hidden: the guest left the seat at the end of a round, or the
 * team fight ended.
 */
enum class HideForType {
    OFFSEAT_IN_END,
    TEAM_FIGHT_END
}
