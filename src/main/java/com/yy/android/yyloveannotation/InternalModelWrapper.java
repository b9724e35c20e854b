/*
 * Holds a model instance and its init level, both fixed at construction and returned unchanged by
 * the two accessors.
 */
package com.yy.android.yyloveannotation;

public class InternalModelWrapper<T> implements BaseModelWrapper {

    private final T instance;
    private final int initLevel;

    public InternalModelWrapper(T instance, int initLevel) {
        this.instance = instance;
        this.initLevel = initLevel;
    }

    @Override
    public int initLevel() {
        return initLevel;
    }

    @Override
    public T instance() {
        return instance;
    }
}
