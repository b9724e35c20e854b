package com.duowan.cydemex.util;

public class UnsignedInteger {

    public static final long MASK = 0xFFFFFFFFL;

    /**
     * Convert integer to unsigned long, paddles with 0's starting from higher order.
     * @param in signed integer value.
     * @return return unsigned long value.
     */
    public static long toLong(int in) {
        // Keeps the low 32 bits. For example, -1 gives 4294967295.
        return in & MASK;
    }



    /**
     * Gives the same result as toLong for every input.
     */
    public static long toUnsignedLong(int in) {
        if (in > 0) {
            return in;
        } else {
            return toLong(in);
        }
    }

}
