package com.yy.android.yyloveplaysdk.modelbase.lifecycle;

/** What a LifeCycleProvider's lifecycle() stream emits. */
public enum ModelEvent {
    CREATE,
    DESTROY,
    UISHOWN,
    UIHIDDEN
}
