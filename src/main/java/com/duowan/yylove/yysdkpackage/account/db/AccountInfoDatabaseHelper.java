package com.duowan.yylove.yysdkpackage.account.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

/**
 * The database of the accounts that signed in on this device (one AccountInfo row each).
 */
public class AccountInfoDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "AccountInfoDatabaseHelper";

    public AccountInfoDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AccountInfo.class);
        } catch (Exception e) {
            MLog.error(TAG, "createTable error: " + e);
        }
    }

    /** An older file gets the table when it lacks it; stored accounts stay. */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        onCreate(database, connectionSource);
    }
}
