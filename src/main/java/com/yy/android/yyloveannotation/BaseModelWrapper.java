package com.yy.android.yyloveannotation;

/** A model instance as a factory hands it over, with the level that orders its start. */
public abstract class BaseModelWrapper<T> {

    public abstract T instance();

    /** Lower levels are created and started first. */
    public abstract int initLevel();
}
