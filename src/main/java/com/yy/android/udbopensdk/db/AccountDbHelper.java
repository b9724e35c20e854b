/*
 * Stores saved login accounts in one SQLite table named account inside the OpenUdb database, using
 * Android's SQLiteOpenHelper. The helper creates the table the first time the database is opened.
 * On a schema version change it drops the table and creates it again, which discards every stored
 * row. The query methods return open cursors ordered by id descending, so the most recently
 * inserted row comes first, and the caller must close each cursor. The write methods take values
 * that are already text; every column except id is TEXT, and this class does no encoding of its
 * own.
 */
package com.yy.android.udbopensdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AccountDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "AccountDbHelper";
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "OpenUdb";
    public static final String TABLE_NAME = "account";
    /**
     * Projection used by selectAll and by AccountFactory.getAccountList. It lists the twelve data
     * columns in table order but leaves out id, so cursors built from it have no id column.
     */
    static final String[] columns = new String[]{
            "accountName",
            "accountPwd",
            "Last_logintTime",
            "Last_loginType",
            "logmsg",
            "LoginType",
            "AccountInfo",
            "YyUid",
            "YyId",
            "UdbUid",
            "MobilePhone",
            "AccessToken"};
    public static final String ID = "id";
    public static final String ACCOUNT_NAME = "accountName";
    public static final String ACCOUNT_PWD = "accountPwd";
    public static final String LAST_LOGTIME = "Last_logintTime";
    public static final String LAST_LOGINTYPE = "Last_loginType";
    public static final String lOGMSG = "logmsg";
    public static final String LOGIN_TYPE = "LoginType";
    public static final String ACCOUNT_INFO = "AccountInfo";
    public static final String YY_UID = "YyUid";
    public static final String YY_ID = "YyId";
    public static final String UDB_UID = "UdbUid";
    public static final String MOBILE_PHONE = "MobilePhone";
    public static final String ACCESS_TOKEN = "AccessToken";

    public AccountDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    /**
     * Issues an unconditional DROP TABLE, which SQLite rejects when the table is absent, so
     * onUpgrade checks that the table exists before calling this.
     */
    private void deleteTable(SQLiteDatabase db) {
        String sql = "DROP TABLE  " + TABLE_NAME + ";";
        db.execSQL(sql);
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless. id is an autoincrementing key, and the query
     * methods sort on it to put the newest rows first. The other twelve columns are all TEXT, so
     * numbers reach this table only as strings.
     */
    private void createTable(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append(TABLE_NAME);
        sb.append(" (");
        sb.append(ID);
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(ACCOUNT_NAME);
        sb.append(" TEXT,");
        sb.append(ACCOUNT_PWD);
        sb.append(" TEXT,");
        sb.append(LAST_LOGTIME);
        sb.append(" TEXT,");
        sb.append(LAST_LOGINTYPE);
        sb.append(" TEXT,");
        sb.append(lOGMSG);
        sb.append(" TEXT,");
        sb.append(LOGIN_TYPE);
        sb.append(" TEXT,");
        sb.append(ACCOUNT_INFO);
        sb.append(" TEXT,");
        sb.append(YY_UID);
        sb.append(" TEXT,");
        sb.append(YY_ID);
        sb.append(" TEXT,");
        sb.append(UDB_UID);
        sb.append(" TEXT,");
        sb.append(MOBILE_PHONE);
        sb.append(" TEXT,");
        sb.append(ACCESS_TOKEN);
        sb.append(" TEXT");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VERSION is higher than the version stored on the device. No rows
        // are kept, so raising the version wipes every saved account.
        android.util.Log.d(TAG, " AccountDbHelper onUpgrade + oldVersion =" + oldVersion + " //  newVersion =" + newVersion);
        if (tabbleIsExist(db, TABLE_NAME)) {
            deleteTable(db);
        }
        createTable(db);
    }

    /**
     * Reports whether sqlite_master lists a table with the trimmed name; for example, " account "
     * is looked up as account. A null name returns false without running a query. Any query
     * failure is printed and also gives false, and the cursor is closed in finally with close
     * errors ignored.
     */
    public boolean tabbleIsExist(SQLiteDatabase db, String tableName) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Returns only the columns listed in columns, newest row first; the caller owns the cursor and
     * must close it.
     */
    public Cursor selectAll() {
        return getReadableDatabase().query(TABLE_NAME, columns, null, null, null, null, ID
                + " desc");
    }

    /**
     * Matches the stored name text exactly, so callers must pass the name in the same encoded form
     * it was written in. The null projection returns every column, including id.
     */
    public Cursor queryByName(String name) {
        return getReadableDatabase().query(TABLE_NAME, null, ACCOUNT_NAME + "=?", new String[]{name}, null, null, ID
                + " desc");
    }

    /**
     * Uses the same exact-match rule as queryByName, against the YyUid column.
     */
    public Cursor queryByYYUID(String yyUid) {
        return getReadableDatabase().query(TABLE_NAME, null, YY_UID + "=?", new String[]{yyUid}, null, null, ID
                + " desc");
    }

    /**
     * Appends a new row and returns its row id, or -1 when SQLite rejects the insert. The yyKey
     * argument is written to the MobilePhone column. The database handle is closed after the
     * insert, so the next getReadableDatabase or getWritableDatabase call opens it again.
     */
    public long insert(String name, String pwd, String lastLoginType, String lastLoginTime, String logMsg, String loginType,
                       String accountInfo, String yyUid, String yyid, String udbUid, String accesstoken, String yyKey) {
        long rowId;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ACCOUNT_NAME, name);
        values.put(ACCOUNT_PWD, pwd);
        values.put(LAST_LOGINTYPE, lastLoginType);
        values.put(LAST_LOGTIME, lastLoginTime);
        values.put(lOGMSG, logMsg);
        values.put(LOGIN_TYPE, loginType);
        values.put(ACCOUNT_INFO, accountInfo);
        values.put(YY_UID, yyUid);
        values.put(YY_ID, yyid);
        values.put(UDB_UID, udbUid);
        values.put(MOBILE_PHONE, yyKey);
        values.put(ACCESS_TOKEN, accesstoken);
        rowId = db.insert(TABLE_NAME, null, values);
        db.close();
        return rowId;
    }

    /**
     * Removes every row whose name equals the given text and returns how many rows were removed, 0
     * when none match. The count is also logged.
     */
    public int delete(String name) {
        int id = getWritableDatabase().delete(TABLE_NAME, ACCOUNT_NAME + "=?", new String[]{name});
        android.util.Log.i("ttttt", "" + id);
        return id;
    }

    /**
     * Deletes all rows inside one transaction. Each row's stored name is read through selectAll
     * and passed to delete, so rows sharing a name are all removed on the first pass and later
     * passes remove none. setTransactionSuccessful is reached only if the loop finishes; an
     * exception skips it, and endTransaction then rolls the deletions back.
     */
    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();

        Cursor cursor = null;
        try {
            cursor = selectAll();
            // On an empty table moveToFirst leaves the cursor after the last row, so the loop body
            // never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int nameIndex = cursor.getColumnIndex(ACCOUNT_NAME);
                String account = cursor.getString(nameIndex);
                delete(account);
                cursor.moveToNext();
            }

            db.setTransactionSuccessful();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.endTransaction();
        }
    }

    /**
     * Finds rows by YyUid and overwrites all twelve data columns, writing YyUid back with its own
     * value; yyKey again goes to MobilePhone. When no row matches, nothing changes and no row is
     * added, so callers must choose between insert and update themselves.
     */
    public void update(String name, String pwd, String lastLoginType, String lastLoginTime, String logMsg, String loginType,
                       String accountInfo, String yyUid, String yyid, String udbUid, String accesstoken, String yyKey) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = YY_UID + "=?";
        String[] whereArgs = new String[]{yyUid};
        ContentValues values = new ContentValues();
        values.put(ACCOUNT_NAME, name);
        values.put(ACCOUNT_PWD, pwd);
        values.put(LAST_LOGINTYPE, lastLoginType);
        values.put(LAST_LOGTIME, lastLoginTime);
        values.put(lOGMSG, logMsg);
        values.put(LOGIN_TYPE, loginType);
        values.put(ACCOUNT_INFO, accountInfo);
        values.put(YY_UID, yyUid);
        values.put(YY_ID, yyid);
        values.put(UDB_UID, udbUid);
        values.put(MOBILE_PHONE, yyKey);
        values.put(ACCESS_TOKEN, accesstoken);
        db.update(TABLE_NAME, values, whereClause, whereArgs);
    }

    /**
     * Changes only Last_loginType on rows with the given name; accountName is written back with
     * the same value, so it stays unchanged.
     */
    public void updateLoginState(String accountName, String loginType) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = ACCOUNT_NAME + "=?";
        String[] whereArgs = new String[]{accountName};
        ContentValues values = new ContentValues();
        values.put(ACCOUNT_NAME, accountName);
        values.put(LAST_LOGINTYPE, loginType);
        db.update(TABLE_NAME, values, whereClause, whereArgs);
    }
}
