/*
 * Holds one message string, stored by the constructor exactly as passed.
 */
package com.duowan.cydemex.person.event;

public class OnChargeResultListener_OnChargeFail_Eventargs {//支付失败
    public String msg;

    public OnChargeResultListener_OnChargeFail_Eventargs(String msg) {
        this.msg = msg;
    }
}
