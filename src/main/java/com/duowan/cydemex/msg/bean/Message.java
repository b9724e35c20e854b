/*
 * Defines the shared contract for chat message beans. Each subclass reports its uid and chat type,
 * whether a name is shown, whether the message should be pushed and whether it is forbidden, while
 * the base class holds the nickname. Nested classes group the integer codes that subclasses store.
 * FakeType and MsgStatus read their codes from the native Types enums when the class loads. The
 * protected KEY_ strings are key names that subclasses share.
 */
package com.duowan.cydemex.msg.bean;

import nativemap.java.Types;

public abstract class Message {
    /**
     * Plain literal codes returned by getChatType; ImMessage produces only CHAT_USER and
     * CHAT_CYDEMEX_ASSIST.
     */
    public static class ChatType {
        public static final int CHAT_UNKNOWN = 0;
        public static final int CHAT_USER = 1;
        public static final int CHAT_NEW_FRIEND = 2;
        public static final int CHAT_CYDEMEX_ASSIST = 3;
        public static final int CHAT_MSG_FEED = 4;
        public static final int CHAT_TRUEWORDS = 5;
        public static final int ADD_FRIEND_SUCC = 6;
    }

    public static class FakeType {
        /**
         * Set through getValue() on Types.TFakeType during class initialization, so these are not
         * compile-time constants and cannot be used as switch case labels; their numbers are
         * whatever the native enum defines.
         */
        public static final int BOTH_REAL = Types.TFakeType.EFakeTypeBothRealName.getValue(); //实名
        public static final int PEER_ANONYMOUS = Types.TFakeType.EFakeTypePeerAnonymous.getValue(); // 跟我匿名
        public static final int SELF_ANONYMOUS = Types.TFakeType.EFakeTypeSelfAnonymous.getValue();// 我匿名
    }

    public static class MsgStatus {
        /**
         * Built the same way from Types.TImMsgState; the ImMessage factories set SEND_SUCCESS on
         * both sent and received messages.
         */
        public static final int SEND_SUCCESS = Types.TImMsgState.EImMsgStateOutgoingArrived.getValue();
        public static final int SEND_FAIL = Types.TImMsgState.EImMsgStateOutgoingFailed.getValue();
        public static final int SENDING = Types.TImMsgState.EImMsgStateOutgoingNotSend.getValue();
    }

    public static class MsgType {
        /**
         * NORMAL is the default msgType of ImMessage; the codes below are not contiguous, so a new
         * code must use a number that is not already taken.
         */
        public static final int UNKNOWN = -1;
        public static final int NORMAL = 0;
        /*
         * 系统通告消息
         */
        public static final int SYS_NOTICE = 1;
        /*
         * 系统建议消息
         */
        public static final int SYS_SUGGEST = 2;
        /**
         * 添加好友成功消息
         */
        public static final int TIP_FRIEND_ADDED = 10;
        /*
         * 来自灵犀
         */
        public static final int FROM_FEED = 11;
        /*
         * 来自房间
         */
        public static final int FROM_ROOM = 12;
        /*
         * 一句话匹配
         */
        public static final int TRUE_WORD = 13;
        /**
         * 一句话回答
         */
        public static final int TRUE_WORD_ANSWER = 14;
        /**
         * 推送URL消息
         */
        public static final int PUSH_URL = 21;
        /**
         * 推送纯文本
         */
        public static final int PUSH_TXT = 22;
        /**
         * 推送主题文本
         */
        public static final int PUSH_TOPIC = 23;
        /**
         * 推送进房间
         */
        public static final int PUSH_ROOM = 24;
        /**
         * 灵犀评论
         */
        public static final int FEED_COMMENT = 30;
        /**
         * 灵犀回复
         */
        public static final int FEED_REPLY = 31;
        /**
         * 灵犀点赞
         */
        public static final int FEED_LIKE = 32;
        /**
         * 灵犀投票
         */
        public static final int FEED_VOTE = 33;
        /**
         * 灵犀瓶子
         */
        public static final int FEED_BOTTLE = 41;
    }

    /**
     * Values for ImMessage.textType; a textType left at its default of 0 matches neither of them.
     */
    public static class TextType {
        public static final int TEXT = 1;
        public static final int IMAGE = 2;
    }


    protected static final String KEY_TYPE = "type";
    protected static final String SECOND_TYPE = "secongType";
    protected static final String KEY_DATA = "data";
    protected static final String KEY_LOGO = "logo";
    protected static final String KEY_MSG = "msg";
    protected static final String KEY_SENDTIME = "sendTime";
    protected static final String KEY_FAKE = "fake";
    protected static final String KEY_CONTENT = "content";
    protected static final String KEY_TIME = "time";
    protected static final String KEY_PUSH_TITLE = "pushTitle";
    protected static final String KEY_URL = "url";
    protected static final String KEY_TITLE = "title";
    protected static final String KEY_ANONYMOUS = "anonymous";

    /**
     * Starts empty so getNick returns a string when no nick was set; setNick(null) makes it return
     * null.
     */
    private String nick = "";

    /**
     * 消息对应的用户uid
     */
    public abstract long getUid();

    /**
     * 聊天类型，系统消息，普通消息等
     */
    public abstract int getChatType();

    /**
     * 是否需要显示名字
     */
    public abstract boolean isNeedName();

    /**
     * 是否需要推送显示
     */
    public abstract boolean shouldPush();

    public String getNick() {
        return nick;
    }

    /**
     * ImMessage implements this to return false for any argument.
     */
    public abstract boolean isForbidden(boolean isTuidui);

    public void setNick(String nick) {
        this.nick = nick;
    }
}
