// Stand-in for the host's statistics tracker (tracker.PerfTracker), which no registry serves:
// reports go to the statistics stand-in's tracker.
package tracker

object PerfTracker {
    @JvmStatic
    fun report(event: String, label: String) = stats.PerfTracker.track(event, label)
}
