/*
 * Immutable event argument carrying a single boolean, fixed at construction.
 */
package com.duowan.cydemex.pay;

public class PayCallback_HasBetOnHatKing_EventArg {

    public final boolean mHasBet;

    public PayCallback_HasBetOnHatKing_EventArg(boolean hasBet) {
        mHasBet = hasBet;
    }
}
