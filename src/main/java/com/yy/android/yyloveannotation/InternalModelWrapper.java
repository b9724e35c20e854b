package com.yy.android.yyloveannotation;

/** Wraps a model built by a generated ModelsMarket with its init level. */
public class InternalModelWrapper<T> extends BaseModelWrapper<T> {

    private final T instance;
    private final int initLevel;

    public InternalModelWrapper(T instance, int initLevel) {
        this.instance = instance;
        this.initLevel = initLevel;
    }

    @Override
    public T instance() {
        return instance;
    }

    @Override
    public int initLevel() {
        return initLevel;
    }
}
