/*
 * Stand-in for the Alipay payment SDK, which hands an order to the Alipay app or page and reports
 * how the payment went. No payment service is reachable here: every order ends unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The status this stand-in reports for every order: not paid. */
    public static final String RESULT_UNPAID = "resultStatus={6001};memo={unpaid};result={}";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return RESULT_UNPAID;
    }
}
