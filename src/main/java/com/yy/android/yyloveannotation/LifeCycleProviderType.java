package com.yy.android.yyloveannotation;

/** The lifecycle a model lives in: the app's, a channel's, or the model manager's own. */
public enum LifeCycleProviderType {
    APP,
    CHANNEL,
    INTERNAL
}
