/*
 * Event carrying whether the user may buy the first-charge offer.
 */
package com.duowan.yylove.pay;

/**
 * 是否有购买首充的资格
 */

public class PayCallback_HasQualifyBuyFirstCharge_EventArg {
    public final boolean mHasQualify;

    public PayCallback_HasQualifyBuyFirstCharge_EventArg(boolean hasQualify) {
        this.mHasQualify = hasQualify;
    }
}
