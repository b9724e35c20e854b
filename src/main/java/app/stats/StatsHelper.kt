/*
 * Static-callable entry points that forward statistics events to GameApi.instance.statisticsApi.
 * Because that API is nullable and every call uses a safe call, a missing statistics API makes
 * each report a silent no-op.
 */
package app.stats

import app.gameapi.GameApi

object StatsHelper {

    /**
     * Same as reportCompletionRateWithKey with an empty string as the key.
     */
    @JvmStatic
    fun reportCompletionRate(type: String, eventId: String) {
        GameApi.instance.statisticsApi?.markCompletionRateEvent(type, eventId, "")
    }

    @JvmStatic
    fun reportCompletionRateWithKey(type: String, eventId: String, uniqueKey: String) {
        GameApi.instance.statisticsApi?.markCompletionRateEvent(type, eventId, uniqueKey)
    }

    @JvmStatic
    fun reportCompletionRateUids(uids: List<Long>) {
        GameApi.instance.statisticsApi?.markCompletionRateUidList(uids)
    }

    @JvmStatic
    fun stopUiCount() {
        GameApi.instance.statisticsApi?.stopUICount()
    }

    @JvmStatic
    fun reportEvent(eventId: String, label: String) {
        GameApi.instance.statisticsApi?.report(eventId, label)
    }

    /**
     * Like reportEvent, but also passes the properties map to the three-argument report.
     */
    @JvmStatic
    fun reportEventWithProperties(eventId: String, label: String, properties: Map<String, String>) {
        GameApi.instance.statisticsApi?.report(eventId, label, properties)
    }
}
