/*
 * Persists a friend request or notice through ORMLite. The string primary key id is derived from
 * uid and timestamp: both setters rebuild it, so it tracks whichever was set last. chatType and
 * personBaseInfo are in-memory only. Push behaviour depends solely on a CommonUtils flag.
 */
package com.duowan.cydemex.msg.repository;

import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.cydemex.util.CommonUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import nativemap.java.Types;

/**
 * 好友消息
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class FriendMessage extends Message {
    // 未处理
    public static final int STATE_NORMAL = Types.TFriendMessageStatus.EMessagePending.getValue();
    // 忽略
    public static final int STATE_IGNORE = Types.TFriendMessageStatus.EMessageIgnore.getValue();
    // 同意
    public static final int STATE_AGREE = Types.TFriendMessageStatus.EMessageVerifyOk.getValue();

    /**消息ID*/
    @DatabaseField(id = true)
    private String id;
    /**uid*/
    @DatabaseField(index = true)
    private long uid;
    /**状态*/
    @DatabaseField
    private int status;
    /**
     * chatType defaults to 2 and has no column, so rows loaded from the database always report 2
     * until setChatType is called.
     */
    private int chatType = 2;
    /**nickname*/
    @DatabaseField
    private String nickname;
    @DatabaseField
    private String info = "";     //好友申请加好友用
    @DatabaseField
    private String inviteCode = "";
    /**是否读取*/
    @DatabaseField
    private boolean isRead;
    @DatabaseField
    private String extra;
    /**是否伪装用户*/
    @DatabaseField
    private boolean fake;
    /**时间*/
    @DatabaseField(index = true)
    private long timestamp;

    /**
     * personBaseInfo is not persisted and is null on loaded rows until set.
     */
    private Types.SPersonBaseInfo personBaseInfo;

    /**
     * The id is rebuilt on each uid change, so changing uid after a save gives a different primary
     * key.
     */
    public void setUid(long uid) {
        this.uid = uid;
        setId();
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setId();
    }

    /**
     * Example: uid 1001 with timestamp 1600 gives id "1001_1600". If either part is still 0, that
     * part shows as 0.
     */
    private void setId() {
        this.id = uid + "_" + timestamp;
    }

    @Override
    public int getChatType() {
        return chatType;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public Types.SPersonBaseInfo getPersonBaseInfo() {
        return personBaseInfo;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public long getUid() {
        return uid;
    }

    public boolean isFake() {
        return fake;
    }

    @Override
    public boolean isForbidden(boolean bForbiddenSelf) {
        return false;
    }

    @Override
    public boolean isNeedName() {
        return true;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }

    /**
     * A manually set id lasts only until the next setUid or setTimestamp call overwrites it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * setIsRead and setRead both write the same isRead field.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonBaseInfo(Types.SPersonBaseInfo personBaseInfo) {
        this.personBaseInfo = personBaseInfo;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean shouldPush() {
        return CommonUtils.needHandlerSysPushMsg();
    }
}
