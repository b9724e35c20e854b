/*
 * Creates per-user ORMLite tables and their DAOs over a shared ConnectionSource. Each table is
 * named from the entity class's simple name and the current uid, so subclasses set the uid with
 * initUid before calling initTable.
 */
package com.duowan.cydemex.msg.repository;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DbRepository {
    /**
     * 当前帐户账户uid
     */
    protected long uid;

    private final ConnectionSource connectionSource;

    public DbRepository(ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;
    }

    /**
     * Unregisters the old DAO if one is given, creates the uid-specific table when it does not
     * exist, and returns a new DAO bound to that table.
     */
    protected <T, K> Dao<T, K> initTable(Dao<T, K> dao, Class<T> clazz) throws SQLException {
        unregisterDao(dao);
        DatabaseTableConfig<T> config = new DatabaseTableConfig<T>(clazz, tableName(clazz, uid), null);
        TableUtils.createTableIfNotExists(connectionSource, config);
        return DaoManager.createDao(connectionSource, config);
    }

    private String tableName(Class clazz, long uid) {
        // For class Foo and uid 42 this yields "Foo_42".
        return String.format("%s_%d", clazz.getSimpleName(), uid);
    }

    private void unregisterDao(Dao<?, ?> dao) {
        if (dao != null) {
            DaoManager.unregisterDao(connectionSource, dao);
        }
    }

    protected void initUid(long uid) {
        this.uid = uid;
    }
}
