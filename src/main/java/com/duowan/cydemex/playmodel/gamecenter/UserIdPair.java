/*
 * Immutable pair of two long user ids, of which only the second can be read. MultiplayerEventProxy
 * routes a posted UserIdPair to onLeftCompereChanged.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public final class UserIdPair {
    private final long first;
    private final long second;

    public UserIdPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final long getSecond() {
        return second;
    }
}
