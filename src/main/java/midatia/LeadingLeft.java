/*
 * Left-side leading state that carries an int level and compares by value on that level alone.
 */
package midatia;

/**
 * 左边领先。
 */
public final class LeadingLeft extends LeadingState {

    private final int level;

    /**
     * Only the level is stored here; the base is constructed with no arguments.
     */
    public LeadingLeft(final int level) {
        super();
        this.level = level;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeadingLeft)) {
            return false;
        }
        final LeadingLeft that = (LeadingLeft) o;
        // Equality and hashCode rest only on level, so instances with the same level act as the
        // same map key. A LeadingRight with an equal level is never equal, because of the
        // instanceof check.
        return level == that.level;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(level);
    }

    @Override
    public String toString() {
        return "LeadingLeft(level=" + level + ")";
    }
}
