/*
 * Wraps a signed long for the protocol's 64-bit fields, with no masking; equals, hashCode and
 * compareTo all go by that long, so equal numbers match as map keys and sort numerically.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

/** A signed 64-bit protocol number, packed in 8 bytes. */
public class Int64 implements Comparable<Int64> {

    private final long value;

    public Int64(long value) {
        this.value = value;
    }

    public int intValue() {
        // Keeps only the low 32 bits: 4294967297 gives 1.
        return (int) value;
    }

    public long longValue() {
        return value;
    }

    public long toLong() {
        return value;
    }

    @Override
    public int compareTo(Int64 other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Int64 && ((Int64) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
