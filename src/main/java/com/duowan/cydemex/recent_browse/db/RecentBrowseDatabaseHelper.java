/*
 * SQLite open helper for the recent-browse database. When the database file is first created,
 * onCreate builds the RecentBrowse table through ORMLite. Any exception during creation is logged
 * and swallowed, so the database still opens. Queries against a missing table would then raise
 * SQLException, which RecentBrowseManager logs.
 */
package com.duowan.cydemex.recent_browse.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.duowan.cydemex.common.log.MLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class RecentBrowseDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "RecentBrowseDatabaseHelper";

    /**
     * The name and version pass straight through to the SQLite open helper. The version decides
     * whether onCreate or onUpgrade runs when the database opens.
     */
    public RecentBrowseDatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {

            if (MLog.isDebuggable())
                MLog.debug("Helper create-table", "RecentBrowse table");
            // Table creation uses the helper's own connection source rather than the parameter.
            // createTableIfNotExists leaves an existing table untouched.
            TableUtils.createTableIfNotExists(getConnectionSource(), RecentBrowse.class);
        } catch (final Exception e) {
            MLog.error(TAG, "createTable error: " + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
