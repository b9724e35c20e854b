package com.duowan.yylove.yysdkpackage.im.contract.chat;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.util.Pair;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.yysdkpackage.im.IYYIm;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.cydemex.yysdkpackage.im.contract.MsgSequence;
import com.duowan.yylove.yysdkpackage.im.contract.db.ImRepositoryManager;
import com.im.mobile.ImHandler;
import com.im.outlet.ImModule;
import com.im.outlet.imchat.ImChat;
import com.im.outlet.utils.SeqHelper;
import com.im.protocol.base.ImChatProtocol;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("UseSparseArrays")
public class ChatMessageImp extends AbstractNeededHandler implements ChatContract.IChatMessage {
    private static final String TAG = "ChatMessageImp";

    private IYYIm mLoveIm;

    private long mServerGapTime;

    public ChatMessageImp(IYYIm loveIm, Looper loopers) {
        super(loopers);
        this.mLoveIm = loveIm;
    }

    private Map<Long, MsgSequence> mUnReadMsgSequence = new ConcurrentHashMap<>();

    @Override
    public void onImLoginIn() {
        ImModule.addHandler(this);

        initUnReadMsgSequence();

    }

    @Override
    public void onImLoginOut() {
        ImModule.removeHandler(this);
        mUnReadMsgSequence.clear();
    }

    private void initUnReadMsgSequence() {
        final List<MsgSequence> resultList = new ArrayList<>();
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<MsgSequence> unReadMsgSequence = ImRepositoryManager.getInstance().getUnReadMsgSequence();
                if (!FP.empty(unReadMsgSequence)) {
                    resultList.addAll(unReadMsgSequence);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                for (MsgSequence msgSequence : resultList) {
                    mUnReadMsgSequence.put(msgSequence.uid, msgSequence);
                }
                ImRepositoryManager.getInstance().initMaxSequence();

                MsgSequence maxLocalSequence = ImRepositoryManager.getInstance().getMaxSeqLocal();
                MLog.info(TAG, "onImLoginIn start loginPullImMsg");
                ImChat.longPullImMsgV2(mLoveIm.getMyUid(), maxLocalSequence.sequence, maxLocalSequence.sequenceEx, mUnReadMsgSequence.keySet(), 50);
            }
        });


    }


    @Override
    public void sendMsg(long receiverUid, String content, long localSeqId) {
        MLog.info(TAG, "sendMsg receiverUid %s ,content %s ", receiverUid, content);

        if (content != null) {
            byte msgType = 0;
            byte isUserSendFlag = 0;
            byte reserveFlag = 0;
            ImChat.sendChatMsg(mLoveIm.getMyUid(), receiverUid, localSeqId, 0, content, YYIm.getInstance().getBuddy().isFriend(receiverUid), msgType, isUserSendFlag, reserveFlag, null);
        }
    }

    @Override
    public void markSingleBuddyMsgRead(long buddyUid) {
        MsgSequence maxSeq = mUnReadMsgSequence.get(buddyUid);
        if (maxSeq != null) {
            Pair<Long, Long> pair = new Pair<>(maxSeq.sequence, maxSeq.sequenceEx);
            Map<Long, Pair<Long, Long>> params = new HashMap<Long, Pair<Long, Long>>(1);
            params.put(buddyUid, pair);
            ImChat.uploadSeqReadCli(params);
            mUnReadMsgSequence.remove(buddyUid);
            ImRepositoryManager.getInstance().markBuddyMsgRead(buddyUid);
            getChatNotification().onChatMsgRead(buddyUid);
        }
    }

    @Override
    @ImHandler.MessageHandler(message = 41007)
    public void onSendChatMsgRes(long sendSeqId, long buddyUid, byte status, int resCode, String resMsg, long oldSendSeqId, long newSendSeqId) {
        MLog.info(TAG, "onSendChatMsgRes %s , %s", resCode, resMsg);
        getChatNotification().onSendMsgRes(buddyUid, resCode == 0);
    }

    @Override
    @ImHandler.MessageHandler(message = 41018)
    public void onSendImChatTimeout(long sendSeqId, long buddyUid, long oldSendSeqId) {
        MLog.info(TAG, "onSendImChatTimeout %s", buddyUid);
        getChatNotification().onSendMsgRes(buddyUid, false);
    }


    @ImHandler.MessageHandler(message = 41023)
    @Override
    public void onPullLoginImChatMsgResV2(long seqId, long seqId2, Map<Long, ImChatProtocol.ClientImChatMsgList> chatMsg, Map<Long, ImChatProtocol.ClientImChatMsgStatus> readSrv) {
        compereAndUpdateLocal(seqId, seqId2);
        MLog.info("test_onPullImChatMsgRes", "chatMsg len: %d, readSrv len: %d", chatMsg == null ? -1 : chatMsg.size(), readSrv == null ? -1 : readSrv.size());
        parseChatMsg(chatMsg, readSrv);
    }

    @Override
    @ImHandler.MessageHandler(message = 42031)
    public void onMutualLoginSyncReadInfo(long buddyUid, long msgSeq) {
        MLog.info(TAG, "onMutualLoginSyncReadInfo %s , %s", buddyUid, msgSeq);
        markSingleBuddyMsgRead(buddyUid);
    }

    @Override
    public void onImSendPeerMsgReadInfoRes(long toUid, long localSeqId, boolean isOk) {
        MLog.info(TAG, "onImSendPeerMsgReadInfoRes toUid : %s " +
                "\n,localSeqId : %s " + "\n," + "isSuccess: %s", toUid, localSeqId, isOk);
    }

    @Override
    public void onImRecvPeerMsgReadInfo(String appId, long fromUid, long fromSeqId, long msgLocalSeqId, long msgSeqId, long msgSeqIdEx) {
        MLog.info(TAG, "onImRecvPeerMsgReadInfo fromApp : %s \n,fromUid : %s \n,fromSeqId: %s \n,msgLocalSeqId: %s \n,msgSeqId : %s \n, msgSeqIdEx  : %s " +
                "\n", appId, fromUid, fromSeqId, msgLocalSeqId, msgSeqId, msgSeqIdEx);
    }


    @Override
    @ImHandler.MessageHandler(message = 41008)
    public void onNewMsgNotify(long seqId, long seqId2) {
        MLog.info(TAG, "onNewMsgNotify seqId %s ,seqIdEx %s", seqId, seqId2);
        MsgSequence maxSeqLocal = ImRepositoryManager.getInstance().getMaxSeqLocal();
        ImChat.pullImMsg(maxSeqLocal.sequence, maxSeqLocal.sequenceEx);
        compereAndUpdateLocal(seqId, seqId2);
    }

    @Override
    @ImHandler.MessageHandler(message = 41009)
    public void onPullImChatMsgRes(long seqId, long seqId2, Map<Long, ImChatProtocol.ClientImChatMsgList> chatMap) {
        MLog.info(TAG, "onPullImChatMsgRes seqId %s ,seqIdEx %s", seqId, seqId2);
        compereAndUpdateLocal(seqId, seqId2);
        MLog.info("test_onPullImChatMsgRes", "msgs len: %d", chatMap == null ? -1 : chatMap.size());
        parseChatMsg(chatMap, new HashMap<Long, ImChatProtocol.ClientImChatMsgStatus>(0));
    }

    private void compereAndUpdateLocal(long seqId, long seqId2) {
        MsgSequence localMaxSeq = ImRepositoryManager.getInstance().getMaxSeqLocal();
        if (SeqHelper.compare(localMaxSeq.sequence, localMaxSeq.sequenceEx, seqId, seqId2) <= 0) {
            localMaxSeq.sequence = seqId;
            localMaxSeq.sequenceEx = seqId2;
            ImRepositoryManager.getInstance().adjustMaxSeqLocal(localMaxSeq);
        }
    }

    private void parseChatMsg(Map<Long, ImChatProtocol.ClientImChatMsgList> chatMap, Map<Long, ImChatProtocol.ClientImChatMsgStatus> readStatus) {
        if (chatMap == null) {
            return;
        }

        List<Im1v1Msg> msgs = new ArrayList<>();
        Set<Map.Entry<Long, ImChatProtocol.ClientImChatMsgList>> entries = chatMap.entrySet();
        MsgSequence temMaxSeq = null;
        for (Map.Entry<Long, ImChatProtocol.ClientImChatMsgList> chatEntry : entries) {
            if (chatEntry == null) {
                continue;
            }

            if (chatEntry.getValue() == null) {
                continue;
            }


            ImChatProtocol.ClientImChatMsgList chatMsgList = chatEntry.getValue();


            if (chatMsgList.mImChatMsgs == null) {
                continue;
            }
            long buddyUid = chatEntry.getKey();

            temMaxSeq = mUnReadMsgSequence.get(buddyUid);
            ImChatProtocol.ClientImChatMsgStatus chatMsgStatus = readStatus == null ? null : readStatus.get(buddyUid);


            //如果本地已有未读记录，且服务器的已读序列不小于该记录，则标记该好友消息已读
            if (temMaxSeq != null) {
                if (chatMsgStatus != null && SeqHelper.compare(chatMsgStatus.mGlobSeqid, chatMsgStatus.mGlobSeqIdEx, temMaxSeq.sequence, temMaxSeq.sequenceEx) >= 0) {
                    markSingleBuddyMsgRead(buddyUid);
                }
            }


            for (ImChatProtocol.ClientImChatMsg clientMsg : chatMsgList.mImChatMsgs) {

                ImChat.mutualLoginSyncReadInfo(buddyUid, clientMsg.mSeqId);

                Im1v1Msg msg1v1 = new Im1v1Msg();
                msg1v1.buddyUid = buddyUid;
                msg1v1.isSendByMe = clientMsg.mIsSend;
                msg1v1.msgText = clientMsg.mMsgText;
                msg1v1.clientSeqId = clientMsg.mSeqId;
                msg1v1.sendTime = clientMsg.mSendTime;
                msg1v1.isRead = chatMsgStatus != null && SeqHelper.compare(chatMsgStatus.mGlobSeqid, chatMsgStatus.mGlobSeqIdEx, clientMsg.getGlobSeqId(), clientMsg.getGlobSeqIdEx()) >= 0;

                compereAndUpdateLocal(clientMsg.getGlobSeqId(), clientMsg.getGlobSeqIdEx());

                // 未读消息：记录该好友最大的未读全局序列号
                if (!msg1v1.isRead) {
                    if (temMaxSeq == null) {
                        temMaxSeq = new MsgSequence();
                    }
                    if (SeqHelper.compare(clientMsg.getGlobSeqId(), clientMsg.getGlobSeqIdEx(), temMaxSeq.sequence, temMaxSeq.sequenceEx) > 0) {
                        temMaxSeq.uid = buddyUid;
                        temMaxSeq.seqId = clientMsg.mSeqId;
                        temMaxSeq.sequence = clientMsg.getGlobSeqId();
                        temMaxSeq.sequenceEx = clientMsg.getGlobSeqIdEx();
                    }
                }
                msgs.add(msg1v1);
            }

            if (temMaxSeq != null) {
                updateMaxUnReadSeq(temMaxSeq);
            }
        }


        getChatNotification().onMsgRes(msgs);
    }


    private void updateMaxUnReadSeq(MsgSequence msgSequence) {
        mUnReadMsgSequence.put(msgSequence.uid, msgSequence);
        ImRepositoryManager.getInstance().saveMsgSequence(msgSequence);
    }

    private ChatContract.IChatNotification getChatNotification() {
        return NotificationCenter.INSTANCE.getObserver(ChatContract.IChatNotification.class);
    }

    @Override
    public long generateServerSeqId() {
        return System.currentTimeMillis() / 1000L + mServerGapTime;
    }

    @Override
    public void syncServerTime(long serverTime) {
        mServerGapTime = serverTime - System.currentTimeMillis() / 1000L;
    }
}
