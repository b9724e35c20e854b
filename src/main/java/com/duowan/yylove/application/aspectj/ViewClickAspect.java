package com.duowan.yylove.application.aspectj;

/**
 * The aspect around @CatchViewClick handlers; the woven click handlers hand their advice to its
 * one instance.
 */
public class ViewClickAspect {

    private static final ViewClickAspect INSTANCE = new ViewClickAspect();

    public static ViewClickAspect aspectOf() {
        return INSTANCE;
    }
}
