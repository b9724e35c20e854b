/*
 * Immutable record of the current user's multi-mic state before and after a mic list change.
 */
package app.mic.signal;

public class MultiMicListChange {
    public final boolean beforeMyMultiMicState;
    public final boolean afterMyMultiMicState;

    public MultiMicListChange(boolean beforeMyMultiMicState, boolean afterMyMultiMicState) {
        this.beforeMyMultiMicState = beforeMyMultiMicState;
        this.afterMyMultiMicState = afterMyMultiMicState;
    }

    @Override
    public String toString() {
        // The printed name differs from the Java class name, so log searches must use the string
        // shown here.
        return "CydeMexMultiMicListChange{beforeMyMultiMicState=" + beforeMyMultiMicState + ", afterMyMultiMicState="
                + afterMyMultiMicState + "}";
    }
}
