package com.duowan.yylove.yysdkpackage.im.contract.chat;

/**
 * One 1-to-1 IM message as ChatMessageImp hands it to the chat observers: the buddy, the
 * direction, the text, the client sequence id and send time, whether it is read, and its status.
 */
public class Im1v1Msg {
    public long buddyUid;
    public boolean isSendByMe;
    public String msgText;
    public long clientSeqId;
    public long sendTime;
    public boolean isRead;
    public long status;
}
