// Stand-in for the outside statistics SDK's reporter: keeps time-cost counts per key and logs the
// events and costs it would upload (no upload).
package statistics

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class StatisticsReporter private constructor() {
    private val startTimes = ConcurrentHashMap<String, Long>()

    fun getStartTime(key: String): Long = startTimes[key] ?: 0L

    fun cancel(key: String) {
        startTimes.remove(key)
    }

    /** Ends the count of key and logs its cost; a key that was never started has nothing to report. */
    fun stopCount(key: String, code: Int, reportOnly: Boolean) {
        val start = startTimes.remove(key) ?: return
        Log.i(TAG, "timecost $key=${SystemClock.elapsedRealtime() - start}ms code=$code reportOnly=$reportOnly")
    }

    companion object {
        private const val TAG = "StatisticsReporter"
        private val instance = StatisticsReporter()

        fun getInstance(): StatisticsReporter = instance

        fun report(eventId: String, label: String) {
            Log.i(TAG, "event $eventId label=$label")
        }
    }
}
