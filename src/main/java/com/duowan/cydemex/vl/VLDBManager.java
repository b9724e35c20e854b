/*
 * Keeps open SQLite databases keyed by name, creating each one through an SQLiteOpenHelper whose
 * callbacks forward to a caller-supplied VLDBConfig. Opening a key that is already present closes
 * the old handle first, then stores the new one.
 */
package com.duowan.cydemex.vl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

@Deprecated
public class VLDBManager {
	public interface VLDBConfig {
		public int dbVersion();
		public void dbCreate(SQLiteDatabase db);
		public void dbOpen(SQLiteDatabase db);
		public void dbUpgrade(SQLiteDatabase db, int version);
	}
	
	protected Context mContext;
	protected HashMap<String, SQLiteDatabase> mDatabases;
	
	public VLDBManager(Context context) {
		mContext = context;
		mDatabases = new HashMap<String, SQLiteDatabase>();
	}
	
	public void closeDatabase(String key) {
		SQLiteDatabase db = mDatabases.get(key);
		if (db != null) {
			db.close();
			mDatabases.remove(key);
		}
	}
	
	public SQLiteDatabase openDatabase(String key, final VLDBConfig dbConfig) {
		if(getDatabase(key) != null) {
			closeDatabase(key);
		}
		
		// The file name is the key plus ".db", e.g. "user" opens user.db.
		String name = key + ".db";
		int version = dbConfig.dbVersion();
		SQLiteOpenHelper dbHelper = new SQLiteOpenHelper(mContext, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				dbConfig.dbCreate(db);
			}
			@Override
			public void onOpen(SQLiteDatabase db) {
				dbConfig.dbOpen(db);
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// apply each intermediate version step in order
				for(int v = oldVersion + 1; v <= newVersion; ++v) {
					dbConfig.dbUpgrade(db, v);
				}
			}
		};
		
		// The create, upgrade and open callbacks run inside this call, before the handle is
		// stored.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		mDatabases.put(key, db);
		return db;
	}
	
	public SQLiteDatabase getDatabase(String key) {
		return mDatabases.get(key);
	}
	
}
