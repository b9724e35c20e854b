/*
 * Turns chat operations into ImChatRequest objects and hands each one to
 * IImProtoMgr.instance().getChannel().sendRequest, keeping no state between calls. Many methods
 * first check that their sequence values lie between 0 and NumberUtils.maxUint32(). If a value
 * fails, the method logs a warning under the "ImModule" tag and sends nothing. Values that pass
 * are converted from long to int with NumberUtils.longToUint32ForCpp. Uid collections and
 * read-sequence maps are split by PacketHelper into several requests, which are sent one after
 * another. When the helper returns null, a single request is sent instead.
 */
package com.im.outlet.imchat;

import android.util.Pair;

import com.duowan.mobile.utils.IMLog;
import com.im.base.NumberUtils;
import com.im.base.PacketHelper;
import com.im.outlet.IImProtoMgr;
import com.im.protocol.base.ImChatProtocol;
import com.im.protocol.channel.chat.ImChatRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class ImChat
{
    /**
     * Sends one chat message to peerUid. Only seqId is range-checked; uid and peerUid go straight
     * to conversion. The flag, the three option bytes and extInfo are handed to the request as
     * given.
     */
    public static void sendChatMsg(long uid, long peerUid, long seqId, int type, String msg, boolean flag, byte option0, byte option1, byte option2,
             Map<Integer,String> extInfo)
    {
        // seqId must lie in 0..maxUint32() inclusive. A value such as -1, or one above the bound,
        // is logged and the message is dropped, with no exception or other signal to the caller.
        if (seqId > NumberUtils.maxUint32() || seqId < 0L)
        {
            IMLog.warn("ImModule", "sendChatMsg: SeqId=%d invalid", new Object[] {
                Long.valueOf(seqId)
            });
            return;
        }
        // A null msg passes this check. A non-null msg of 7169 or more chars is rejected, while
        // exactly 7168 is accepted. length() counts UTF-16 units, so a character outside the BMP
        // counts as two.
        if (msg != null && msg.length() > 7168)
        {
            IMLog.warn("ImModule", "sendChatMsg: msg.lengh = %d", new Object[] {
                Integer.valueOf(msg.length())
            });
            return;
        } else
        {
            // The checked longs are narrowed to the int values that the request constructor takes.
            int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
            int uidInt = NumberUtils.longToUint32ForCpp(uid);
            int peerUidInt = NumberUtils.longToUint32ForCpp(peerUid);
            ImChatRequest.ImReqSendChatMsg request = new ImChatRequest.ImReqSendChatMsg(uidInt, peerUidInt, seqIdInt, type, msg, flag, option0, option1, option2, extInfo);
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
    }

    /**
     * Both seqId and seqIdEx must pass the range check before anything is sent; uid is converted
     * without a check. Every request produced here carries the same uid and sequence values and
     * differs only in its uid sub-list.
     */
    public static void loginPullImMsg(long uid, long seqId, long seqIdEx,  Collection<Long> uids)
    {
        if (seqId < 0L || seqId > NumberUtils.maxUint32() || seqIdEx < 0L || seqIdEx > NumberUtils.maxUint32())
        {
            IMLog.warn("ImModule", "loginPullImMsg: SeqId=%d SeqIdEx=%d invalid", new Object[] {
                Long.valueOf(seqId), Long.valueOf(seqIdEx)
            });
            return;
        }
        int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
        int seqIdExInt = NumberUtils.longToUint32ForCpp(seqIdEx);
        int uidInt = NumberUtils.longToUint32ForCpp(uid);
        // Each sub-list returned by subpackageUidCollection becomes its own request, sent in the
        // order the list holds them.
        ArrayList<ArrayList<Integer>> sublists = PacketHelper.subpackageUidCollection(uids);
        // A null result still sends one request, with an empty uid list, so the pull is issued
        // even when there is nothing to split.
        if (sublists == null)
        {
            ImChatRequest.ImReqLoginPullImMsg request = new ImChatRequest.ImReqLoginPullImMsg(uidInt, seqIdInt, seqIdExInt, new ArrayList(0));
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
        for (Iterator<ArrayList<Integer>> iterator = sublists.iterator(); iterator.hasNext();)
        {
            ArrayList<Integer> uidList  = iterator.next();
            ImChatRequest.ImReqLoginPullImMsg subRequest = new ImChatRequest.ImReqLoginPullImMsg(uidInt, seqIdInt, seqIdExInt, uidList);
            IImProtoMgr.instance().getChannel().sendRequest(subRequest);
        }

    }

    /**
     * Follows the same flow as loginPullImMsg but builds ImReqLoginPullImMsgV2 and adds
     * servicetype, which every split request carries. Its warning text reads loginPullImMsgV2, so
     * search logs for that string.
     */
    public static void longPullImMsgV2(final long uid, final long seqId, final long seqIdEx, final Collection<Long> uids, final int servicetype)
    {
        if (seqId < 0L || seqId > NumberUtils.maxUint32() || seqIdEx < 0L
            || seqIdEx > NumberUtils.maxUint32())
        {
            IMLog.warn("ImModule", "loginPullImMsgV2: SeqId=%d SeqIdEx=%d invalid",
                new Object[] {Long.valueOf(seqId), Long.valueOf(seqIdEx)});
            return;
        }

        int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
        int seqIdExInt = NumberUtils.longToUint32ForCpp(seqIdEx);

        int uidInt = NumberUtils.longToUint32ForCpp(uid);

        ArrayList<ArrayList<Integer>> sublists = PacketHelper.subpackageUidCollection(uids);
        if (sublists == null)
        {
            ImChatRequest.ImReqLoginPullImMsgV2 imreqimloginpullimmsgV2 = new ImChatRequest.ImReqLoginPullImMsgV2(
                uidInt, seqIdInt, seqIdExInt, new ArrayList<Integer>(0), servicetype);
            IImProtoMgr.instance().getChannel().sendRequest(imreqimloginpullimmsgV2);
        }
        else
        {
            for (ArrayList<Integer> uidlist : sublists)
            {
                ImChatRequest.ImReqLoginPullImMsgV2 imreqimloginpullimmsgV2 = new ImChatRequest.ImReqLoginPullImMsgV2(
                    uidInt, seqIdInt, seqIdExInt, uidlist, servicetype);
                IImProtoMgr.instance().getChannel().sendRequest(imreqimloginpullimmsgV2);
            }
        }
    }

    /**
     * This pull request carries only the two sequence values and no uid. Both values are checked
     * against 0 and maxUint32() first.
     */
    public static void pullImMsg(long seqId, long seqIdEx)
    {
        if (seqId < 0L || seqId > NumberUtils.maxUint32() || seqIdEx < 0L || seqIdEx > NumberUtils.maxUint32())
        {
            IMLog.warn("ImModule", "PullImMsg: SeqId=%d SeqIdEx=%d invalid", new Object[] {
                Long.valueOf(seqId), Long.valueOf(seqIdEx)
            });
            return;
        } else
        {
            int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
            int seqIdExInt = NumberUtils.longToUint32ForCpp(seqIdEx);
            ImChatRequest.ImReqPullImMsg request = new ImChatRequest.ImReqPullImMsg(seqIdInt, seqIdExInt);
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
    }

    /**
     * Uploads read positions from a map whose pair values give seqId (first) and seqIdEx (second)
     * for each key. Entries are validated one at a time, so a bad entry is logged and skipped
     * while the rest are still sent.
     */
    public static void uploadSeqReadCli(Map<Long,Pair<Long,Long>> map)
    {
        // A null map is still sent, as a request built with null rather than with an empty map.
        if (map == null)
        {
            ImChatRequest.ImReqUploadSeqReadCli request = new ImChatRequest.ImReqUploadSeqReadCli(null);
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
        // The TreeMap orders entries by their converted Integer key, so the split below sees them
        // in ascending signed int order. If two keys convert to the same int, the entry met later
        // in iteration replaces the earlier one.
        TreeMap<Integer, ImChatProtocol.ChatSequence> sequences = new TreeMap<Integer, ImChatProtocol.ChatSequence>();
        for (Iterator<Entry<Long,Pair<Long,Long>>> iterator = map.entrySet().iterator(); iterator.hasNext();)
        {
            Entry<Long,Pair<Long,Long>> entry = iterator.next();
            // If either half of the pair is outside 0..maxUint32(), the whole entry is skipped;
            // for example, the pair (-1, 7) is logged and left out. The key itself is not
            // range-checked.
            if (entry.getValue().first.longValue() < 0L
                || entry.getValue().first.longValue() > NumberUtils.maxUint32()
                || entry.getValue().second.longValue() < 0L
                || entry.getValue().second.longValue() > NumberUtils.maxUint32())
            {
                Object args[] = new Object[2];
                args[0] = entry.getValue().first;
                args[1] = entry.getValue().second;
                IMLog.warn("ImModule", "UploadSeqReadCli: SeqId=%d SeqIdEx=%d invalid", args);
            } else
            {
                com.im.protocol.base.ImChatProtocol.ChatSequence sequence = new com.im.protocol.base.ImChatProtocol.ChatSequence();
                sequence.mSeqId = NumberUtils.longToUint32ForCpp(((Long) ((Pair<?, ?>)entry.getValue()).first).longValue());
                sequence.mSeqIdEx = NumberUtils.longToUint32ForCpp(((Long) ((Pair<?, ?>)entry.getValue()).second).longValue());
                sequences.put(Integer.valueOf(NumberUtils.longToUint32ForCpp(entry.getKey().longValue())), sequence);
            }
        }

        // subpackageMap may split the sorted map into several TreeMaps, and each one is sent as
        // its own request. If every entry was skipped, the empty map still goes through this step.
        ArrayList subMaps = PacketHelper.subpackageMap(sequences);
        // On null, the whole sorted map is sent in one request.
        if (subMaps == null)
        {
            ImChatRequest.ImReqUploadSeqReadCli fullRequest = new ImChatRequest.ImReqUploadSeqReadCli(sequences);
            IImProtoMgr.instance().getChannel().sendRequest(fullRequest);
        }
        else
        {
            for (Iterator subMapIterator = subMaps.iterator(); subMapIterator.hasNext();)
            {
                TreeMap subMap = (TreeMap)subMapIterator.next();
                ImChatRequest.ImReqUploadSeqReadCli subRequest = new ImChatRequest.ImReqUploadSeqReadCli(subMap);
                IImProtoMgr.instance().getChannel().sendRequest(subRequest);
            }

        }
    }

    /**
     * Only localSeqId is range-checked; uid is converted without a check.
     */
    public static void mutualLoginSyncReadInfo(long uid, long localSeqId)
    {
        if (localSeqId < 0L || localSeqId > NumberUtils.maxUint32())
        {
            IMLog.warn("ImModule", "MutualLoginSyncReadInfo: localSeqId=%d invalid",
                new Object[] {
                Long.valueOf(localSeqId)
            });
            return;
        } else
        {
            int uidInt = NumberUtils.longToUint32ForCpp(uid);
            int localSeqIdInt = NumberUtils.longToUint32ForCpp(localSeqId);
            ImChatRequest.ImReqMutualLoginSyncReadInfo request = new ImChatRequest.ImReqMutualLoginSyncReadInfo(uidInt, localSeqIdInt);
            IImProtoMgr.instance().getChannel().sendRequest(
            request);
            return;
        }
    }

    /**
     * msgId stays a long and count an int, passed with no conversion or check. Only localSeqId and
     * uid are narrowed to int, and only localSeqId is range-checked.
     */
    public static void pullHistoryImMsg(long uid, long localSeqId, long msgId, int count)
    {
        if (localSeqId < 0L || localSeqId > NumberUtils.maxUint32()) {
            IMLog.warn("ImModule", "pullHistoryImMsg: localSeqId=%d invalid", new Object[] {Long.valueOf(localSeqId)});
            return;
        }

        int localSeqIdInt = NumberUtils.longToUint32ForCpp(localSeqId);
        int uidInt = NumberUtils.longToUint32ForCpp(uid);
        ImChatRequest.ImReqPullImHistoryMsg request = new ImChatRequest.ImReqPullImHistoryMsg(uidInt, localSeqIdInt, msgId, count);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }

    /**
     * Applies the same checks as sendChatMsg, including the 7168-char limit and allowing a null
     * msg. It builds ImReqSendGroupPrivateChatMsg instead and takes no extInfo map.
     */
    public static void sendGroupPrivateChatMsg(long uid, long peerUid, long seqId, int type, String msg, boolean flag, byte option0, byte option1, byte option2)
    {
        if (seqId > NumberUtils.maxUint32() || seqId < 0L)
        {
            IMLog.warn("ImModule", "sendGroupPrivateChatMsg: SeqId=%d invalid", new Object[] {Long.valueOf(seqId)});
            return;
        }
        if (msg != null && msg.length() > 7168)
        {
            IMLog.warn("ImModule", "sendGroupPrivateChatMsg: msg.lengh = %d", new Object[] {
                Integer.valueOf(msg.length())
            });
            return;
        } else
        {
            int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
            int uidInt = NumberUtils.longToUint32ForCpp(uid);
            int peerUidInt = NumberUtils.longToUint32ForCpp(peerUid);
            ImChatRequest.ImReqSendGroupPrivateChatMsg request = new ImChatRequest.ImReqSendGroupPrivateChatMsg(uidInt, peerUidInt, seqIdInt, type, msg,
                flag, option0, option1, option2);
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
    }

    /**
     * No range checks are made here. Uids are split as in loginPullImMsg, and a null split result
     * sends one request with an empty list.
     */
    public static void getStrangerChatTextType(Collection<Long> uids)
    {
        ArrayList<ArrayList<Integer>> sublists = PacketHelper.subpackageUidCollection(uids);
        if (sublists == null)
        {
            ImChatRequest.ImReqStrangerTextType request = new ImChatRequest.ImReqStrangerTextType(new ArrayList<Integer>(0));
            IImProtoMgr.instance().getChannel().sendRequest(request);
            return;
        }
        for (Iterator<ArrayList<Integer>> iterator = sublists.iterator(); iterator.hasNext();)
        {
            ArrayList<Integer> uidList  = iterator.next();
            ImChatRequest.ImReqStrangerTextType subRequest = new ImChatRequest.ImReqStrangerTextType(uidList);
            IImProtoMgr.instance().getChannel().sendRequest(subRequest);
        }

    }

    /**
     * type is passed as given; only uid is narrowed to int.
     */
    public static void resetStrangerChatTextType(int type, long uid)
    {
        int uidInt = NumberUtils.longToUint32ForCpp(uid);
        ImChatRequest.ImReqResetStrangerTextType request = new ImChatRequest.ImReqResetStrangerTextType(type, uidInt);
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }

    /**
     * The request is built with no arguments.
     */
    public static void subNearUserChannelState()
    {
        ImChatRequest.ImReqSubNearUserChannelNotify request = new ImChatRequest.ImReqSubNearUserChannelNotify();
        IImProtoMgr.instance().getChannel().sendRequest(request);
    }

    /**
     * id, code and map reach the request with no conversion or check, whereas most methods here
     * narrow ids to int.
     */
    public static void msgVerifyCa(long id, String code, Map<Integer, String> map)
    {
        ImChatRequest.ImReqMsgCaVerifyReq msg = new ImChatRequest.ImReqMsgCaVerifyReq(id, code, map);
        IImProtoMgr.instance().getChannel().sendRequest(msg);
    }

    /**
     * uid and uidList stay as longs; uidList is a single long value, not a collection.
     */
    public static void getCustomServiceStatus(long uid, long uidList, Map<Integer, String> map)
    {
        ImChatRequest.ImReqGetKeFuStatusReq msg = new ImChatRequest.ImReqGetKeFuStatusReq(uid, uidList, map);
        IImProtoMgr.instance().getChannel().sendRequest(msg);
    }

    /**
     * jid, touid and seqid are converted without the range check that the send methods apply to
     * seqId.
     */
    public static void revertImMsg(long jid, long touid, long seqid) {
        int jidInt = NumberUtils.longToUint32ForCpp(jid);
        int touidInt = NumberUtils.longToUint32ForCpp(touid);
        int seqidInt = NumberUtils.longToUint32ForCpp(seqid);

        ImChatRequest.ImReqRevertImMsgReq req = new ImChatRequest.ImReqRevertImMsgReq(
            jidInt, touidInt, seqidInt);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * This method and the voice chat methods below convert every id with longToUint32ForCpp and
     * make no range checks.
     */
    public static void inviteToVoiceChat(long fromUid, long toUid) {
        int fromUidInt = NumberUtils.longToUint32ForCpp(fromUid);
        int toUidInt = NumberUtils.longToUint32ForCpp(toUid);

        ImChatRequest.ImReqVoiceChatInvite req = new ImChatRequest.ImReqVoiceChatInvite(
             fromUidInt, toUidInt);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * ack is passed to the request as a boolean, unchanged.
     */
    public static void ackInviteToVoiceChat(long fromUid, long toUid, boolean ack) {
        int fromUidInt = NumberUtils.longToUint32ForCpp(fromUid);
        int toUidInt = NumberUtils.longToUint32ForCpp(toUid);

        ImChatRequest.ImReqVoiceChatAck req = new ImChatRequest.ImReqVoiceChatAck(
             fromUidInt, toUidInt, ack);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    public static void sendVoiceChatChannel(long fromUid, long toUid, long channelid) {
        int fromUidInt = NumberUtils.longToUint32ForCpp(fromUid);
        int toUidInt = NumberUtils.longToUint32ForCpp(toUid);
        int channelIdInt = NumberUtils.longToUint32ForCpp(channelid);

        ImChatRequest.ImReqVoiceChatChannelId req = new ImChatRequest.ImReqVoiceChatChannelId(
             fromUidInt, toUidInt, channelIdInt);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    public static void quitVoiceChat(long fromUid, long toUid, long channelid) {
        int fromUidInt = NumberUtils.longToUint32ForCpp(fromUid);
        int toUidInt = NumberUtils.longToUint32ForCpp(toUid);
        int channelIdInt = NumberUtils.longToUint32ForCpp(channelid);

        ImChatRequest.ImReqVoiceChatQuit req = new ImChatRequest.ImReqVoiceChatQuit(
             fromUidInt, toUidInt, channelIdInt);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }

    /**
     * All five values are narrowed to int with no range checks, including the three sequence
     * values.
     */
    public static void syncToPeerMsgReadInfo(long fromUid, long toUid, long seqId, long peerSeqId, long peerLocalSeqId) {
        int fromUidInt = NumberUtils.longToUint32ForCpp(fromUid);
        int toUidInt = NumberUtils.longToUint32ForCpp(toUid);
        int seqIdInt = NumberUtils.longToUint32ForCpp(seqId);
        int peerSeqIdInt = NumberUtils.longToUint32ForCpp(peerSeqId);
        int peerLocalSeqIdInt = NumberUtils.longToUint32ForCpp(peerLocalSeqId);

        ImChatRequest.ImReqForwardPeerMsgReadInfo req = new ImChatRequest.ImReqForwardPeerMsgReadInfo(
             fromUidInt, toUidInt, seqIdInt, peerSeqIdInt, peerLocalSeqIdInt);
        IImProtoMgr.instance().getChannel().sendRequest(req);
    }
}
