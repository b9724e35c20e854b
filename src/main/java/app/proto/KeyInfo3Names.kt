@file:JvmName("KeyInfo3Names")

package app.proto

/**
 * The reward providers, the key info checker and the user api name the key info's guest seats
 * guestSeatInfo and extSeatInfo; the room and the engagement model name them guestSeats and
 * extSeats. Both names are the same wire fields (4 and 9).
 */
var KeyInfo3.guestSeatInfo: Array<SessionReport>
    get() = guestSeats
    set(v) {
        guestSeats = v
    }

var KeyInfo3.extSeatInfo: Array<SessionReport>
    get() = extSeats
    set(v) {
        extSeats = v
    }
