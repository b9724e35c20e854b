package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

/** The steps a LifeCycleProvider publishes. */
public enum ModelEvent {
    CREATE,
    DESTROY,
    UISHOWN,
    UIHIDDEN
}
