/*
 * Wraps a value that may be null, so callers can chain notNull and nullable instead of writing an
 * if/else on null. ofNullable returns the shared EMPTY instance for null. Every call returns
 * either this or EMPTY, so the wrapped value never changes along a chain.
 */
package com.yy.android.sniper.api.utils;

public class CompatOptional<T> {
    private T value = null;

    private CompatOptional() {
    }

    private CompatOptional(T value) {
        this.value = value;
    }


    public interface Function<T> {
        void apply(T var);
    }
    public interface NullFunction {
        void apply();
    }

    private static final CompatOptional<?> EMPTY = new CompatOptional<>();

    /**
     * Runs mapper with the value when one is present and returns this. The cast to R changes only
     * the static type; the wrapped object stays the same.
     */
    public <R> CompatOptional<R> notNull(Function<? super T> mapper) {
        if (value == null) {
            return empty();
        } else {
            mapper.apply(value);
            return (CompatOptional<R>) this;
        }
    }

    /**
     * Runs mapper only when empty, so notNull(...).nullable(...) acts as an if/else.
     */
    public <R> CompatOptional<R> nullable(NullFunction mapper) {
        if (value == null) {
            mapper.apply();
            return empty();
        } else {
            return (CompatOptional<R>) this;
        }
    }

    private static<T> CompatOptional<T> empty() {
        return (CompatOptional<T>) EMPTY;
    }

    public static<T> CompatOptional<T> ofNullable(T source) {
        return source == null ? empty() : new CompatOptional<>(source);
    }
}
