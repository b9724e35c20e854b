/*
 * Declares abstract chat callbacks that a subclass implements, each tagged with a numeric id by
 * @MessageHandler. The Looper given to the constructor is handed to ImHandler. No method is
 * implemented here, so each id's signature fixes the values that a subclass receives. Sequence
 * values arrive as long, and message batches arrive as maps keyed by long.
 */
package com.im.outlet.imchat;

import android.os.Looper;
import android.util.Pair;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImChatProtocol;

import java.util.Collection;
import java.util.Map;

public abstract class ImChatHandler extends ImHandler
{

    public ImChatHandler(Looper looper)
    {
        super(looper);
    }

    @MessageHandler(message = 41029)
    public abstract void onImAnalyzerMsgAlert(byte alertType, long fromUid, long toUid, long seqId, int result, String text, long value1, long value2);

    @MessageHandler(message = 41033)
    public abstract void onImAppForwardStatus(long fromUid, long toUid, int status);

    @MessageHandler(message = 41027)
    public abstract void onImChatStrangerTextType( Map<Long,Byte> textTypes);

    @MessageHandler(message = 41034)
    public abstract void onImGetKeFuStatusRes(long uid, long keFuUid, int status,  Map<Integer,String> extInfo);

    @MessageHandler(message = 41031)
    public abstract void onImMsgVerifyCaRes(long id, int result,  Map<Integer,String> extInfo);

    /**
     * The callbacks with a leading String context parameter are those for ids 43105 to 43108 and
     * 43110; the other 431xx callbacks have no context.
     */
    @MessageHandler(message = 43110)
    public abstract void onImRecvPeerMsgReadInfo(String context, long fromUid, long toUid, long seqId, long peerSeqId, long peerLocalSeqId);

    @MessageHandler(message = 41028)
    public abstract void onImResetStrangerTextType(int result);

    @MessageHandler(message = 41040)
    public abstract void onImRevertImMsgNotify(long fromUid, long toUid, long seqId, int result);

    @MessageHandler(message = 41036)
    public abstract void onImRevertImMsgRes(long fromUid, long toUid, long seqId, int result);

    @MessageHandler(message = 43109)
    public abstract void onImSendPeerMsgReadInfoRes(long fromUid, long toUid, boolean success);

    @MessageHandler(message = 43102)
    public abstract void onImVoiceChatAckInviteRes(long fromUid, long toUid, boolean success);

    @MessageHandler(message = 43101)
    public abstract void onImVoiceChatInviteRes(long fromUid, long toUid, boolean success);

    @MessageHandler(message = 43104)
    public abstract void onImVoiceChatQuitRes(long fromUid, long toUid, boolean success);

    @MessageHandler(message = 43106)
    public abstract void onImVoiceChatRecvAck(String context, long fromUid, long toUid, boolean accepted);

    @MessageHandler(message = 43107)
    public abstract void onImVoiceChatRecvChannel(String context, long fromUid, long toUid, long channelId);

    @MessageHandler(message = 43105)
    public abstract void onImVoiceChatRecvInvite(String context, long fromUid, long toUid);

    @MessageHandler(message = 43108)
    public abstract void onImVoiceChatRecvQuit(String context, long fromUid, long toUid, long channelId);

    @MessageHandler(message = 43103)
    public abstract void onImVoiceChatSendChannelRes(long fromUid, long toUid, boolean success);

    @MessageHandler(message = 42031)
    public abstract void onMutualLoginSyncReadInfo(long uid, long seqId);

    @MessageHandler(message = 41020)
    public abstract void onNewMsgAndReadInfoNotify(long seqId, long seqIdEx, long readSeqId, long readSeqIdEx);

    @MessageHandler(message = 41008)
    public abstract void onNewMsgNotify(long seqId, long seqIdEx);

    @MessageHandler(message = 41021)
    public abstract void onPullImChatAppMsgRes(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs);

    /**
     * History results arrive as a Collection of message infos together with a result code and uid,
     * not as a map keyed by long.
     */
    @MessageHandler(message = 41025)
    public abstract void onPullImChatHistoryMsgRes(int result, long uid,  Collection<ImChatProtocol.ClientImChatMsgInfo> msgs);

    /**
     * Ids 41009 and 41021 share one signature, as do 41010 and 41022, and 41023 and 41024; within
     * each pair only the id differs.
     */
    @MessageHandler(message = 41009)
    public abstract void onPullImChatMsgRes(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs);

    @MessageHandler(message = 41022)
    public abstract void onPullLoginImChatAppMsgRes(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs,  Map<Long,Pair<Long,Long>> readInfo);

    @MessageHandler(message = 41024)
    public abstract void onPullLoginImChatAppMsgResV2(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs,  Map<Long,ImChatProtocol.ClientImChatMsgStatus> statuses);

    /**
     * readInfo maps a long key to a pair of longs, the same shape that ImChat.uploadSeqReadCli
     * takes.
     */
    @MessageHandler(message = 41010)
    public abstract void onPullLoginImChatMsgRes(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs,  Map<Long,Pair<Long,Long>> readInfo);

    @MessageHandler(message = 41023)
    public abstract void onPullLoginImChatMsgResV2(long seqId, long seqIdEx,  Map<Long,ImChatProtocol.ClientImChatMsgList> msgs,  Map<Long,ImChatProtocol.ClientImChatMsgStatus> statuses);

    /**
     * Id 41007 delivers two trailing long values after the result, code and text.
     * ImChatHandlerVer2 declares the same id without them.
     */
    @MessageHandler(message = 41007)
    public abstract void onSendChatMsgRes(long toUid, long seqId, byte result, int code, String msg, long value1, long value2);

    @MessageHandler(message = 41018)
    public abstract void onSendImChatTimeout(long fromUid, long toUid, long seqId);
}
