/*
 * Immutable pair of two long channel ids, set once in the constructor; only the second has a
 * getter.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public final class ChannelIdPair {
    private final long first;
    private final long second;

    public ChannelIdPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getSecond() {
        return second;
    }
}
