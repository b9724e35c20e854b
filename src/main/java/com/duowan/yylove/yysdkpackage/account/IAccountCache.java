/*
 * Storage contract through which AccountManager lists, saves and deletes AccountInfo rows.
 */
package com.duowan.yylove.yysdkpackage.account;

import java.util.List;

public interface IAccountCache {
	public List<AccountInfo> getAccounts();

	public void save(AccountInfo ai);

	public void delete(AccountInfo ai);
}
