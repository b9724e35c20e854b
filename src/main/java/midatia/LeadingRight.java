/*
 * Right-side leading state that holds an int level and compares by value on the level alone.
 */
package midatia;

/**
 * 右边领先。
 */
public final class LeadingRight extends LeadingState {
    private final int level;
    /**
     * Only the level is stored here; the base is constructed with no arguments.
     */
    public LeadingRight(final int level) {
        super();
        this.level = level;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeadingRight)) {
            return false;
        }
        final LeadingRight that = (LeadingRight) o;
        // Only level takes part in equals and hashCode, so equal levels hash alike. A LeadingLeft
        // with the same level never equals this one, because of the instanceof check.
        return level == that.level;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(level);
    }

    @Override
    public String toString() {
        return "LeadingRight(level=" + level + ")";
    }
}
