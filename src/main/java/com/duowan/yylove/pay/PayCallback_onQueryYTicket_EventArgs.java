/*
 * Event carrying the queried y balance and ticket count.
 */
package com.duowan.yylove.pay;

public class PayCallback_onQueryYTicket_EventArgs {
    public double y;
    public long ticket;

    public PayCallback_onQueryYTicket_EventArgs(double y, long ticket) {
        this.y = y;
        this.ticket = ticket;
    }
}
