package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

import java.util.List;

/**
 * A page of the messages of one chat (uid), read from the repository.
 */
public class MsgRepositoryCallback_OnGetMessageBack_EventArgs {
    public final long uid;
    public final List<ImMessage> messages;

    public MsgRepositoryCallback_OnGetMessageBack_EventArgs(long uid, List<ImMessage> messages) {
        this.uid = uid;
        this.messages = messages;
    }
}
