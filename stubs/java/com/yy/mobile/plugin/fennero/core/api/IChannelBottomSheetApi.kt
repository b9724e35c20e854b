// Stand-in for the host program's bottom sheet API (com.yy.mobile.plugin.fennero): the play
// entries (with red dots) the host's entry server lists for a play type. The entry server is not
// rebuilt: the stand-in lists the entries the host put for the play type, none until it does.
package com.yy.mobile.plugin.fennero.core.api

import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import io.reactivex.Observable

class PlayEntity(val entityType: Int)

class PlayEntry(val entity: PlayEntity, val redDot: Boolean = false)

interface IChannelBottomSheetApi {
    fun queryGameEntryAndRedDot(type: RoomGameType): Observable<List<PlayEntry>>
}

class ChannelBottomSheetApi : IChannelBottomSheetApi {
    private val entries = mutableMapOf<RoomGameType, List<PlayEntry>>()

    fun putEntries(type: RoomGameType, list: List<PlayEntry>) {
        entries[type] = list
    }

    override fun queryGameEntryAndRedDot(type: RoomGameType): Observable<List<PlayEntry>> =
        Observable.just(entries[type].orEmpty())
}
