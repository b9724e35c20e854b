package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

import java.util.List;

/**
 * The cached messages of one chat (uid), read from the database.
 */
public class GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs {
    public final long uid;
    public final List<ImMessage> messages;

    public GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs(long uid, List<ImMessage> messages) {
        this.uid = uid;
        this.messages = messages;
    }
}
