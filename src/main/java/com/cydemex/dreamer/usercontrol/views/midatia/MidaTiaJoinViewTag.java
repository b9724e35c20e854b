package com.cydemex.dreamer.usercontrol.views.midatia;

/**
 * Exposes a fixed log tag string through a static getter.
 */
public abstract class MidaTiaJoinViewTag {
    private static final String TAG = "MidaTiaJoinView";

    /** The same string, as Kotlin callers read it. */
    public static final String tag = TAG;

    public static final String getTag() {
        return TAG;
    }

}
