/*
 * An open base for room menu fetchers that adds nothing to RoomFetcherReleasable.
 */
package com.cydemex.dreamer.room.menu

import roomfetcher.RoomFetcherReleasable

open class BaseRoomMenuActionFetcher : RoomFetcherReleasable() {

    companion object
}
