package com.cydemex.dreamer.usercontrol.views.midatia;

/**
 * Exposes a fixed log tag string through a static getter.
 */
public abstract class MidaTiaJoinViewTag {
    private static final String TAG = "MidaTiaJoinView";

    public static final String getTag() {
        return TAG;
    }

}
