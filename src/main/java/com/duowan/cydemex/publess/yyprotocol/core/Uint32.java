/*
 * Keeps a protocol 32-bit number in a long masked to its low 32 bits, so values above the int
 * range stay positive; equality, hashing and ordering follow that long.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

/** An unsigned 32-bit protocol number: 0 to 4294967295, packed in 4 bytes. */
public class Uint32 implements Comparable<Uint32> {

    private final long value;

    public Uint32(long value) {
        this.value = value & 0xFFFFFFFFL;
    }

    public static Uint32 toUInt(long value) {
        return new Uint32(value);
    }

    public int intValue() {
        // Values above 2147483647 come back negative, e.g. 4294967295 gives -1, yet Pack writes
        // the same four bytes from it.
        return (int) value;
    }

    public long longValue() {
        return value;
    }

    @Override
    public int compareTo(Uint32 other) {
        return Long.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Uint32 && ((Uint32) other).value == value;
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
