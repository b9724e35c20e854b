// Stand-in for the host's performance tracker (perf.PerfTracker), which no registry serves: a
// named cost is logged with its result code and time.
package perf

import android.util.Log

object PerfTracker {
    @JvmStatic
    fun recordCost(name: String, code: Int, timeMs: Long) {
        Log.d("PerfTracker", "$name code=$code at=$timeMs")
    }
}
