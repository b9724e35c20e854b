/*
 * Gives repositories per-user ORMLite tables over one shared connection source. A subclass calls
 * initUid first and then initTable for each entity class. The table name joins the entity's simple
 * class name and the uid, so each user gets separate tables in the same database.
 */
package com.duowan.yylove.yysdkpackage.im.contract.db;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.common.log.MLog;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public abstract class BaseRepository {
    private final ConnectionSource connectionSource;

    protected BaseRepository(ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;
    }

    /**
     * Returns a new DAO for the current uid's table, creating the table if it is absent, or null
     * when any step throws. The old DAO is first dropped from the DaoManager cache so it is not
     * reused for the new table.
     */
    protected <T, K> CydeMexDao<T, K> initTable(CydeMexDao<T, K> daoNeedInit, Class<T> daoClazz) throws SQLException {
        try {
            unregisterDao(daoNeedInit);
            // If initUid was never called, uid is 0 and the name becomes, for example,
            // MsgSequence_0.
            String tableName = tableName(daoClazz, uid);
            DatabaseTableConfig<T> databaseTableConfig = new DatabaseTableConfig<>(daoClazz, tableName, null);
            if (MLog.isDebuggable()) {
                MLog.debug("BaseRepository create-table", "%s table", tableName);
            }
            TableUtils.createTableIfNotExists(connectionSource, databaseTableConfig);
            daoNeedInit = DaoManager.createDao(connectionSource, databaseTableConfig);
        } catch (Exception e) {
            e.printStackTrace();
            daoNeedInit = null;
        }
        return daoNeedInit;
    }

    private String tableName(Class daoClass, long uid) {
        return String.format("%s_%d", daoClass.getSimpleName(), uid);
    }

    private void unregisterDao(CydeMexDao<?, ?> dao) {
        if (null != dao) {
            DaoManager.unregisterDao(connectionSource, dao);
        }
    }

    protected void initUid(long uid) {
        this.uid = uid;
    }
    protected long uid;
}
