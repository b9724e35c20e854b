/*
 * Provides static entry points over the AccountFactory singleton, adding argument guards, logging
 * and sorting before forwarding each call. init must run first because it creates the database
 * helpers that every other method relies on. The list method returns accounts sorted by last login
 * type and also sends the list to DataReport.
 */
package com.yy.android.udbopensdk.db;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.udbopensdk.connect.DataReport;
import com.yy.android.udbopensdk.entity.AccountData;
import com.yy.android.udbopensdk.entity.Info;
import com.yy.android.sharesdk.log.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能描述: 数据库 操作的封装
 */
public class DbUtils {
    private static final String TAG = DbUtils.class.getSimpleName();

    public static void init(Context context) {
        AccountFactory.INSTANCE.initDb(context);
    }

    public static Info getInfo(String yyUid) {
        return AccountFactory.INSTANCE.getInfo(yyUid);
    }

    public static void updateInfoCB(String yyUid, String cb) {
        AccountFactory.INSTANCE.updateInfoCB(yyUid, cb);
    }

    public static void updateInfoIndex(String yyUid, long index) {
        AccountFactory.INSTANCE.updateInfoIndex(yyUid, index);
    }

    /**
     * A null argument is logged and ignored. Fields are forwarded by position: the mobile phone
     * value goes in as the yyKey argument and ends up in the MobilePhone column. When the access
     * token is missing, nothing is stored.
     */
    public static void insert(AccountData accountData) {
        LogUtil.i(TAG, " insert accountData == null:" + (accountData == null));
        if (accountData == null) {
            return;
        }
        LogUtil.i(TAG, " insert accountData = {%s}", accountData.toString());
        AccountFactory.INSTANCE.insertAccount(accountData.getAccount(), accountData.getPwd(),
                accountData.getLastLoginType(), accountData.getLastLoginTime(), accountData.getLogMsg(), accountData.getLoginType(), accountData.getAccountInfo(),
                accountData.getYyUid(), accountData.getYyId(), accountData.getUdbUid(), accountData.getAccessToken(), accountData.getMobilePhone());
    }

    public static void update() {
    }

    /**
     * Null or empty names are ignored; otherwise every row with that name is deleted.
     */
    public static void remove(String name) {
        LogUtil.i(TAG, " remove name = %s ", name);
        if (!TextUtils.isEmpty(name)) {
            AccountFactory.INSTANCE.deleteAccount(name);
        }
    }

    /**
     * Returns null without touching the database when the name is null or empty.
     */
    public static AccountData getAccountDataByName(String name) {
        LogUtil.i(TAG, " getAccountDataByName  ");
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return AccountFactory.INSTANCE.queryAccount(name);
    }

    /**
     * Uses the same guard as getAccountDataByName. A match needs exactly the decimal text of the
     * uid.
     */
    public static AccountData getAccountDataByYYUID(String yyUid) {
        LogUtil.i(TAG, " getAccountDataByYYUID  ");
        if (TextUtils.isEmpty(yyUid)) {
            return null;
        }
        return AccountFactory.INSTANCE.queryAccountByYYuid(yyUid);
    }

    /**
     * The list arrives with token-less accounts already purged. It is sorted in ascending order of
     * last login type with nulls last; for example, types 2, 0, 1 become 0, 1, 2. Collections.sort
     * is stable, so accounts with equal types keep the newest-first order from the database. The
     * whole sorted list is then reported.
     */
    public static List<AccountData> getAccountDataList() {
        LogUtil.i(TAG, " getAccountDataList ");
        List<AccountData> result = AccountFactory.INSTANCE.getAccountList();
        Collections.sort(result, new Comparator<AccountData>() {
            @Override
            public int compare(AccountData lhs, AccountData rhs) {
                if (lhs == null) return 1;
                if (rhs == null) return -1;
                if (lhs.getLastLoginType() < rhs.getLastLoginType()) {
                    return -1;
                }
                if (lhs.getLastLoginType() > rhs.getLastLoginType()) {
                    return 1;
                }
                return 0;
            }
        });
        DataReport.loginReport_alluser(result);
        return result;
    }

    /**
     * Gives the named account statusExcept and every other stored account status.
     */
    public static void updateAllStatusExceptOne(int status, String account,
                                                int statusExcept) {
        AccountFactory.INSTANCE.updateAllStatusExcept(status, account, statusExcept);
    }

    /**
     * Deletes every account row in a single transaction.
     */
    public static void clearAccount() {
        AccountFactory.INSTANCE.clearAccount();
    }
}
