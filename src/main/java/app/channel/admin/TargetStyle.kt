package app.channel.admin

import usercard.UserCardLayoutMode

/** Asks the room to open the in-room private chat with uid, from a card in the given layout. */
data class TargetStyle(val uid: Long, val layoutMode: UserCardLayoutMode)
