/*
 * Declares both sides of one-to-one chat: IChatMessage adds sending, read marking, sequence ids
 * and server-time sync to the login calls, and IChatNotification reports send results, incoming
 * messages and read events.
 */
package com.duowan.yylove.yysdkpackage.im.contract.chat;

import com.duowan.yylove.yysdkpackage.im.contract.login.LoginContract;

import java.util.List;

public interface ChatContract {
    interface IChatMessage extends LoginContract.IImLogin {
        void sendMsg(long receiverUid, String content, long localSeqId);

        void markSingleBuddyMsgRead(long buddyUid);

        long generateServerSeqId();

        void syncServerTime(long serverTime);
    }

    interface IChatNotification {
        void onSendMsgRes(long receiverUid, boolean success);

        void onMsgRes(List<Im1v1Msg> msgs);

        void onChatMsgRead(long buddyUid);
    }
}
