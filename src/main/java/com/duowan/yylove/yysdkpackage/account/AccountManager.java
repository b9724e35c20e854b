/*
 * Keeps a bounded list of saved logins behind a single shared instance. Every read goes through
 * IAccountCache.getAccounts, a database-backed cache, and the end of that list is treated as the
 * last login. getLastLoginUserInfo turns that entry into a LastLoginUserInfoPackage, with a
 * source-based name when account is empty. getAccountInfoByAccount accepts either form of that
 * name. save trims old rows before it writes a new uid.
 */
package com.duowan.yylove.yysdkpackage.account;

import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;

import java.util.List;

public class AccountManager {

    /**
     * Built when the class loads. The constructor reads GlobalAppManager.application(), so the
     * application must be available before the first getInstance call.
     */
    private static final AccountManager accountManager = new AccountManager();

    private static final int DEFAULT_MAX_SIZE = 5;

    /**
     * Can be changed at runtime through setAccountMaxSize; the new value applies to the next save.
     */
    private int maxSize = DEFAULT_MAX_SIZE;

    private IAccountCache accountCache;

    private AccountManager() {
        accountCache = new DBAccountCache(GlobalAppManager.application().getApplicationContext());
    }

    public LastLoginUserInfoPackage getLastLoginUserInfo() {
        List<AccountInfo> accounts = getAccounts();

        if (accounts == null || accounts.size() <= 0) {
            return null;
        }

        // Takes the last element in the order queryForAll returns.
        AccountInfo accountInfo = accounts.get(accounts.size() - 1);

        LastLoginUserInfoPackage lluip = new LastLoginUserInfoPackage();
        lluip.setUid(accountInfo.uid);
        lluip.setPassSha1(accountInfo.passSha1);

        // account 字段没有值时，拼成 "source_"
        if (accountInfo.isNormalAccount()) {
            lluip.setAcccount(accountInfo.account);
        } else {
            lluip.setAcccount(accountInfo.source + "_");
        }
        MLog.debug("AccountManager", "account=" + accountInfo.source);
        return lluip;
    }

    public AccountInfo getLastLoginAccountInfo() {
        List<AccountInfo> accounts = getAccounts();

        if (accounts == null || accounts.size() <= 0) {
            return null;
        }

        return accounts.get(accounts.size() - 1);
    }

    /**
     * Matches either the stored account or source + "_", so a name produced by
     * getLastLoginUserInfo finds its row again. Null entries are skipped, and the first match in
     * list order wins. A null or empty list gives null.
     */
    public AccountInfo getAccountInfoByAccount(String acount) {
        List<AccountInfo> accounts = getAccounts();

        if (accounts != null && accounts.size() > 0) {
            for (AccountInfo info : accounts) {
                if (info == null) {
                    continue;
                }
                if (info.account != null && info.account.equals(acount)) {
                    return info;
                }

                if (info.source == null) {
                    continue;
                }
                String value = info.source + "_";
                if (value.equals(acount)) {
                    return info;
                }
            }
        }

        return null;
    }

    public void save(AccountInfo accountInfo) {
        // 超出 maxSize 时先删除最早的记录
        List<AccountInfo> accounts = getAccounts();
        // A null list, meaning the DAO is unavailable, or an empty list skips trimming and goes
        // straight to the save.
        if (!FP.empty(accounts)) {
            int size = accounts.size();
            // Saving a stored uid replaces its row, so only a new uid needs room.
            boolean stored = false;
            for (AccountInfo ai : accounts) {
                stored |= ai != null && ai.uid == accountInfo.uid;
            }
            // Math.min caps the count at size, so a maxSize of 0 or below deletes every stored row
            // instead of running past the end of the list; with maxSize 0 and 3 rows, min(3, 4)
            // deletes all 3.
            if (size >= maxSize && !stored) {
                // Deletes from the front of the list, the oldest entries. With maxSize 5 and 7
                // stored rows, indexes 0, 1 and 2 are deleted before the new one is added.
                for (int i = 0, deleteNum = Math.min(size, size - maxSize + 1); i < deleteNum; i++) {
                    AccountInfo ai = accounts.get(i);
                    accountCache.delete(ai);
                }
            }
        }

        // Runs even when trimming was skipped; the cache itself replaces any row that has the same
        // uid.
        accountCache.save(accountInfo);
    }

    public static AccountManager getInstance() {
        return accountManager;
    }

    public void delete(AccountInfo ai) {
        accountCache.delete(ai);
    }

    /**
     * Can return null when the database is unavailable or the query fails, so callers check for
     * both null and empty.
     */
    public List<AccountInfo> getAccounts() {
        return accountCache.getAccounts();
    }

    public void setAccountMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

}
