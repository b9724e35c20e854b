/*
 * Event carrying the warning text shown for a large consume.
 */
package com.duowan.yylove.pay;

public class PayCallback_LargeConsumeWarning_EventArgs {
    String msg;

    public PayCallback_LargeConsumeWarning_EventArgs(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

}
