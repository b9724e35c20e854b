// Stand-in for the host platform's public-chat completion-rate sampling: for each sampling event,
// the keys (rooms) that reached it.
package com.yy.dreamer.statisticmonitor.biz.completionrate.sampling

class RoomPublicChatLoadedSampling {
    private val events = HashMap<String, MutableSet<String>>()

    @Synchronized
    fun addEvent(eventId: String, uniqueKey: String) {
        events.getOrPut(eventId) { HashSet() }.add(uniqueKey)
    }
}
