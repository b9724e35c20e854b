package com.duowan.yylove.application.aspectj;

/**
 * The aspect that times @TimeSpend methods; the woven launch tasks hand their advice to its one
 * instance.
 */
public class MethodSpendTimeAspect {

    private static final MethodSpendTimeAspect INSTANCE = new MethodSpendTimeAspect();

    public static MethodSpendTimeAspect aspectOf() {
        return INSTANCE;
    }
}
