/*
 * Carries a balance as a long in a public field, which toString prints under a fixed label.
 */
package app.event.args;

public class QueryRedDiamondBalanceEventArgs {

    public QueryRedDiamondBalanceEventArgs(long balance) {
        this.balance = balance;
    }

    public long balance;

    @Override
    public String toString() {
        return "IYYLoveCallback_onQueryRedDiamondBalance_EventArgs{" +
                "balance=" + balance +
                '}';
    }
}
