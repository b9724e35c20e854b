package com.yy.android.udbopensdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Helper for the single udbinfo table. Rows get an autoincrement id, and update looks rows up by
 * yyuid.
 */
public class InfoDbHelper extends SQLiteOpenHelper {
	private static final String TAG = "InfoDbHelper";

	// database version, if it is modify, handle version upgrade
	private static final int DATABASE_VERSION = 2;

	// database file name
	private static final String DATABASE_NAME = "OpenUdbinof";

	// table name
	public static final String TABLE_NAME = "udbinfo";

	// table id column
	public static final String ID = "id";

	// table callback column
	public static final String CALL_BACK = "callback_";

	// table index column
	public static final String INDEX_IN = "index_";

	// table yyuid column
	public static final String YYUID = "yyuid";

	// table columns string array
	private static final String[] columns = { ID, CALL_BACK, INDEX_IN, YYUID };

	public InfoDbHelper(Context context) {
		// When the stored database version is lower than DATABASE_VERSION, Android calls onUpgrade
		// instead of onCreate.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Create a table on first use
	 */
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	/**
	 * Delete the existing table
	 * 
	 * @param db
	 */
	private void deleteTable(SQLiteDatabase db) {
		String sql = new StringBuilder().append("DROP TABLE  ")
				.append(TABLE_NAME).append(";").toString();
		db.execSQL(sql);
	}

	/**
	 * Create a table
	 * 
	 * @param db
	 */
	private void createTable(SQLiteDatabase db) {
		final StringBuilder sb = new StringBuilder();
		// CREATE TABLE IF NOT EXISTS udbinfo (id INTEGER PRIMARY KEY AUTOINCREMENT,callback_ TEXT,index_ TEXT,yyuid TEXT);
		String CreateTableSql = sb.append("CREATE TABLE IF NOT EXISTS ")
				.append(TABLE_NAME).append(" (").append(ID)
				.append(" INTEGER PRIMARY KEY AUTOINCREMENT,").append(CALL_BACK)
				.append(" TEXT,").append(INDEX_IN).append(" TEXT,")
				.append(YYUID).append(" TEXT").append(");").toString();
		db.execSQL(CreateTableSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, " InfoDbHelper onUpgrade + oldVersion =" + oldVersion
				+ " //  newVersion =" + newVersion);
		// Any version change drops and recreates the table, so every stored row is lost. The
		// existence check is needed because the DROP TABLE statement has no IF EXISTS and throws
		// when the table is absent.
		if (tabbleIsExist(db, TABLE_NAME)) {
			deleteTable(db);
		}
		createTable(db);
	}

	public boolean tabbleIsExist(SQLiteDatabase db, String tableName) {
		// Returns false for a null name or when the query throws. The name is trimmed before it is
		// matched against sqlite_master.
		if (null == tableName) {
			return false;
		}
		boolean result = false;

		Cursor cursor = null;

		try {
			cursor = db
					.rawQuery(
							"select count(*) as c from Sqlite_master  where type ='table' and name =? ",
							new String[] { tableName.trim() });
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
				// Errors on close are ignored, including a null cursor left behind when rawQuery
				// threw.
				cursor.close();
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * Query the database
	 * 
	 */
	public Cursor selectAll() {
		SQLiteDatabase db = getReadableDatabase();
		// The id column autoincrements, so newest rows come first. The caller owns the returned
		// cursor and must close it.
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null,
				ID + " desc");
		return cursor;
	}

	/**
	 * Insert data
	 * 
	 * @param yyuid
	 * @param callback
	 * @return
	 */
	public long insert(String yyuid, String callback) {
		SQLiteDatabase db = getWritableDatabase();
		// Database operation
		ContentValues values = new ContentValues();
		values.put(CALL_BACK, callback);
		// Every new row starts with index_ 0. The column has TEXT affinity, so the value is stored
		// as the text '0'.
		values.put(INDEX_IN, 0);
		values.put(YYUID, yyuid);
		// Returns the new row id, or -1 if the insert failed.
		long K_id2 = db.insert(TABLE_NAME, null, values);

		db.close();
		return K_id2;
	}

	// Clear the table
	public int deleteALL() {
		String[] whereValue = { "1", };
		SQLiteDatabase db = getWritableDatabase();
		// The placeholder is bound to "1", so "1=?" matches every row. The return value is the
		// number of rows deleted.
		String where = "1=?";
		int ko = db.delete(TABLE_NAME, where, whereValue);
		Log.i("ttttt", "" + ko);
		return ko;
	}

	public void clear() {
		SQLiteDatabase db = getWritableDatabase();
		// getWritableDatabase returns the same open instance, so the delete inside deleteALL runs
		// within this transaction.
		db.beginTransaction();
		deleteALL();
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Update data
	 * 
	 * @param id
	 * @param yyuid
	 * @param callback
	 * @param index
	 */
	public void update(String id,String yyuid, String callback,String index ) {
		SQLiteDatabase db = getWritableDatabase();
		String whereValue[] = { yyuid};
		ContentValues args = new ContentValues();
		args.put(CALL_BACK, callback);
		args.put(INDEX_IN, index);
		// Rows are matched by yyuid alone, and every row with that yyuid gets the new callback and
		// index.
		db.update(TABLE_NAME, args, YYUID + "=?", whereValue);

	}
}
