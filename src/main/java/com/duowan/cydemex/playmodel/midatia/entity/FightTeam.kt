/*
 * Represents a fight side by its integer code: toString gives just that code, and fromValue maps 1
 * and 2 to their sides and any other number to unknown.
 */
package com.duowan.cydemex.playmodel.midatia.entity

enum class FightTeam(val value: Int) {
    FIGHT_TEAM_UNKNOWN(0),
    FIGHT_TEAM_LEFT(1),
    FIGHT_TEAM_RIGHT(2);

    override fun toString(): String {
        return "${value}"
    }

    companion object {

        fun fromValue(value: Int): FightTeam {
            return when (value) {
                FIGHT_TEAM_LEFT.value -> FIGHT_TEAM_LEFT
                FIGHT_TEAM_RIGHT.value -> FIGHT_TEAM_RIGHT
                else -> FIGHT_TEAM_UNKNOWN
            }
        }
    }
}
