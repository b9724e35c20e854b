/*
 * Carries a payment notification's integer result, native payment type, message and url, each
 * stored unchanged in constructor argument order.
 */
package com.duowan.cydemex.person.event;

import nativemap.java.Types;

/**
 * 支付通知
 */
public class PersonCallback_OnSendCharge_EventArgs {
    public int res;
    public Types.TPaymentType type;
    public String msg;
    public String url;
    public PersonCallback_OnSendCharge_EventArgs(int res, Types.TPaymentType type, String msg, String url){
        this.res = res;
        this.type = type;
        this.msg = msg;
        this.url = url;
    }
}
