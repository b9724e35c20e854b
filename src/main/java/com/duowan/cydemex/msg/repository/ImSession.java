/*
 * Stores one private-chat session per peer uid through ORMLite. It keeps the latest message's
 * summary, an unread counter and a draft. setImMessage refreshes the summary from a new message
 * while leaving uid, unread count, draft and extra untouched. getContent(Context) gives display
 * text, swapping image markup for a string resource.
 */
package com.duowan.cydemex.msg.repository;

import android.content.Context;

import com.duowan.cydemex.R;
import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 私信会话(数据库Entity)
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class ImSession {
    /**消息最晚发送时间*/
    @DatabaseField(index = true)
    private long sendTime;
    /**UID*/
    @DatabaseField(id = true)
    private long uid;
    @DatabaseField
    private String extra;
    /**会话内容*/
    @DatabaseField
    private String content;
    /**消息状态*/
    @DatabaseField
    private long status;
    /**消息是否自己最后一次发出的*/
    @DatabaseField
    private boolean isSendByMe;
    /**会话未读消息数*/
    @DatabaseField
    private int unReadCount;
    /**最新消息的msgId*/
    @DatabaseField
    private long msgId = 0;
    /**草稿*/
    @DatabaseField
    private String draft;

    /**
     * A null content is replaced by "" in the field itself, so this call mutates the session. The
     * image pattern is searched anywhere in the text, and any match returns the generic image
     * label instead of the raw content.
     */
    public String getContent(Context context) {
        if (this.content == null){
            this.content = "";
        }
        if (ImageResolver.PATTERN.matcher(this.content).find()){
            return context.getString(R.string.str_msg_image);
        }
        return content;
    }

    /**
     * Copies content, send time, status, sender flag and msgId from the message; the unread count
     * must be changed separately through addUnReadCount.
     */
    public void setImMessage(ImMessage imMessage) {
        this.content = imMessage.getContent();
        this.sendTime = imMessage.getSendTime();
        this.status = imMessage.getStatus();
        this.isSendByMe = imMessage.isSendByMe();
        this.msgId = imMessage.getMsgId();
    }

    /**
     * Joins uid and count with an underscore; for example, uid 42 with 3 unread gives "42_3". The
     * result is not this table's key, which is uid alone.
     */
    public static String parseId(long uid, int unReadCount) {
        return uid + "_" + unReadCount;
    }

    /**
     * Adds inc without bounds checks, so a negative inc lowers the count.
     */
    public void addUnReadCount(int inc) {
        unReadCount += inc;
    }

    public boolean assist() {
        // True only when uid equals 10.
        return uid == 10;
    }

    public boolean isAssist() {
        return assist();
    }

    public String getContent() {
        return content;
    }

    public String getDraft() {
        return draft;
    }

    public String getExtra() {
        return extra;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getStatus() {
        return status;
    }

    /**
     * Returns the raw stored content with no image substitution and no null-to-empty conversion.
     */
    public String getStringContent() {
        return content;
    }

    public long getUid() {
        return uid;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public boolean isSendByMe() {
        return isSendByMe;
    }

    /**
     * Clears the unread counter to zero without touching the other fields.
     */
    public void read() {
        unReadCount = 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setSendByMe(boolean isSendByMe) {
        this.isSendByMe = isSendByMe;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
