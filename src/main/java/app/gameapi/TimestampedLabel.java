/*
 * Immutable pair of a timestamp and a label.
 */
package app.gameapi;

import org.jetbrains.annotations.Nullable;

public final class TimestampedLabel {
    private final String label;
    private final long timestamp;

    /**
     * The label may be null, so getLabel can return null and callers must handle that.
     */
    public TimestampedLabel(long j, @Nullable String str) {
        this.timestamp = j;
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
