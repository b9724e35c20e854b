// Stand-in for the host program's bottom sheet API (com.yy.mobile.plugin.fennero): the play
// entries (with red dots) the host's entry server lists for a play type. The entry server is not
// rebuilt: the stand-in lists the entries the host put for the play type, none until it does.
// The gift panel's first-recharge entry asks it to open the recharge sheet (clickGame); the host's
// sheet is not rebuilt: the stand-in opens nothing.
package com.yy.mobile.plugin.fennero.core.api

import com.yy.mobile.plugin.fennero.core.config.RoomGameType
import io.reactivex.Observable

class PlayEntity(val entityType: Int)

class PlayEntry(val entity: PlayEntity, val redDot: Boolean = false)

interface IChannelBottomSheetApi {
    fun queryGameEntryAndRedDot(type: RoomGameType): Observable<List<PlayEntry>>

    fun clickGame(yy: Int)
}

class ChannelBottomSheetApi : IChannelBottomSheetApi {
    private val entries = mutableMapOf<RoomGameType, List<PlayEntry>>()

    fun putEntries(type: RoomGameType, list: List<PlayEntry>) {
        entries[type] = list
    }

    override fun queryGameEntryAndRedDot(type: RoomGameType): Observable<List<PlayEntry>> =
        Observable.just(entries[type].orEmpty())

    override fun clickGame(yy: Int) {}
}
