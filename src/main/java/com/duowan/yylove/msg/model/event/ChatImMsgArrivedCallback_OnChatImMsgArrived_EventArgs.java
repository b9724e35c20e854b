package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

import java.util.List;

/**
 * Chat messages that arrived and were saved, for the open chat screens.
 */
public class ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs {
    public final List<ImMessage> imMessageList;

    public ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs(List<ImMessage> imMessageList) {
        this.imMessageList = imMessageList;
    }
}
