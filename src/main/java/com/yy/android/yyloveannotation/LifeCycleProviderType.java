package com.yy.android.yyloveannotation;

/** How long a model lives: the whole app, one channel visit, or the model manager's own run. */
public enum LifeCycleProviderType {
    APP,
    CHANNEL,
    INTERNAL
}
