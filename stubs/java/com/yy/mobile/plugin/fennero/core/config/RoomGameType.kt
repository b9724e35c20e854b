// Stand-in for the host program's room config (com.yy.mobile.plugin.fennero): a room's play type.
package com.yy.mobile.plugin.fennero.core.config

data class RoomGameType(val gameType: Int, val subType: Int)
