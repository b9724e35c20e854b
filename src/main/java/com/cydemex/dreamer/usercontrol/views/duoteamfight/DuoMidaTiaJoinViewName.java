package com.cydemex.dreamer.usercontrol.views.duoteamfight;

public abstract class DuoMidaTiaJoinViewName {

    /**
     * One constant, so every caller gets the identical view name.
     */
    private static final String VIEW_NAME = "DuoMidaTiaJoinView";

    /** The same string, as Kotlin callers read it. */
    public static final String viewName = VIEW_NAME;

    public static final String getViewName() {
        return VIEW_NAME;
    }
}
