package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

import java.util.List;

/**
 * The messages of a special (system or assistant) chat, read back from the repository.
 */
public class SpecialMessageCallback_OnSpecialMsgBack_EventArgs {
    public final long uid;
    public final List<ImMessage> messages;

    public SpecialMessageCallback_OnSpecialMsgBack_EventArgs(long uid, List<ImMessage> messages) {
        this.uid = uid;
        this.messages = messages;
    }
}
