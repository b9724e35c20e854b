/*
 * ORMLite entity for one browse record, keyed by a string id. uid identifies the viewer, hostUid
 * the host that was viewed, and browseTime when the view happened. The getters and setters only
 * expose the public fields. RecentBrowseManager builds the id by concatenating the two uids.
 */
package com.duowan.cydemex.recent_browse.db;

import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = CydeMexDao.class)
public class RecentBrowse {
    /**
     * id = true makes this the primary key, so createOrUpdate on an existing id replaces that row
     * instead of adding a new one.
     */
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public long   uid;
    @DatabaseField
    public long   hostUid;
    /**
     * Queries sort on this column in descending order to find the newest and oldest records.
     */
    @DatabaseField
    public long   browseTime;

    public long getBrowseTime() {
        return browseTime;
    }

    public long getHostUid() {
        return hostUid;
    }

    public String getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }

    public void setHostUid(long hostUid) {
        this.hostUid = hostUid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
