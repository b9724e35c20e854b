/*
 * Holds the in-memory state of one-to-one chat and passes messages between the IM SDK, the message
 * repository and the UI, which it informs through RxBus events. Outgoing messages are recorded
 * with their send time in a map that a 2-second timer scans, so sends with no result within 15
 * seconds are reported as failed. Incoming SDK messages and messages fetched over HTTP for the
 * assistant session (uid 10) are saved through RepositoryManager. The repository answers
 * asynchronously with events that MsgModel$$EventBinder routes back here, and those answers
 * refresh the sorted session list. While the IM is logged in, a handler polls the assistant
 * endpoint every minute, keeping the last seen message id in SharedPreferences.
 */
package com.duowan.yylove.msg.model;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.SafeDispatchHandler;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.yylove.msg.AssistMsgActivity;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.cydemex.msg.bean.Message;
import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnAllImSession_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnGetMessageBack_EventArgs;
import com.duowan.yylove.msg.model.event.MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs;
import com.duowan.yylove.msg.model.event.SendedImageCallback_OnSendImageResult_EventArgs;
import com.duowan.yylove.msg.model.event.SendingImageCallback_OnSendingImage_EventArgs;
import com.duowan.yylove.msg.model.event.SpecialMessageCallback_OnSpecialMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.msg.util.MsgUtil;
import com.duowan.yylove.push.AssistPushBean;
import com.duowan.yylove.push.MsgContent;
import com.duowan.yylove.push.MsgItem;
import com.duowan.cydemex.push.MsgPushUtils;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.yylove.yysdkpackage.im.YYIm;
import com.duowan.yylove.yysdkpackage.im.contract.chat.ChatContract;
import com.duowan.yylove.yysdkpackage.im.contract.chat.Im1v1Msg;
import com.duowan.yylove.yysdkpackage.im.contract.login.ImLoginNotification_onImLogin_EventArgs;
import com.duowan.cydemex.yysdkpackage.im.contract.upload.ImUpload;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

public class MsgModel extends VLModel implements ChatContract.IChatNotification, NativeMapModelCallback.BaoDengUrlNotification,EventCompat{

    private static final String TAG = "MsgModel";
    private static final int MAX_FANS_COUNT = 1000;
    /**
     * Negative markers that can be stored in mTopUid in place of a real peer uid;
     * updateUnReadCount uses TOPMSG_ASSIST after an assistant fetch.
     */
    public static final int TOPMSG_ADDEDFRIEND = -1;
    public static final int TOPMSG_ASSIST = -2;
    public int imageSourceType = 0;
    public static final int FROM_CAMER = 1;
    public static final int FROM_GALLERY = 2;
    /**
     * Delay in milliseconds between two silent assistant fetches, here one minute.
     */
    public static final long PUSH_REQ_DURATION = 60 * 1000;
    @Deprecated
    private static final String ASSISTMASINDEX = "ASSISTMASINDEX";
    private static final String ASSISTMASINDEX_LONG = "ASSISTMASINDEX_LONG";
    private MiscModel mMiscModel;
    private EngagementModel mEngagementModel;

    @Override
    protected void onCreate() {
        super.onCreate();
        mRelationModel = GlobalAppManager.getModel(RelationModel.class);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        mMiscModel = GlobalAppManager.getModel(MiscModel.class);
        NotificationCenter.INSTANCE.addObserver(this);
        onEventBind();
        timer.schedule(timerTask, DURATION, DURATION);
    }

    /**
     * Returns "" for a blank key, otherwise adds an environment suffix, so test-server and release
     * data use separate preference files.
     */
    private String appendEnvTag(String key) {
        if (StringUtils.isBlank(key)) {
            return "";
        }
        if (EnvSetting.INSTANCE.getMIsTestServer()) {
            return key.concat("_test");
        }
        return key.concat("_release");
    }

    /**
     * The uid chooses the preference file, with values of zero or less mapped to 0. The key inside
     * that file is always the uid of the current login, and the method returns 0 when no index has
     * been stored. For example, uid 123 on the test server reads the file named
     * ASSISTMASINDEX_LONG123_test.
     */
    public long getAssistMsgIndex(long uid){
        uid = uid <= 0 ? 0 : uid;
        String ASSIST = appendEnvTag(ASSISTMASINDEX_LONG.concat(String.valueOf(uid)));
        SharedPreferences preferences = GlobalAppManager.application().getSharedPreferences(ASSIST, 0);
        return preferences.getLong(Long.toString(LoginApi.INSTANCE.getUid()),0);
    }

    /**
     * Writes to the same file and key that getAssistMsgIndex reads; apply() stores the value
     * asynchronously.
     */
    public void setAssistMsgIndex(long index ,long uid){
        uid = uid <= 0 ? 0 : uid;
        String ASSIST = appendEnvTag(ASSISTMASINDEX_LONG.concat(String.valueOf(uid)));
        SharedPreferences sp = GlobalAppManager.application().getSharedPreferences(ASSIST, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(Long.toString(LoginApi.INSTANCE.getUid()), index);
        editor.apply();
    }

    /**
     * Returns the session with uid 10 if sessionList holds one. If it does not, including when the
     * list is empty, it returns a new ImSession with uid 10 that is not added to the list.
     */
    public ImSession getAssistMessage(){
        long uid =0;

        ImSession assistImSession = null;
        boolean isFind = false;
        for (ImSession beanTemp : sessionList) {
            assistImSession = beanTemp;
            uid = beanTemp.getUid();
            if (uid == 10L){
                isFind = true;
                break;
            }
        }

        if (assistImSession == null || !isFind){
            assistImSession = new ImSession();
            assistImSession.setUid(10L);
        }

        return assistImSession;
    }

    /**
     * Returns a new list, so callers may change it without affecting sessionList; only the uid 10
     * assistant session is left out.
     */
    public List<ImSession> getRecentMessage(){
        ArrayList<ImSession> sessions = new ArrayList<>();
        for (ImSession beanTemp : sessionList) {
            if (beanTemp.getUid() != 10L) {
                sessions.add(beanTemp);
            }

        }
        return sessions;
    }



    /**
     * The unread counts are summed in an int and widened to long only on return.
     */
    public long getUnReadMessageCount() {
        int count = 0;
        for (ImSession beanTemp : sessionList) {
            count += beanTemp.getUnReadCount();
        }
        return count;
    }

    /**
     * 标记单个会话已读
     * @param uid
     */
    public void markMessageRead(long uid){
        // The SDK is told first, then every matching in-memory session is marked read.
        // onChatMsgRead does the same, but marks the messages read in the repository instead of
        // the SDK.
        YYIm.getInstance().getChat().markSingleBuddyMsgRead(uid);
        if (sessionList == null) {
            return;
        }
        for (ImSession bean : sessionList) {
            if (bean != null && bean.getUid() == uid) {
                bean.read();
            }
        }
    }
    public void removeImMessage(long uid, long msgId, VLResHandler handler) {
        // The recent-message event is posted right after the remove call. It does not wait for the
        // handler to run.
        RepositoryManager.instance().removeImMessage(uid, msgId, handler);
        this.updateRecentMessageNotification();
    }

    public void removeImSession(ImSession session) {
        // Removes the session from memory and all of its stored messages, then tells the UI to
        // refresh its recent list.
        sessionList.remove(session);
        RepositoryManager.instance().removeAllImMessage(session.getUid());
        this.updateRecentMessageNotification();
    }

    public void resendMessage(ImMessage msg) {

        this.sendMsg(msg, true);
    }

    /**
     * msgId and ts come from two separate generateServerSeqId calls, so they can differ.
     */
    public void sendMessageTo(long targetUid, String content) {
        long msgId = getSec();
        long ts = getSec();
        ImMessage msg = ImMessage.createSendMessage(targetUid, msgId, ts, content);
        sendMsg(msg, false);
    }

    /**
     * When resend is true the message is assumed to be stored already, so only the network send is
     * repeated.
     */
    private void sendMsg(final ImMessage msg, boolean resend) {
        // The time is stored in seconds before anything is sent, so the timer can time out a
        // message even if no send result ever arrives.
        sendingMap.put(msg.getMsgId(), System.currentTimeMillis() / 1000);
        // An image message is not sent through the IM directly. It is uploaded first and then sent
        // as a new image message built from the returned URL, keeping the same msgId.
        if(MsgUtil.isImageMessage(msg.getContent())){
            RxBus.getDefault().post(new SendingImageCallback_OnSendingImage_EventArgs(msg));
            //上传图片
            String path = MsgUtil.getImageUrl(msg.getContent());
            // With no image path nothing is sent, and the msgId stays in sendingMap until the
            // timer reports it as timed out.
            if(path!=null) {

                ImUpload.INSTANCE.uploadImage(path,msg.getUid(),new ResponseCallBack<String>(){

                    @Override
                    public void onFailure(Call call, Exception e) {
                        MLog.info(TAG,"load img fail, err msg %s",e);
                        // On upload failure only the image result event is posted. The msgId is
                        // left in sendingMap, so the timer still reports it after the timeout.
                        RxBus.getDefault().post(new SendedImageCallback_OnSendImageResult_EventArgs(false,msg));
                    }

                    @Override
                    public void onSucceeded(Call call,String result) {
                        MLog.info(TAG,"load img success , url %s" ,result);
                        YYIm.getInstance().getChat().sendMsg(msg.getUid(),MsgUtil.createImageMsg(result),
                                msg.getMsgId());
                        RxBus.getDefault().post(new SendedImageCallback_OnSendImageResult_EventArgs(true,msg));
                    }
                });
            }
        } else {
            YYIm.getInstance().getChat().sendMsg(msg.getUid(), msg.getContent(), msg.getMsgId());
        }


        // A new message is saved at once, before any upload or send result is known.
        if (!resend) {
            RepositoryManager.instance().saveImMessage(msg);
        }
    }


    /**
     * A message is removed from the pending list before it is handled, so it appears there at most
     * once. If it needs a sender name and none is cached yet, it is put back in the list instead
     * of being shown.
     */
    void prePushToLocalNotification(Message message) {
        MLog.info(TAG,"prePushToLocalNotification,uid:%d,chat:%d",message.getUid(),message.getChatType());
        if (message.shouldPush()) {
            pushMessageList.remove(message);
            if (!message.isNeedName()) {
                MsgPushUtils.sendLocalNotification(-123, message);
            } else {
                String name = getPeerName(message);
                if (!FP.empty(name)) {
                    message.setNick(name);
                    MsgPushUtils.sendLocalNotification(-123, message);
                } else {
                    pushMessageList.add(message);
                }
            }
        }

    }

    /**
     * Same steps as the overload above, but the caller supplies the notification channel type.
     */
    void prePushToLocalNotification(int channelType, Message message) {
        MLog.info(TAG,"prePushToLocalNotification channelType: %d,uid:%d,chat:%d",channelType,message.getUid(),message.getChatType());
        if (message.shouldPush()) {
            pushMessageList.remove(message);
            if (!message.isNeedName()) {
                MsgPushUtils.sendLocalNotification(channelType, message);
            } else {
                String name = getPeerName(message);
                if (!FP.empty(name)) {
                    message.setNick(name);
                    MsgPushUtils.sendLocalNotification(channelType, message);
                } else {
                    pushMessageList.add(message);
                }
            }
        }

    }

    /**
     * Looks up only the cached profile and returns "" when nothing is cached, which makes the
     * callers hold the notification back.
     */
    private String getPeerName(Message message) {
        Types.SPersonBaseInfo baseInfo = UserInfoModelManager.getPersonBaseInfoFromCache(message.getUid(), true);
        if (baseInfo == null) {
            return "";
        } else {
            return baseInfo.nickname;
        }
    }

    public void updateRecentMessageNotification() {
        RxBus.getDefault().post(new UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs());
    }

    private static final int DURATION = 2 * 1000;
    private static final int TIME_OUT = 15 * 1000;
    /**
     * Messages whose notification waits for the sender's nickname to reach the cache.
     */
    private List<Message> pushMessageList = new LinkedList<>();

    private long mTopUid;

    /**
     * Maps msgId to its send time in seconds. A ConcurrentHashMap is used because the Timer thread
     * reads and removes entries while other methods add and remove them.
     */
    private Map<Long, Long> sendingMap = new ConcurrentHashMap<>();
    private Set<String> hasSuggestAddFriendSet = new HashSet<>();
    /**
     * Replaced by the list that each onAllImSession event carries, sorted newest first.
     */
    private List<ImSession> sessionList = new ArrayList<>();
    private long chatUid;
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Iterates over a snapshot of the keys, and checks each id again because a send result
            // may remove it meanwhile. For example, a message stored at 1000 s is timed out at now
            // = 1016000 ms, since 1016000 - 1000000 = 16000 > 15000. With a 2-second period, a
            // message times out between 15 and about 17 seconds after sending.
            List<Long> tmpSendingList = FP.toList(sendingMap.keySet());
            long nowTime = System.currentTimeMillis();
            for (int i = 0; i < tmpSendingList.size(); i++) {
                final long msgId = tmpSendingList.get(i);
                if (sendingMap.containsKey(msgId)) {
                    Long sendTime = sendingMap.get(msgId);
                    // 超时的
                    if (sendTime != null && nowTime - sendTime * 1000 > TIME_OUT) {
                        // The entry is removed before the status event is posted, so one message
                        // is reported as timed out at most once. The event is posted on the main
                        // handler, not on the Timer thread.
                        sendingMap.remove(msgId);
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().post(new ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs(msgId, -1));
                            }
                        });
                    }
                }
            }
        }
    };
    private Timer timer = new Timer();
    private EventBinder mMsgModelSniperEventBinder;

    /**
     * Drops all per-login state and tells the UI that the recent list has changed.
     */
    private void clear() {
        MLog.info(TAG, "***IM logout***");
        pushMessageList.clear();
        hasSuggestAddFriendSet.clear();
        sessionList.clear();
        sendingMap.clear();
        MsgPushUtils.clear();
        this.updateRecentMessageNotification();
    }

    private RelationModel mRelationModel;

    public void enterBackground() {
    }

    public void enterForeground() {
    }


    /**
     * Adds the unread chat messages and the unread new-friend count from RelationModel.
     */
    public long getAllUnReadMessageCount() {
        long count2 = this.getUnReadMessageCount();
        int count3 = this.getUnreadNewFriendCount();
        return count2 + (long) count3;
    }

    public long getChatUid() {
        return chatUid;
    }

    public void getSavedMessage(long uid, int count) {

        RepositoryManager.instance().getImMessages(uid, count);
    }


    public long getTopMsgUid() {
        return this.mTopUid;
    }

    public int getUnreadNewFriendCount() {
        return mRelationModel.getUnreadNewFriendCount();
    }

    public boolean isFriend(long targetUid) {
        return mRelationModel.isFriend(targetUid);
    }

    public boolean isInBlack(long targetUid) {
        return mRelationModel.isInBlack(targetUid);
    }

    /**
     * True only until a send result or the timeout removes the msgId.
     */
    public boolean isSending(long msgId) {
        return sendingMap.containsKey(msgId);
    }

    public void logout() {
        clear();
    }

    /**
     * 小助手消息已读
     */
    public void markAssistMessageRead() {
        onChatMsgRead(10L);
    }

    @Override
    public void onEventBind() {
        // The binder is created lazily and reused; its own compareAndSet stops duplicate
        // subscriptions on repeated calls.
        if (mMsgModelSniperEventBinder == null) {
            mMsgModelSniperEventBinder = new MsgModel$$EventBinder();
        }
        mMsgModelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if(mMsgModelSniperEventBinder!=null) {
            mMsgModelSniperEventBinder.unBindEvent();
        }
    }

    public void queryImSession() {
        RepositoryManager.instance().queryAllImSession();
    }

    public void setChatUid(long uid) {
        chatUid = uid;
    }

    public void setTopMsgUid(long uid) {
        this.mTopUid = uid;
    }

    public long uid() {
        return LoginApi.INSTANCE.getUid();
    }

    public void onSendMessageSFailNotification(long msgId) {
        // Removing the id first keeps the timer from also reporting this message as timed out.
        sendingMap.remove(msgId);
        RepositoryManager.instance().updateImMessageStatus(msgId, Message.MsgStatus.SEND_FAIL);
        RxBus.getDefault().post(new ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs(msgId, Message.MsgStatus.SEND_FAIL));
    }

    public void onSendMessageSuccessNotification(long msgId) {
        sendingMap.remove(msgId);
        RepositoryManager.instance().updateImMessageStatus(msgId, Message.MsgStatus.SEND_SUCCESS);
        RxBus.getDefault().post(new ImMessageStatusCallback_OnImMessageStatusChanged_EventArgs(msgId, Message.MsgStatus.SEND_SUCCESS));
    }

    /**
     * Runs after the repository saves messages. When the saved list is not empty it asks for the
     * session list again, which arrives later through onAllImSession.
     */
    @BusEvent(scheduler = 2)
    public void onSaveSuccessImMessages(MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs eventArgs) {
        if (eventArgs.imMessages != null) {
            // The arrived event is posted for any non-null list, even an empty one; the empty-list
            // checks apply only to the steps below.
            RxBus.getDefault().post(new ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs(eventArgs.imMessages));
        }
        if (eventArgs.imMessages == null) {
            return;
        }
        if (!FP.empty(eventArgs.imMessages)) {
            MLog.info(TAG, "onSaveSuccessImMessages, size:%d", eventArgs.imMessages.size());
            queryImSession();
        }
        // Only the first message of the batch decides the top uid, and only if it is unread.
        if (eventArgs.imMessages.size() > 0 && !eventArgs.imMessages.get(0).isRead()) {
            mTopUid = eventArgs.imMessages.get(0).getUid();
        }
    }

    /**
     * Posts to the main looper, so each polling fetch is started from the main thread.
     */
    private Handler pushHandler = new SafeDispatchHandler(Looper.getMainLooper());

    private Runnable pushGetRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing pending copies of itself first, before fetchAssistMsgSilenceUpdate posts
            // the next run, keeps this polling chain to one queued run.
            pushHandler.removeCallbacks(pushGetRunnable);
            MLog.info(TAG, "polling - fetchAssistMsgSilenceUpdate");
            fetchAssistMsgSilenceUpdate();
        }
    };

    /**
     * A null list is ignored, leaving the old sessions in place; any other list, even an empty
     * one, replaces sessionList.
     */
    @BusEvent(scheduler = 2)
    public void onAllImSession(MsgRepositoryCallback_OnAllImSession_EventArgs eventArgs) {
        if (eventArgs.imSessions == null) {
            return;
        }
        MLog.info(TAG, "onAllImSession,size,%d", eventArgs.imSessions.size());
        sessionList = eventArgs.imSessions;
        // Sorting happens before either notification, so listeners read the sessions already
        // ordered by descending send time.
        Collections.sort(sessionList, sessionComparator);
        RxBus.getDefault().post(new UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs());
        this.updateRecentMessageNotification();
    }

    private class SessionComparator implements Comparator<ImSession> {
        @Override
        public int compare(ImSession lhs, ImSession rhs) {
            // Sorts by descending send time, for example 300 before 200, using the difference of
            // the two longs cast to int.
            return (int) (rhs.getSendTime() - lhs.getSendTime());
        }
    }

    /**
     * Orders messages by ascending send time.
     */
    private class ImMessageComparator implements Comparator<ImMessage> {

        @Override
        public int compare(ImMessage lhs, ImMessage rhs) {
            return (int) (lhs.getSendTime() - rhs.getSendTime());
        }
    }

    private SessionComparator sessionComparator = new SessionComparator();

    /**
     * Messages for uid 10 are passed on unchanged as special messages. For other uids the list is
     * reversed, marked with show-time flags and filtered before the cached-message event is
     * posted.
     */
    @BusEvent(scheduler = 2)
    public void onGetMessageBack(MsgRepositoryCallback_OnGetMessageBack_EventArgs eventArgs) {
        if (eventArgs.messages == null) {
            return;
        }
        MLog.info(TAG, "onGetMessageBack, uid:%d,size:%d", eventArgs.uid, eventArgs.messages.size());
        if (eventArgs.uid == 10L) {
            RxBus.getDefault().post(new SpecialMessageCallback_OnSpecialMsgBack_EventArgs(eventArgs.uid, eventArgs.messages));
        } else {
            List<ImMessage> msgList = new ArrayList<>();
            Collections.reverse(eventArgs.messages);
            if(!FP.empty(eventArgs.messages)){
                for(int i = 0;i<eventArgs.messages.size();i++) {
                    ImMessage msg = eventArgs.messages.get(i);
                    // Time gaps are measured between neighbours in the reversed list. For send
                    // times 100, 150 and 220, the flags come out as shown, hidden and shown,
                    // because 50 ≤ 60 < 70.
                    if (i == 0) {
                        msg.setShowTime(true);
                    }
                    if (i > 0) {
                        long time = Math.abs(eventArgs.messages.get(i).getSendTime() -
                                eventArgs.messages.get(i - 1).getSendTime());
                        if (time > 60) {//如果前后两条数据时间差超过1分钟 则显示时间
                            msg.setShowTime(true);
                        }
                    }
                    // The gaps are computed before this filter, so a message containing "[dysnd]"
                    // that is left out still counts as the previous neighbour.
                    if (!msg.getContent().contains("[dysnd]")) {
                        msgList.add(msg);
                    }

                }
            }
            // An empty msgList is still posted, so the listener always gets an answer for this
            // uid.
            RxBus.getDefault().post(new GetDBCachedMsgCallback_OnDBCachedMsgBack_EventArgs(eventArgs.uid, msgList));


        }
    }

    /**
     * Each assistant message goes through the same pending-name logic as chat messages, on the
     * given channel.
     */
    private void pushAssistMessages(int channelType, List<ImMessage> imMessages) {
        if (imMessages != null) {
            for (ImMessage msg : imMessages) {
                prePushToLocalNotification(channelType, msg);
            }
        }
    }

    /**
     * Each SDK message is parsed, messages containing "[dysnd]" are dropped, and a notification is
     * tried for each one kept. The whole batch is then saved in one call, even when it is empty.
     */
    @Override
    public void onMsgRes(List<Im1v1Msg> msgList) {
        MLog.info(TAG, "onMsgRes size:%d", msgList.size());
        List<ImMessage> msg = new ArrayList<>();
        for (Im1v1Msg im1vMsg : msgList) {
            ImMessage imMsg = MsgUtil.parseImMsg(im1vMsg.buddyUid, im1vMsg, true);
            if (!imMsg.getContent().contains("[dysnd]")) {
                msg.add(imMsg);
                prePushToLocalNotification(imMsg);
            }

        }
        RepositoryManager.instance().saveImMessages(msg);
    }

    /**
     * Saves the fetched messages and marks the assistant as top, without opening any screen. It
     * schedules the next poll at once, whether or not this fetch succeeds.
     */
    public void fetchAssistMsgSilenceUpdate() {
        MLog.info(TAG, "fetchAssistMsgSilenceUpdate called ");
        realFetch(new OnMessageListener() {
            @Override
            public void onMessage(List<ImMessage> message) {
                RepositoryManager.instance().saveImMessages(message);
                // 没有 activity, 只能更新 top
                updateUnReadCount();
            }
        });
        pushHandler.postDelayed(pushGetRunnable, PUSH_REQ_DURATION); // 持续拉取小助手消息
    }

    /**
     * A one-off fetch that opens the assistant screen from the top activity, but only when new
     * messages arrived; an empty result opens nothing.
     */
    public void fetchAssistMsgAndGotoActivity() {
        MLog.info(TAG, "fetchAssistMsgAndGotoActivity called ");
        realFetch(new OnMessageListener() {
            @Override
            public void onMessage(List<ImMessage> message) {
                RepositoryManager.instance().saveImMessages(message);
                // 打开 activity
                VLActivity activity = GlobalAppManager.getTopActivity();
                if (activity != null) {
                    MLog.info(TAG, "goto AssistMsgActivity");
                    AssistMsgActivity.navigateFrom(activity);
                } else {
                    MLog.error(TAG, "topActivity is null");
                }
                updateUnReadCount();
            }
        });
    }

    /**
     * A one-off fetch whose new messages are saved and each offered as a local notification on the
     * given channel.
     */
    public void fetchAndSendNotification(int channelType) {
        MLog.info(TAG, "fetchAndSendNotification called channelType = %d", channelType);
        realFetch(new OnMessageListener() {
            @Override
            public void onMessage(List<ImMessage> message) {
                RepositoryManager.instance().saveImMessages(message);
                pushAssistMessages(channelType, message);
                updateUnReadCount();
            }
        });
    }

    /**
     * Uses the uid from MiscModel, or 0 if that model is missing, for the index lookup, the URL
     * and the index update. Listeners run only when the response parses to at least one message. A
     * failed request is only logged.
     */
    private void realFetch(OnMessageListener listener) {
        MLog.info(TAG, "realFetch called ");
        long uid = 0;
        if(mMiscModel!=null){
            uid = mMiscModel.getCurrentLoginUid();
            MLog.info(TAG, "realFetch currentUid: %d", uid);
        }
        final long uiduse = uid;
        // The one-element array lets parseAssistMessage write back the id of the first parsed
        // message.
        final long[] msgIndex = {getAssistMsgIndex(uid)};
        String url = generateAssistMsgUrl(uid, msgIndex[0]);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String response) {
                List<ImMessage> imMessages = parseAssistMessage(response, msgIndex,uiduse);
                if (FP.empty(imMessages)) {
                    return;
                }
                listener.onMessage(imMessages);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryAssistMsg failed", e);
            }
        });
    }

    /**
     * Marks the assistant as the top conversation and asks listeners to refresh it.
     */
    private void updateUnReadCount(){
        setTopMsgUid(TOPMSG_ASSIST);
        RxBus.getDefault().post(new UpdateTopMsgNotification_OnUpdateTopMsgNotification_EventArgs());
    }

    private interface OnMessageListener {
        void onMessage(List<ImMessage> imMessages);
    }

    /**
     * Returns an empty list when the JSON cannot be parsed, when data is missing, when code is 0,
     * or when the message list is null or empty.
     */
    private List<ImMessage> parseAssistMessage(String jsonString, long[] msgIndex, long uid) {
        MLog.info(TAG, "parseAssistMessage called jsonString: %s", jsonString);
        List<ImMessage> imMessages = new ArrayList<>();
        AssistPushBean assistBean = JsonHelper.fromJson(jsonString, AssistPushBean.class);
        if (assistBean == null) {
            MLog.error(TAG, "parseAssistMessage assistBean == null");
            return imMessages;
        }
        if (assistBean.getData() == null || assistBean.getData().getCode() == 0 || assistBean.getData().getMsg() == null
                || assistBean.getData().getMsg().size() == 0) {
            MLog.error(TAG, "parseAssistMessage no message");
            return imMessages;
        }
        for (int i = 0; i < assistBean.getData().getMsg().size(); ++i) {
            MsgItem itemBean = assistBean.getData().getMsg().get(i);
            String msgContent = itemBean.getMsgContent();
            // Removes the quotes around an embedded JSON object so that msgContent parses as a
            // nested object. For example, "{a}" with its outer quotes becomes {a}.
            String content = msgContent.replace("\"{", "{");
            content = content.replace("}\"", "}");
            MsgContent pbData = JsonHelper.fromJson(content, MsgContent.class);
            if (pbData != null) {
                MLog.info(TAG, "parseAssistMessage itemBean:%s", pbData.toString());
                String msgStr = pbData.parseConvertContent();
                // The send time is divided by 1000 to turn milliseconds into the seconds used by
                // chat messages. Each item goes into the uid 10 assistant session under its server
                // msgId.
                ImMessage imMessage = ImMessage.createAssitReceiveMessage(10L, pbData.getSendTime() / 1000, itemBean.getMsgId(), msgStr, pbData.isRead());
                int type = pbData.getType();
                imMessage.setPushTitle(pbData.getPushTitle());
                // Type 21 keeps the raw, unstripped msgContent as its text; any other type is
                // stored as 22.
                if (type == 21) {
                    imMessage.setMsgType(21);
                    imMessage.setMsgText(msgContent);
                } else {
                    imMessage.setMsgType(22);
                }
                imMessages.add(imMessage);
                // Only the first item moves the stored index, and only when that item parses; if
                // it does not, the index stays the same for the next request.
                if (i == 0) {
                    msgIndex[0] = itemBean.getMsgId();
                    MLog.info(TAG, "parseAssistMessage setAssistMsgIndex: %d", msgIndex[0]);
                    setAssistMsgIndex(msgIndex[0], uid);
                }
            }
        }
        return imMessages;
    }


    /**
     * Builds the assistant query on the FTS host, passing the uid and the stored index as startId.
     */
    private String generateAssistMsgUrl(long uid, long startId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("startId", String.valueOf(startId));
        String url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/get_new_msgs", params);
        MLog.info(TAG, "generateAssistMsgUrl called url: %s", url);
        return url;
    }

    /**
     * Reports the click without waiting; the response is only logged and nothing is retried.
     */
    public void reportAssistClick(long msgId) {
        long uid = LoginApi.INSTANCE.getUid();
        Map<String, String> params = new HashMap<>();
        params.put("uid", String.valueOf(uid));
        params.put("msgId", String.valueOf(msgId));
        String url = UrlProvider.generateUrl(HostEnum.FTS, "app_cydemex/add_msg_read_num", params);
        MLog.info(TAG, "reportAssistClick url: %s", url);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String response) {
                MLog.info(TAG, "reportAssistClick result: %s", response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.info(TAG, "reportAssistClick fail.");
            }
        });
    }

    /**
     * The SDK send result is routed to the success or failure path. Both paths remove the msgId
     * from sendingMap and update the stored status.
     */
    @Override
    public void onSendMsgRes(long msgId, boolean result) {
        MLog.info(TAG, "onSendMsgRes result:%b", result);
        if (result) {
            onSendMessageSuccessNotification(msgId);
        } else {
            onSendMessageSFailNotification(msgId);
        }
    }

    /**
     * Marks the repository and the in-memory sessions as read. It does not notify the SDK;
     * markMessageRead does that.
     */
    @Override
    public void onChatMsgRead(long uid) {
        RepositoryManager.instance().markImMessageRead(uid);
        if (sessionList == null) {
            return;
        }
        for (ImSession bean : sessionList) {
            if (bean != null && bean.getUid() == uid) {
                bean.read();
            }
        }
    }

    @BusEvent
    public void onImLogin(ImLoginNotification_onImLogin_EventArgs eventArgs) {
        // Clears state when the IM logs out, or when it logs in while the app user is not logged
        // in; in that second case the fetch below still runs.
        if (!eventArgs.login || !LoginApi.INSTANCE.isUserLogin()) {
            clear();
        }
        // Each login starts the silent fetch, which keeps scheduling itself every minute.
        if (eventArgs.login) {
            MLog.info(TAG, "onImLogin called - fetchAssistMsgSilenceUpdate");
            fetchAssistMsgSilenceUpdate(); // 默认静默拉取消息
        }
    }

    /**
     * Ignored when the URL is empty or when the current user is neither of the two uids. Otherwise
     * the image is stored as an unread incoming message from the other uid.
     */
    @Override
    public void onBaoDengUrlNotification(Types.SBaoDengUrlInfo sBaoDengUrlInfo) {
        if (FP.empty(sBaoDengUrlInfo.url)) {
            return;
        }
        if ((sBaoDengUrlInfo.femaleUid != LoginApi.INSTANCE.getUid()) &&
                (sBaoDengUrlInfo.maleUid != LoginApi.INSTANCE.getUid()))
            return;

        // The peer is whichever of the two uids is not the current user.
        long toUid = sBaoDengUrlInfo.femaleUid == LoginApi.INSTANCE.getUid() ? sBaoDengUrlInfo.maleUid : sBaoDengUrlInfo.femaleUid;

        ImMessage msg = new ImMessage();
        msg.setSendTime(System.currentTimeMillis() / 1000);
        msg.setUid(toUid);
        msg.setContent("[dyimg]" + sBaoDengUrlInfo.url + "[/dyimg]");
        msg.setIsSendByMe(false);
        msg.setIsRead(false);
        msg.setExtra("false");

        List<ImMessage> imMessages = new ArrayList<>();
        imMessages.add(msg);

        // The notification is tried before the save; the message is stored in either case.
        prePushToLocalNotification(msg);
        RepositoryManager.instance().saveImMessages(imMessages);
    }
    /**
     * Used both as a message id and as a timestamp by sendMessageTo.
     */
    private long getSec() {
        return YYIm.getInstance().getChat().generateServerSeqId();
    }
}
