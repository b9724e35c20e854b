/*
 * Wraps an ormlite DAO so that beans pass through DbBeanBase64Manager's encryptBean before the
 * overridden writes and through decryptBean after the overridden reads. create, createIfNotExists,
 * createOrUpdate, update, updateId and delete hand the encoded bean to BaseDaoImpl. query,
 * queryForAll and queryForId decode what BaseDaoImpl returns. queryBuilder hands out a
 * CydeMexQueryBuilder, so builder queries get the same decoding. create keeps the caller's
 * reference and copies a generated id back onto it from the bean that was actually inserted.
 */
package com.duowan.cydemex;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.List;

public class CydeMexDao<T, ID> extends BaseDaoImpl<T, ID> {
    @Override
    public T createIfNotExists(T data) throws SQLException {
        data = DbBeanBase64Manager.instance.encryptBean(data);
        data = super.createIfNotExists(data);
        // The bean that super returns is decoded before it is returned, so the caller gets the
        // readable form back; createOrUpdate returns only a status and decodes nothing.
        data = DbBeanBase64Manager.instance.decryptBean(data);
        return data;
    }

    @Override
    public Dao.CreateOrUpdateStatus createOrUpdate(T data) throws SQLException {
        data = DbBeanBase64Manager.instance.encryptBean(data);
        return super.createOrUpdate(data);
    }

    @Override
    public CydeMexQueryBuilder<T, ID> queryBuilder() {
        // Must run before tableInfo and databaseType are used, so an uninitialised DAO fails here
        // rather than inside the builder.
        checkForInitialized();
        return new CydeMexQueryBuilder<T, ID>(databaseType, tableInfo, this);
    }

    public CydeMexDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public CydeMexDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public CydeMexDao(Class<T> dataClass) throws SQLException {
        super(dataClass);
    }

    @Override
    public int create(T data) throws SQLException {
        T original = data;
        data = DbBeanBase64Manager.instance.encryptBean(data);
        int ret = super.create(data);
        // The database writes the generated id into the encoded bean, so it is copied back onto
        // the caller's object.
        copyGeneratedId(data, original);
        return ret;
    }

    /**
     * Copies the id field's value by reflection from the inserted bean to the caller's bean.
     */
    private void copyGeneratedId(T from, T to) throws SQLException {
        FieldType idField = tableInfo.getIdField();
        // Nothing to copy when either bean is null, when encryptBean returned the same instance
        // (the id is already on it), or when the table has no generated id.
        if (from == null || to == null || from == to || idField == null || !idField.isGeneratedId()) {
            return;
        }
        try {
            Field field = idField.getField();
            field.setAccessible(true);
            field.set(to, field.get(from));
        } catch (IllegalAccessException e) {
            // Wrapped so that create's callers only ever see SQLException from this copy.
            throw new SQLException("Could not copy generated id", e);
        }
    }

    @Override
    public int delete(T data) throws SQLException {
        data = DbBeanBase64Manager.instance.encryptBean(data);

        return super.delete(data);
    }

    @Override
    public List<T> query(PreparedQuery<T> preparedQuery) throws SQLException {
        List<T> ret = super.query(preparedQuery);
        ret = DbBeanBase64Manager.instance.decryptBeanList(ret);
        return ret;
    }

    @Override
    public List<T> queryForAll() throws SQLException {
        List<T> ret;
        ret = super.queryForAll();
        ret = DbBeanBase64Manager.instance.decryptBeanList(ret);
        return ret;
    }


    @Override
    public T queryForId(ID id) throws SQLException {
        T ret;
        ret = super.queryForId(id);
        ret = DbBeanBase64Manager.instance.decryptBean(ret);
        return ret;
    }

    @Override
    public int update(T data) throws SQLException {
        data = DbBeanBase64Manager.instance.encryptBean(data);
        return super.update(data);
    }

    @Override
    public int updateId(T data, ID newId) throws SQLException {
        data = DbBeanBase64Manager.instance.encryptBean(data);
        return super.updateId(data, newId);
    }

}
