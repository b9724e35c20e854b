/*
 * Holds an immutable pair of flags: my multi-mic state before a list change and after it.
 */
package com.cydemex.mobile.channel.mic;

public class MultiMicListChange {

    public final boolean beforeMyMultiMicState;
    public final boolean afterMyMultiMicState;

    public MultiMicListChange(boolean beforeMyMultiMicState, boolean afterMyMultiMicState) {
        this.beforeMyMultiMicState = beforeMyMultiMicState;
        this.afterMyMultiMicState = afterMyMultiMicState;
    }

    @Override
    public String toString() {
        // The printed label is "CydeMexMultiMicListChange", not the class's simple name.
        return "CydeMexMultiMicListChange{" +
                "beforeMyMultiMicState=" + beforeMyMultiMicState +
                ", afterMyMultiMicState=" + afterMyMultiMicState +
                '}';
    }

}
