/*
 * Immutable holder of two long session ids, set once in the constructor and exposing no getters.
 */
package com.duowan.cydemex.playmodel.gamecenter;

public final class SessionIdPair {
    private final long first;
    private final long second;

    public SessionIdPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
