/*
 * Stores one direct chat message as an ORMLite row and exposes it to list, session and push code
 * through the Message contract. Messages are built by one of three static factories, each of which
 * sets direction, read flag and a SEND_SUCCESS status, and are then adjusted through setters.
 * clone copies a subset of fields onto an existing instance. The uid decides both the chat type
 * and whether a name is shown, with ASSIST_UID singled out, and the read flag gates push handling.
 * imgUrl, pushTitle and showTime have no DatabaseField annotation, so ORMLite does not store them
 * and they are absent after a row is reloaded.
 */
package com.duowan.cydemex.msg.bean;

import android.content.Context;

import com.duowan.cydemex.R;
import com.duowan.cydemex.CydeMexDao;
import com.duowan.cydemex.msg.richtext.ImageResolver;
import com.duowan.cydemex.util.CommonUtils;
import com.duowan.cydemex.util.FP;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.regex.Matcher;

/**
 * ORMLite maps every DatabaseField-annotated field to a column and uses CydeMexDao as the DAO
 * class for this table.
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class ImMessage extends Message {
    /**
     * Conversations with this uid are treated as the assistant chat: getChatType reports
     * CHAT_CYDEMEX_ASSIST and isNeedName returns false.
     */
    public static final long ASSIST_UID = 10;

    /**
     * Assigned by the database on insert because generatedId is set; a message built by a factory
     * keeps 0 until it is created through the DAO.
     */
    @DatabaseField(generatedId = true)
    private long id;

    /**
     * Peer uid of the conversation; getChatType and isNeedName compare it with ASSIST_UID, and
     * shouldPush passes it to the push check.
     */
    @DatabaseField(index = true)
    private long uid;

    @DatabaseField(index = true)
    private long sendTime;

    @DatabaseField(index = true)
    private long msgId;

    @DatabaseField(index = true)
    private boolean isSendByMe;

    @DatabaseField
    private long status;

    @DatabaseField
    private boolean isRead;

    /**
     * Defaults to the both-real-name value that Message.FakeType reads from the native enum.
     */
    @DatabaseField(index = true)
    private int fakeType = Message.FakeType.BOTH_REAL;

    /**
     * Starts as an empty string rather than null; setContent or a database row can still put a
     * null here, and getContent() returns an empty string in that case.
     */
    @DatabaseField
    private String content = "";

    @DatabaseField
    private String extra;

    @DatabaseField
    private int msgType = MsgType.NORMAL; // 消息类型

    @DatabaseField
    private String msgText;

    @DatabaseField
    private int textType; // msg_image

    /**
     * Not annotated, so it lives only in memory and is not stored with the row.
     */
    private String imgUrl; // msg_image

    /**
     * Not persisted; when it is empty, getPushTitle(Context) uses the message content instead.
     */
    private String pushTitle; // 推送标题

    private boolean showTime;// ui显示标识,数据库无关

    /**
     * Outgoing message: it is marked read and SEND_SUCCESS at once, and only content is set, so
     * msgText and getSendText stay null until setMsgText is called.
     */
    public static ImMessage createSendMessage(long uid, long sendTime, long msgId, String content) {
        ImMessage message = new ImMessage();
        message.uid = uid;
        message.sendTime = sendTime;
        message.msgId = msgId;
        message.content = content;
        message.isSendByMe = true;
        message.status = MsgStatus.SEND_SUCCESS;
        message.isRead = true;
        return message;
    }

    /**
     * Incoming message: the text goes into both msgText and content, and isRead starts false so
     * shouldPush goes on to the uid check.
     */
    public static ImMessage createReceiveMessage(long uid, long sendTime, long msgId, String msgText) {
        ImMessage message = new ImMessage();
        message.uid = uid;
        message.sendTime = sendTime;
        message.msgId = msgId;
        message.msgText = msgText;
        message.content = msgText;
        message.isSendByMe = false;
        message.status = MsgStatus.SEND_SUCCESS;
        message.isRead = false;
        return message;
    }

    /**
     * Same as createReceiveMessage except that the caller picks the read flag; passing true makes
     * shouldPush return false for this message.
     */
    public static ImMessage createAssitReceiveMessage(long uid, long sendTime, long msgId, String msgText, boolean isRead) {
        ImMessage message = new ImMessage();
        message.uid = uid;
        message.sendTime = sendTime;
        message.msgId = msgId;
        message.msgText = msgText;
        message.content = msgText;
        message.isSendByMe = false;
        message.status = MsgStatus.SEND_SUCCESS;
        message.isRead = isRead;
        return message;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * 图片消息返回图片占位文字，否则返回原内容
     */
    public String getContent(Context context) {
        // find() searches anywhere in content, so any text that contains an image token in any
        // position becomes the image placeholder string as a whole, not only a message that
        // consists of the token alone.
        Matcher matcher = ImageResolver.PATTERN.matcher(content);
        if (matcher.find()) {
            return context.getString(R.string.str_msg_image);
        }
        return content;
    }

    /**
     * Copies uid, msgText, msgId, sendTime, status, isRead, content, isSendByMe and showTime; id,
     * fakeType, extra, msgType, textType, imgUrl and pushTitle keep this object's values, so the
     * target stays tied to its own database row.
     */
    public void clone(ImMessage srcMessage) {
        uid = srcMessage.uid;
        msgText = srcMessage.msgText;
        msgId = srcMessage.msgId;
        sendTime = srcMessage.sendTime;
        status = srcMessage.status;
        isRead = srcMessage.isRead;
        content = srcMessage.content;
        isSendByMe = srcMessage.isSendByMe;
        showTime = srcMessage.showTime;
    }

    /**
     * 推送标题，未设置时使用消息内容
     */
    public String getPushTitle(Context context) {
        // When FP.empty reports no title, the text from getContent(context) is used, so an image
        // message shows the placeholder rather than the raw token.
        if (FP.empty(pushTitle)) {
            return getContent(context);
        }
        return pushTitle;
    }

    @Override
    public boolean shouldPush() {
        // A read message is never pushed; for an unread one the result comes from
        // CommonUtils.needHandlerImPushMsg for this uid.
        if (isRead) {
            return false;
        }

        return CommonUtils.needHandlerImPushMsg(uid);
    }

    public static long getAssistUid() {
        return ASSIST_UID;
    }

    @Override
    public int getChatType() {
        // Yields only two chat types: the assistant type for uid 10 and user chat for every other
        // uid.
        if (uid == ASSIST_UID) {
            return ChatType.CHAT_CYDEMEX_ASSIST;
        } else {
            return ChatType.CHAT_USER;
        }
    }

    public String getExtra() {
        return extra;
    }

    public int getFakeType() {
        return fakeType;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgText() {
        return msgText;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    /**
     * Reads msgText, the same field that getMsgText returns.
     */
    public String getSendText() {
        return msgText;
    }

    public long getSendTime() {
        return sendTime;
    }

    /**
     * Uses the same placeholder logic as getContent(Context), so the session list shows the image
     * string for image messages.
     */
    public CharSequence getSessionContent(Context context) {
        return getContent(context);
    }

    public long getStatus() {
        return status;
    }

    public int getTextType() {
        return textType;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public boolean isForbidden(boolean isBeGreater) {
        return false;
    }

    @Override
    public boolean isNeedName() {
        // Every conversation except the assistant's shows the sender name.
        return uid != ASSIST_UID;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isSendByMe() {
        return isSendByMe;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFakeType(int fakeType) {
        this.fakeType = fakeType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * setIsRead and setRead write the same field, as do setIsSendByMe and setSendByMe further
     * down.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsSendByMe(boolean isSendByMe) {
        this.isSendByMe = isSendByMe;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setSendByMe(boolean isSendByMe) {
        this.isSendByMe = isSendByMe;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * UI-only flag; it is not annotated, so it is not saved and reads back as false after a
     * reload.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
