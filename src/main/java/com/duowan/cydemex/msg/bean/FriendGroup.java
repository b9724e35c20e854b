package com.duowan.cydemex.msg.bean;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.msg.repository.Friend;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友分组(表数据行): the group's id and name; its friends are filled in from the friend rows and
 * are not stored with it.
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class FriendGroup {
    @DatabaseField(id = true)
    public int groupId;
    @DatabaseField
    public String groupName;
    public List<Friend> friends = new ArrayList<>();

    public int getGroupId() {
        return groupId;
    }

    public List<Friend> getFriends() {
        return friends;
    }

    public String getGroupName() {
        return groupName;
    }

    /** How many of the group's friends are online now. */
    public int getOnlineNumber() {
        int online = 0;
        for (Friend friend : friends) {
            if (friend.isOnline()) {
                online++;
            }
        }
        return online;
    }

    @Override
    public String toString() {
        return "FriendGroup{groupId=" + groupId + ", groupName=" + groupName + ", friends=" + friends.size() + "}";
    }
}
