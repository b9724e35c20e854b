package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

/**
 * A message this user has just sent.
 */
public class SendMessageCallback_OnSendMessageCallback_EventArgs {
    public final ImMessage message;

    public SendMessageCallback_OnSendMessageCallback_EventArgs(ImMessage message) {
        this.message = message;
    }
}
