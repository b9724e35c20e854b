package com.duowan.yylove.msg.model;

import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onChatAuthResult_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onTextArrived_EventArgs;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.yylove.yysdkpackage.channel.ChannelApi;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Whispers: the one-to-one texts exchanged with other users of the channel the user is in. They
 * are kept in memory per peer, with one session each for the whisper list, until the channel is
 * left.
 */
public class WhisperModel extends VLModel implements ChannelApiCallback.ChannelOneChat {

    private final Map<Long, List<ImMessage>> mMessages = new LinkedHashMap<>();
    private final Map<Long, ImSession> mSessions = new LinkedHashMap<>();
    private long mLastMsgId;

    @Override
    protected void onCreate() {
        super.onCreate();
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onChannelOneChatResult(ChannelApiCallback.ChannelOneChatAuth result) {
        RxBus.getDefault().post(new WhisperCallbacks_onChatAuthResult_EventArgs(result.getTo(), result.getReason()));
    }

    @Override
    public void onChannelOneChatText(long from, String nick, String text) {
        ImMessage msg = ImMessage.createReceiveMessage(from, System.currentTimeMillis() / 1000, nextMsgId(), text);
        add(from, msg);
        RxBus.getDefault().post(new WhisperCallbacks_onTextArrived_EventArgs(from, msg));
        RxBus.getDefault().post(new WhisperCallbacks_onMsgArrived_EventArgs(getAllUnreadWhisperMsgCount(), msg));
    }

    /** Sends text to uid in the current channel and keeps it as a sent message. */
    public ImMessage sendMessageTo(long uid, String text) {
        ChannelApi.INSTANCE.sendChannelOneChat(uid, text, ChannelApi.INSTANCE.getTopSid());
        ImMessage msg = ImMessage.createSendMessage(uid, System.currentTimeMillis() / 1000, nextMsgId(), text);
        add(uid, msg);
        return msg;
    }

    /** The messages with uid, oldest first; empty when there are none. */
    public synchronized List<ImMessage> getMessagesForUser(long uid) {
        List<ImMessage> list = mMessages.get(uid);
        return list == null ? new ArrayList<ImMessage>() : new ArrayList<>(list);
    }

    /** One session a peer, the latest first. */
    public synchronized List<ImSession> getRecentMessage() {
        List<ImSession> sessions = new ArrayList<>(mSessions.values());
        Collections.sort(sessions, new Comparator<ImSession>() {
            @Override
            public int compare(ImSession a, ImSession b) {
                return Long.compare(b.getSendTime(), a.getSendTime());
            }
        });
        return sessions;
    }

    public synchronized void markMessageRead(long uid) {
        List<ImMessage> list = mMessages.get(uid);
        if (list != null) {
            for (ImMessage msg : list) {
                msg.setRead(true);
            }
        }
        ImSession session = mSessions.get(uid);
        // only a mark that read something tells the screens: the open whisper chat marks again on each notice
        if (session != null && session.getUnReadCount() > 0) {
            session.setUnReadCount(0);
            RxBus.getDefault().post(new WhisperCallbacks_onMsgArrived_EventArgs(getAllUnreadWhisperMsgCount(), null));
        }
    }

    public synchronized int getAllUnreadWhisperMsgCount() {
        int count = 0;
        for (ImSession session : mSessions.values()) {
            count += session.getUnReadCount();
        }
        return count;
    }

    /** Forgets every whisper, as on leaving the channel. */
    public synchronized void quitClear() {
        mMessages.clear();
        mSessions.clear();
    }

    private synchronized void add(long uid, ImMessage msg) {
        List<ImMessage> list = mMessages.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            mMessages.put(uid, list);
        }
        list.add(msg);
        ImSession session = mSessions.get(uid);
        if (session == null) {
            session = new ImSession();
            session.setUid(uid);
            mSessions.put(uid, session);
        }
        session.setImMessage(msg);
        if (!msg.isRead()) {
            session.addUnReadCount(1);
        }
    }

    private synchronized long nextMsgId() {
        return ++mLastMsgId;
    }
}
