package com.duowan.cydemex;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;

/**
 * Query builder whose query and queryForFirst results are decoded once, the same as CydeMexDao's
 * own reads: query goes through CydeMexDao.query, and queryForFirst through decryptBean here.
 */
public class CydeMexQueryBuilder<T, ID> extends QueryBuilder<T, ID> {

    public CydeMexQueryBuilder(DatabaseType databaseType, TableInfo<T, ID> tableInfo, Dao<T, ID> dao) {
        super(databaseType, tableInfo, dao);
    }

    @Override
    public T queryForFirst() throws SQLException {
        T ret;
        ret = super.queryForFirst();
        ret = DbBeanBase64Manager.instance.decryptBean(ret);
        return ret;
    }

    /** The int form of limit that the app's queries call (ormlite 4's Integer overload). */
    public CydeMexQueryBuilder<T, ID> limit(int maxRows) {
        super.limit((long) maxRows);
        return this;
    }
}
