// Stand-in for the host program's room core (com.yy.mobile.plugin.fennero): where the room tells
// the gift panel the uid of the compere under contract with the room (one value, then complete).
package com.yy.mobile.plugin.fennero.core.room

import io.reactivex.Observable

interface RoomCompereSource {
    val contractCompereUid: Observable<Long>
}
