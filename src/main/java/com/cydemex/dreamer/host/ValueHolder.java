/*
 * Exposes a static long through getValue; the private constructor leaves INSTANCE as the only
 * instance.
 */
package com.cydemex.dreamer.host;

public final class ValueHolder {
    public static final ValueHolder INSTANCE = new ValueHolder();

    private ValueHolder() {
    }

    private static long value;

    public final static long getValue() {
        return value;
    }
}
