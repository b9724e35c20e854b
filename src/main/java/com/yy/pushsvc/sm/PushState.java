package com.yy.pushsvc.sm;

/** A state of the push service's link to its server. */
public class PushState {
    @Override
    public String toString() {
        return getName();
    }

    /** The state's name, for the log. */
    public String getName() {
        return getClass().getSimpleName();
    }
}
