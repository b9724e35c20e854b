// Stand-in for the host's user card (com.yy.dreamer.usercard): what the card knows of its user;
// the host fills it and the card's listeners hear when the user enters or leaves the room.
package com.yy.dreamer.usercard.usercard

class UserModel(val uid: Long) {
    var isZwUser: Boolean = false

    private val roomStateListeners = mutableListOf<UserRoomStateListener>()

    /** Whether the user is in the room the card was opened from; null while unknown. */
    var inCurrentRoom: Boolean? = null
        set(value) {
            field = value
            if (value != null) {
                roomStateListeners.toList().forEach { it.onUserRoomStateChange(value) }
            }
        }

    fun addRoomStateListener(listener: UserRoomStateListener) {
        roomStateListeners.add(listener)
    }
}
