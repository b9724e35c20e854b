/*
 * Keeps a protocol 16-bit number as an int masked to its low 16 bits; equality, hashing and
 * ordering follow that value, so it can key maps.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

/** An unsigned 16-bit protocol number: 0 to 65535, packed in 2 bytes. */
public class Uint16 implements Comparable<Uint16> {

    private final int value;

    public Uint16(int value) {
        // A signed short from Unpack such as -1 becomes 65535; 65536 becomes 0.
        this.value = value & 0xFFFF;
    }

    public int intValue() {
        return value;
    }

    public long longValue() {
        return value;
    }

    @Override
    public int compareTo(Uint16 other) {
        return Integer.compare(value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Uint16 && ((Uint16) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
