package trace

import android.os.Trace

/**
 * Marks named sections in the system trace; ex.trace opens a section and ex.end closes the one
 * opened last on the same thread.
 */
class TraceHelper private constructor() {

    fun trace(name: String) {
        // Section names longer than 127 characters are rejected by the system trace.
        Trace.beginSection(name.take(127))
    }

    fun end(name: String) {
        Trace.endSection()
    }

    companion object {
        @JvmField
        val ex = TraceHelper()
    }
}
