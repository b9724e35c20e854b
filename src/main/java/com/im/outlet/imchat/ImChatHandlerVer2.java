/*
 * Declares a second set of abstract chat callbacks tagged with @MessageHandler ids, many of them
 * shared with ImChatHandler. For several of the shared ids, the signatures here are shorter. Ids
 * 41009 and 41010 here deliver only the message map, plus the read-info map for 41010, without the
 * two sequence values. Id 80003 appears only in this class.
 */
package com.im.outlet.imchat;

import android.os.Looper;
import android.util.Pair;

import com.im.mobile.ImHandler;
import com.im.protocol.base.ImChatProtocol;

import java.util.Map;

public abstract class ImChatHandlerVer2 extends ImHandler
{

    public ImChatHandlerVer2(Looper looper)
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
    public abstract void onImGetKeFuStatusRes(long uid, long keFuUid, int status, Map<Integer,String> extInfo);

    @MessageHandler(message = 41031)
    public abstract void onImMsgVerifyCaRes(long id, int result, Map<Integer,String> extInfo);

    @MessageHandler(message = 41028)
    public abstract void onImResetStrangerTextType(int result);

    @MessageHandler(message = 41040)
    public abstract void onImRevertImMsgNotify(long fromUid, long toUid, long seqId, int result);

    @MessageHandler(message = 41036)
    public abstract void onImRevertImMsgRes(long fromUid, long toUid, long seqId, int result);

    /**
     * The unread notice carries a count and a single ClientImChatMsg rather than a map of message
     * lists.
     */
    @MessageHandler(message = 80003)
    public abstract void onImUnReadMsgNotify(long uid, int count, com.im.protocol.base.ImChatProtocol.ClientImChatMsg chatMsg);

    @MessageHandler(message = 42031)
    public abstract void onMutualLoginSyncReadInfo(long uid, long seqId);

    @MessageHandler(message = 41010)
    public abstract void onReceiveOfflineImChatMsgRes( Map<Long,ImChatProtocol.ClientImChatMsgList> msgs,  Map<Long,Pair<Long,Long>> readInfo);

    @MessageHandler(message = 41009)
    public abstract void onReceiveOnlineImChatMsgRes( Map<Long,ImChatProtocol.ClientImChatMsgList> msgs);

    /**
     * Id 41007 here omits the two trailing long values that ImChatHandler's version receives.
     */
    @MessageHandler(message = 41007)
    public abstract void onSendChatMsgRes(long toUid, long seqId, byte result, int code, String msg);

    @MessageHandler(message = 41018)
    public abstract void onSendImChatTimeout(long fromUid, long toUid, long seqId);
}
