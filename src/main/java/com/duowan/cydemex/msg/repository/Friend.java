/*
 * Maps one friend row to ORMLite, keyed by uid and indexed on groupId. time and online carry no
 * @DatabaseField, so they are held only in memory and reset on every load.
 */
package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 好友(表数据行)
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class Friend {
    /**用户ID*/
    @DatabaseField(id = true)
    public long uid;
    /**分组ID*/
    @DatabaseField(index = true)
    public int groupId;
    @DatabaseField
    public String extra;
    private long time;
    private boolean online;

    /**
     * Both setOnline and setIsOnline write the same online flag.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    public Friend(long uid) {
        this.uid = uid;
    }

    /**
     * ORMLite builds rows through this no-argument constructor before filling the annotated
     * fields.
     */
    public Friend() {
    }

    public String getExtra() {
        return extra;
    }

    public int getGroupId() {
        return groupId;
    }

    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public boolean isOnline() {
        return online;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIsOnline(boolean online) {
        this.online = online;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


}
