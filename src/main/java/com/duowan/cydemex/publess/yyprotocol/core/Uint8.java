package com.duowan.cydemex.publess.yyprotocol.core;

/** An unsigned 8-bit protocol number: 0 to 255, packed in 1 byte. */
public class Uint8 {

    private final short value;

    public Uint8(int value) {
        this.value = (short) (value & 0xFF);
    }

    public short shortValue() {
        return value;
    }

    public int intValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
