/*
 * Names a value read from a target object; set throws unless a subclass overrides it, so
 * properties are read-only by default.
 */
package com.duowan.qa.ybug.util;

public abstract class Property<T, V> {
    private final String mName;
    private final Class<V> mValue;

    public Property(Class<V> value, String name) {
        this.mName = name;
        this.mValue = value;
    }

    public void set(T target, V value) {
        throw new UnsupportedOperationException("Property " + this.getName() + " is read-only");
    }

    public abstract V get(T target);

    public String getName() {
        return this.mName;
    }
}
