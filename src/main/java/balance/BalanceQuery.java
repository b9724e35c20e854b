/*
 * Declares two query operations that take no arguments and return nothing.
 */
package balance;

public interface BalanceQuery {
	public void queryRedDiamond();
	
	public void queryYYMoney();
}
