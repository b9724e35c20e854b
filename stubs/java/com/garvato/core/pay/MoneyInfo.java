// Stand-in for the platform core's pay types (com.garvato.core.pay): one balance entry of the
// wallet (its currency and amount).
package com.garvato.core.pay;

public class MoneyInfo {
    public int currencyType;
    public long amount;

    public MoneyInfo() {
    }

    public MoneyInfo(int currencyType, long amount) {
        this.currencyType = currencyType;
        this.amount = amount;
    }
}
