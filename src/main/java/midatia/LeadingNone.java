/*
 * Single shared no-leader state; the private constructor keeps none the only instance.
 */
package midatia;

/**
 * 无领先队伍。
 */
public final class LeadingNone extends LeadingState {

    public static final LeadingNone none = new LeadingNone();

    private LeadingNone() {
        super(null);
    }
}
