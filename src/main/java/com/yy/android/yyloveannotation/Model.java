package com.yy.android.yyloveannotation;

/**
 * A plugin model: it follows the lifecycle of the provider it is bound to.
 */
public interface Model extends ModelLifeCycle {

    LifeCycleProvider getLifeCycleProvider();

    boolean isActive();
}
