/*
 * Builds the two fight teams from key info and answers queries on them. The factory splits guests
 * by seat position. Positions below 4 form the left team, using the left weapon's charm figures.
 * Positions 4 and up form the right team, using the right weapon's. Teams are immutable:
 * withSeatMap swaps the seats and keeps weapon, charm and next-level values.
 */
package midatia

import app.proto.KeyInfo
import app.seat.GuestSeat
import com.yy.android.yyloveplaysdk.modelbase.globalEventBus
import com.yy.android.yyloveplaysdk.modelbase.globalLogger

data class Team(val seatMap: Map<Int, GuestSeat>, val weapon: Weapon, val charm: Long, val nextLevelCharm: Long, val nextLevelRatio: Int) {
    companion object TeamFactory {
        /**
         * Seats are keyed by position; if a position repeats, toMap keeps the last guest.
         */
        fun createLowLevelTeam(keyInfo: KeyInfo) = keyInfo.let { keyInfo ->
            val seatMap = keyInfo.guestInfo
                .filter { it.position < 4 }
                .map {
                    if (globalEventBus.isDebugMode) {
                        globalLogger?.debug("TeamState", "${it.position} : ${it.uid}")
                    }
                    it.position to GuestSeat.fromProto(it)
                }.toMap()
            // Inside run, charm, nextLevelCharm and nextLevelRatio are read from the left weapon
            // info, not from the key info.
            keyInfo.leftWeapon.run {
                Team(seatMap, Weapon.fromWeaponInfo(this), charm, nextLevelCharm, nextLevelRatio)
            }
        }

        fun createHighLevelTeam(keyInfo: KeyInfo) = keyInfo.let { keyInfo ->
            val seatMap = keyInfo.guestInfo
                .filter { it.position >= 4 }
                .map {
                    if (globalEventBus.isDebugMode) {
                        globalLogger?.debug("TeamState", "${it.position} : ${it.uid}")
                    }
                    it.position to GuestSeat.fromProto(it)
                }.toMap()
            keyInfo.rightWeapon.run {
                Team(seatMap, Weapon.fromWeaponInfo(this), charm, nextLevelCharm, nextLevelRatio)
            }
        }

        /** The left side of the fight: the low-level team. */
        fun leadingTeam(keyInfo: KeyInfo) = createLowLevelTeam(keyInfo)

        /** The right side of the fight: the high-level team. */
        fun followTeam(keyInfo: KeyInfo) = createHighLevelTeam(keyInfo)
    }

    /**
     * Returns the first MVP in the map's value order, or null when no seat is flagged.
     */
    fun getMvp(): GuestSeat? = seatMap.values.firstOrNull { it.isMvp }

    /**
     * Recomputed on every access, leaving out seats whose rich level is zero or below.
     */
    val guestList: List<GuestSeat>
        get() = seatMap.values.filter { it.richLevel > 0 }.toList()

    /**
     * True only when weapon levels are equal and charm is strictly higher, so a tie or different
     * levels both give false.
     */
    infix fun outranks(other: Team) = weapon.level == other.weapon.level && charm > other.charm

    fun withSeatMap(seatMap: Map<Int, GuestSeat>): Team {
        return Team(seatMap, weapon, charm, nextLevelCharm, nextLevelRatio)
    }
}
