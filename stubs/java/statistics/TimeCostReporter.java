// Stand-in for the statistics SDK's entry that ends a time-cost count with its default arguments
// (statistics), which no registry serves: bit 4 of defaults leaves reportOnly at its default, false.
package statistics;

public final class TimeCostReporter {
    private TimeCostReporter() {
    }

    public static void report(StatisticsReporter reporter, String key, int code, boolean reportOnly, int defaults, Object unused) {
        reporter.stopCount(key, code, (defaults & 4) == 0 && reportOnly);
    }
}
