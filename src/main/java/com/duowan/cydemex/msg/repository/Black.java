package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One blacklist entry (table row), keyed by the blocked user's uid like Friend.
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class Black {
    @DatabaseField(id = true)
    public long uid;

    public Black(long uid) {
        this.uid = uid;
    }

    public Black() {
    }

    public long getUid() {
        return uid;
    }
}
