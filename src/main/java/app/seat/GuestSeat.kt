/*
 * Holds one guest seat's state as an immutable value and builds new seats from it: with rich level
 * zeroed, with another death state, a blank seat at a position, or one read from a GuestInfo3
 * message.
 */
package app.seat

import app.proto.GuestInfo3

import com.duowan.cydemex.playmodel.newteamfight.state.seat.DeathState

data class GuestSeat(
        val uid: Long,
        val position: Int,
        val isMvp: Boolean,
        val richLevel: Int,
        val charmDelta: Long,
        val deathState: DeathState? = null,
        val gender: Int = 0
) {

    fun withRichLevelCleared(): GuestSeat {
        return GuestSeat(
                this.uid,
                this.position,
                this.isMvp,
                0,
                this.charmDelta,
                this.deathState,
                this.gender
        )
    }

    fun withDeathState(state: DeathState?): GuestSeat {
        return GuestSeat(
                this.uid,
                this.position,
                this.isMvp,
                this.richLevel,
                this.charmDelta,
                state,
                this.gender
        )
    }

    companion object GuestSeatFactory {

        /**
         * Copies every field unchanged, which gives the same result as the data class copy()
         * called with no arguments.
         */
        fun copy(seat: GuestSeat): GuestSeat {
            return GuestSeat(seat.uid, seat.position, seat.isMvp, seat.richLevel, seat.charmDelta, seat.deathState, seat.gender)
        }

        /**
         * Builds a blank seat: uid 0, not MVP, zero rich level, charm delta and gender, and no
         * death state.
         */
        fun empty(position: Int): GuestSeat {
            return GuestSeat(0L, position, false, 0, 0L, null, 0)
        }

        fun fromProto(proto: GuestInfo3): GuestSeat {
            // Maps the proto death code: 1 becomes DEATH_WARING, 2 becomes DEAD, and any other
            // value, including 0, becomes ALIVE.
            val deathState = when (proto.deathState) {
                1 -> DeathState.DEATH_WARING
                2 -> DeathState.DEAD
                else -> DeathState.ALIVE
            }
            // The seat is MVP only when the proto mvp field is exactly 1.
            return GuestSeat(proto.uid,
                    proto.position, proto.mvp == 1,
                    proto.richLevel,
                    proto.charmDelta,
                    deathState,
                    proto.gender)
        }
    }
}
