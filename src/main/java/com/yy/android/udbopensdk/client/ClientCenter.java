/*
 * Queries the content provider's accounts path under ACCOUNT_AUTHORITY synchronously and turns
 * each row into a TransferAccount. The list goes to the listener's onSuc, or onFail gets
 * NO_PROVIDER when the query yields no cursor. The work runs on the caller's thread, and the
 * listener is called before getAccount returns.
 */
package com.yy.android.udbopensdk.client;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.yy.android.udbopensdk.callback.ITransferAccountBack;
import com.yy.android.udbopensdk.entity.TransferAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the accounts that other apps with this SDK share through their account provider
 * (authority ACCOUNT_AUTHORITY, one row an account, columns named like TransferAccount's fields).
 */
public class ClientCenter {

    public static final String ACCOUNT_AUTHORITY = "com.yy.android.udbopensdk.account";
    /** errno when no app shares its accounts. */
    public static final int NO_PROVIDER = -1;

    private final Context context;

    public ClientCenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void getAccount(ITransferAccountBack listener) {
        Cursor cursor;
        // A RuntimeException from the resolver, such as a SecurityException, is treated the same
        // as a missing provider.
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://" + ACCOUNT_AUTHORITY + "/accounts"),
                    null, null, null, null);
        } catch (RuntimeException e) {
            cursor = null;
        }
        if (cursor == null) {
            listener.onFail(NO_PROVIDER);
            return;
        }
        List<TransferAccount> accounts = new ArrayList<>();
        try {
            // An empty cursor still succeeds and hands onSuc an empty list.
            while (cursor.moveToNext()) {
                TransferAccount account = new TransferAccount();
                account.name = column(cursor, "name");
                account.pwd = column(cursor, "pwd");
                account.lastLoginTime = column(cursor, "lastLoginTime");
                account.lastLoginType = column(cursor, "lastLoginType");
                account.logMsg = column(cursor, "logMsg");
                account.loginType = column(cursor, "loginType");
                account.accountInfo = column(cursor, "accountInfo");
                account.yyUid = column(cursor, "yyUid");
                account.accessToken = column(cursor, "accessToken");
                account.mobilePhone = column(cursor, "mobilePhone");
                account.yyId = column(cursor, "yyId");
                accounts.add(account);
            }
        } finally {
            // Closed in finally, so an exception while reading rows does not leak the cursor;
            // onSuc runs only after the cursor is closed.
            cursor.close();
        }
        listener.onSuc(accounts);
    }

    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        // getColumnIndex returns -1 for a column the provider lacks, so that field stays null
        // instead of getString failing.
        return index < 0 ? null : cursor.getString(index);
    }
}
