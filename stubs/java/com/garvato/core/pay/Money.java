// Stand-in for the platform core's pay types (com.garvato.core.pay): an amount of one currency, as
// the wallet reports a balance.
package com.garvato.core.pay;

public class Money {
    public int currencyType;
    public long amount;

    public Money() {
    }

    public Money(int currencyType, long amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }
}
