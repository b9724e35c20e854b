/*
 * Immutable holder of one boolean, fixed at construction and read back through getFlag.
 */
package com.cydemex.mobile.gift;

public final class GiftIxdeTra {
    private final boolean flag;

    public GiftIxdeTra(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return flag;
    }
}
