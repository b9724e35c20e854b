// Stand-in for the host platform's seat completion-rate sampling: the users expected on the seats
// and, for each sampling event, the keys (seats) that reached it. The monitor reports the share.
package com.yy.dreamer.statisticmonitor.biz.completionrate.sampling

class RoomSeatLoadedSampling {
    private val events = HashMap<String, MutableSet<String>>()
    var uidList: List<Long> = emptyList()
        private set

    @Synchronized
    fun addEvent(eventId: String, uniqueKey: String) {
        events.getOrPut(eventId) { HashSet() }.add(uniqueKey)
    }

    @Synchronized
    fun setUidList(uids: List<Long>) {
        uidList = ArrayList(uids)
    }

    /** How many distinct keys reached eventId. */
    @Synchronized
    fun count(eventId: String): Int = events[eventId]?.size ?: 0
}
