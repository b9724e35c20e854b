package com.duowan.yylove.yysdkpackage.im.contract.db.chatdb;

import com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence;

import java.util.List;

/**
 * The stored unread sequence of each buddy: one row per buddy uid, removed once read.
 */
public interface ISeq {
    void init(long uid);

    void saveMsgSequence(MsgSequence msgSequence);

    List<MsgSequence> getAllMsgSequences();

    void markMsgReadByUid(long uid);
}
