/*
 * Pairs a deadline with a priority, both set in the constructor; only the deadline can be read
 * back.
 */
package app.gameapi;

public final class ExpiringCounter {
    private long deadline;
    private final int priority;

    public ExpiringCounter(long j, int i) {
        this.deadline = j;
        this.priority = i;
    }

    public final long getDeadline() {
        return this.deadline;
    }
}
