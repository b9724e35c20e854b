/*
 * Implements IAccountCache on an ORMLite DAO over the "user_account" database, opened at version
 * 2. If getDao fails in the constructor, the DAO stays null. From then on getAccounts returns
 * null, and save and delete do nothing. Query and write errors are logged and swallowed, so
 * callers never see an exception.
 */
package com.duowan.yylove.yysdkpackage.account;

import android.content.Context;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.yysdkpackage.account.db.AccountInfoDatabaseHelper;

import java.util.List;
import java.util.concurrent.Callable;

public class DBAccountCache implements IAccountCache {
    private static final String TAG = "DBAccountCache";

    private CydeMexDao<AccountInfo, Long> accountInfoDao;

    public DBAccountCache(Context context) {
        // The name, null cursor factory and version 2 are passed to AccountInfoDatabaseHelper;
        // upgrade handling lives in that helper.
        AccountInfoDatabaseHelper helper = new AccountInfoDatabaseHelper(context, "user_account", null, 2);

        try {
            accountInfoDao = (CydeMexDao<AccountInfo, Long>) helper.getDao(AccountInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.error(TAG, "getDao error: " + e);
        }
    }

    @Override
    public List<AccountInfo> getAccounts() {
        if (accountInfoDao == null) {
            return null;
        }
        try {
            return accountInfoDao.queryForAll();
        } catch (Exception e) {
            MLog.error(TAG, "queryForAll error: " + e);
            return null;
        }
    }

    @Override
    public void save(final AccountInfo accountInfo) {
        if (accountInfoDao == null) {
            return;
        }
        try {
            // callBatchTasks runs the lookup, delete and create as one batch on the DAO, so a uid
            // that is already stored ends up with exactly one row.
            accountInfoDao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    AccountInfo oldAccountInfo = accountInfoDao.queryForId(accountInfo.uid);
                    if (oldAccountInfo != null) {
                        // The old row is deleted and a new one created rather than updated, so
                        // every column comes from the new object.
                        accountInfoDao.delete(oldAccountInfo);
                    }
                    accountInfoDao.create(accountInfo);
                    return null;
                }
            });
        } catch (Exception e) {
            MLog.error(TAG, "save error: " + e);
        }
    }

    @Override
    public void delete(AccountInfo ai) {
        if (accountInfoDao == null) {
            return;
        }

        try {
            // ORMLite deletes by the object's uid; a uid that is not stored deletes nothing.
            accountInfoDao.delete(ai);
        } catch (Exception e) {
            MLog.error(TAG, "delete error: " + e);
        }
    }
}
