/*
 * Shows the conversation with uid 10 as a chat list that loads history page by page. onCreate
 * binds bus events and requests page 0; each pull-down requests a later page through getDates, and
 * an arriving message requests page 0 again. Each onSpecialMsgBack reply for uid 10 goes to
 * freshChatData, which prepends the messages and rebuilds the list with time labels and msgId
 * deduplication, then sorts it by send time. Unread counts from MsgModel are shown in the top bar
 * and refreshed on update notifications.
 */
package com.duowan.yylove.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.VLListHeaderCommon;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.msg.adapter.VLChatMsgReceiveListViewType;
import com.duowan.cydemex.msg.adapter.VLChatMsgSendListViewType;
import com.duowan.cydemex.msg.adapter.VLChatMsgWebListViewType;
import com.duowan.cydemex.msg.bean.ImMessage;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.event.ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs;
import com.duowan.yylove.msg.model.event.SpecialMessageCallback_OnSpecialMsgBack_EventArgs;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.cydemex.msg.widget.MsgTopFragment;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.vl.VLListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AssistMsgActivity extends MakeFriendsActivity implements MsgTopFragmentHandler {

    private EventBinder mAssistMsgActivitySniperEventBinder;

    private MsgTopFragment msgTopFragment;

    /**
     * Uid whose messages this screen loads and keeps; freshChatData drops messages from any other
     * uid.
     */
    private long mClientUid = 10;
    private VLListView sessionList;
    private VLListHeaderCommon sessionListHeader;


    // 聊天记录页数
    private int mPages = 0;
    /**
     * Set to true in onCreate and stays true until freshChatData adds its first message. That
     * first message is committed with flag 1, and every later message uses flag 2.
     */
    private boolean mIsInitDate;

    private MsgModel mMsgModel;

    /**
     * Msg ids already in the list. addNewMsg skips any message whose id is present, and
     * freshChatData clears the set before each rebuild.
     */
    private Set<Long> mMsgIdSet = new HashSet<Long>();
    private MiscModel mMiscModel;

    /**
     * Without a network connection, this shows a toast and does not start the activity.
     */
    public static void navigateFrom(Context context) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(R.string.network_not_available);
            return;
        }
        Intent intent = new Intent(context, AssistMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assist_msg);
        GlobalAppManager.getModel(MsgModel.class).markAssistMessageRead();
        initViews();
        // The binder is created once and bound before the page-0 request below, so the handlers
        // are subscribed by the time that request is sent.
        if (mAssistMsgActivitySniperEventBinder == null) {
            mAssistMsgActivitySniperEventBinder = new AssistMsgActivity$$EventBinder();
        }
        mAssistMsgActivitySniperEventBinder.bindEvent(this);
        mMsgModel = GlobalAppManager.getModel(MsgModel.class);
        mMiscModel = GlobalAppManager.getModel(MiscModel.class);
        // Loads page 0 and then advances mPages to 1, so the first pull-down asks for page 1.
        mMsgModel.getSavedMessage(mClientUid, mPages);
        mIsInitDate = true;
        mPages++;

        // Shows the total unread count in the left label. For example, 3 unread messages give the
        // msg string followed by (3); with a count of 0 the label is left as it is.
        if (mMsgModel.getAllUnReadMessageCount() > 0) {
            msgTopFragment.setLeftText(getString(R.string.msg) + "(" + mMsgModel.getAllUnReadMessageCount() + ")");
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // first started the activity.
        setIntent(intent);
        // A fromNotification extra set to true reports a statistics event. A missing extra
        // defaults to false, so nothing is reported.
        if (intent.getBooleanExtra("fromNotification", false)) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }

    private void initViews() {
        msgTopFragment = (MsgTopFragment) getSupportFragmentManager().findFragmentById(R.id.msgTopFragment);
        sessionList = (VLListView) findViewById(R.id.lv_chat);
        sessionList.listView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles the event itself.
                return false;

            }

        });
        sessionList.listView().setDivider(null);
        sessionList.registerType(VLChatMsgReceiveListViewType.class);
        sessionList.registerType(VLChatMsgSendListViewType.class);
        sessionListHeader = new VLListHeaderCommon(1);
        // Pull-down asks for page mPages and advances it.
        sessionListHeader.setPullDownRefreshListener(new VLListHeaderCommon.PullDownRefreshListener() {
            @Override
            public void onPullDownRefresh() {
                getDates();
            }
        });
        sessionList.setListHeader(sessionListHeader);
        // TRANSCRIPT_MODE_NORMAL makes the list follow new items only when its last item is
        // already visible, so reading older pages is not interrupted.
        sessionList.listView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        sessionList.listView().setSelector(R.color.transparent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate, so this title replaces the unread-count label set there until
        // the next update notification changes it.
        msgTopFragment.setLeftText(getString(R.string.my_msg));
        msgTopFragment.setRightText(null, null);
        msgTopFragment.setExtendText(null);
        // Registers this activity, as a MsgTopFragmentHandler, to receive the top bar's events.
        msgTopFragment.setTopEvent(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the binding made in onCreate; the null check covers a destroy before the binder
        // was created.
        if (mAssistMsgActivitySniperEventBinder != null) {
            mAssistMsgActivitySniperEventBinder.unBindEvent();
        }
    }

    @BusEvent (scheduler = 2)
    public void onUpdateRecentMsgNotification(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs event) {
        // Keeps messages marked read while the screen is open, then refreshes the label. A zero
        // count clears the label to an empty string.
        GlobalAppManager.getModel(MsgModel.class).markAssistMessageRead();

        if (mMsgModel.getAllUnReadMessageCount() > 0) {
            msgTopFragment.setLeftText(getString(R.string.msg) + "(" + mMsgModel.getAllUnReadMessageCount() + ")");
        } else {
            msgTopFragment.setLeftText("");
        }
    }

    @BusEvent (scheduler = 2)
    public void onChatImMsgArrived(ChatImMsgArrivedCallback_OnChatImMsgArrived_EventArgs event) {
        // Arrivals after the activity starts finishing are ignored, so no reload or scroll is
        // started for a closing screen.
        if (isFinishing() || isFinished()) {
            return;
        }

        // Any non-null list, even an empty one, triggers the reload, the read mark and the scroll.
        if (event.imMessageList != null) {
            // Requests the newest page without moving the page counter.
            mMsgModel.getSavedMessage(mClientUid, 0);
            GlobalAppManager.getModel(MsgModel.class).markAssistMessageRead();
            // The scroll to the last item is posted to run 200 ms later instead of at once.
            sessionList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sessionList.scrollToEnd();
                }
            }, 200);
        }

    }

    /**
     * Adds each message to the tail of the list, using the web item type for type 21 and the
     * receive type otherwise, and records its id in mMsgIdSet. freshChatData calls this with
     * single-element lists, so the early return on a null or already seen message only skips that
     * one message.
     */
    private void addNewMsg(List<ImMessage> messages, int flag) {
        if (messages == null || messages.size() <= 0) {
            return;
        }

        Class clz = null;
        for (ImMessage msg : messages) {

            if (msg == null || mMsgIdSet.contains(msg.getMsgId())) {

                return;
            }

            // praseAssistMessage returns null for uids other than 10; freshChatData only passes
            // uid-10 messages here.
            ImMessage message = AssistMessage.praseAssistMessage(msg);

            if (message.getMsgType() == 21) {

                clz = VLChatMsgWebListViewType.class;

            } else {

                clz = VLChatMsgReceiveListViewType.class;

            }

            mMsgIdSet.add(message.getMsgId());
            addANewMessage(clz, message, flag);

        }
    }

    private void addANewMessage(Class itemType, ImMessage message, int flag) {
        // 现在仅支持在列表尾端添加
        sessionList.dataAddTail(itemType, message);
        sessionList.dataCommit(flag);
    }

    /**
     * Merges a fetched page in front of the current items and rebuilds the whole list. Example:
     * items at times 300 and 320 are shown and a page at 100 and 130 arrives. The rebuild labels
     * 100 as the first item, skips 130 (30 after), labels 300 (170 after) and skips 320 (20
     * after).
     */
    private void freshChatData(List<ImMessage> messages) {

        List<ImMessage> allMsg = (List<ImMessage>) sessionList.getAllDatas();

        // Nothing changes when the list has no data list, or when the page is null or empty.
        if (allMsg == null || messages == null || messages.isEmpty()) {
            return;
        }

        // Insert order does not have to be final here, because the sort at the end orders all
        // items by send time.
        allMsg.addAll(0, messages);

        sessionList.dataClear();
        // Clearing the id set together with the list lets every merged message be re-added once. A
        // second copy of an id, such as from re-fetching page 0 after a new message, is then
        // skipped.
        mMsgIdSet.clear();

        long beforeSendTime = 0;
        for (ImMessage message : allMsg) {
            // Messages from other uids are dropped and do not move beforeSendTime.
            if (message.getUid() != mClientUid) {
                continue;

            }

            // 与上一条相隔一分钟以上才显示时间
            if (beforeSendTime == 0 || Math.abs(message.getSendTime() - beforeSendTime) > 60) {
                // The first kept message always shows its time, because beforeSendTime starts at
                // 0. Math.abs measures a message that is older than the one before it the same way
                // as a newer one.
                message.setShowTime(true);
            } else {
                message.setShowTime(false);
            }
            MLog.debug("test_push_assist", "msgId 1: %d", message.getMsgId());
            addNewMsg(Collections.singletonList(message), mIsInitDate ? 1 : 2);
            // beforeSendTime advances even when addNewMsg skips the message as a duplicate.
            beforeSendTime = message.getSendTime();
            mIsInitDate = false;
        }
        if (sessionList != null) {
            // Sorts the item list in place by send time, then by msg id, both ascending. Items
            // with null data or non-ImMessage data compare as equal, and notifyDataSetChanged then
            // redraws in the new order.
            Collections.sort(sessionList.getListViewItems(), new Comparator<VLListView.VLListViewItem<?>>() {
                @Override
                public int compare(VLListView.VLListViewItem<?> lhs, VLListView.VLListViewItem<?> rhs) {

                    if (lhs == null || rhs == null) {
                        return 0;
                    }

                    if (lhs.mData == null || rhs.mData == null) {

                        return 0;

                    }


                    if (lhs.mData instanceof ImMessage && rhs.mData instanceof ImMessage) {

                        ImMessage leftMessage = (ImMessage) lhs.mData;
                        ImMessage rightMessage = (ImMessage) rhs.mData;

                        if (leftMessage.getSendTime() > rightMessage.getSendTime()) {

                            return 1;

                        } else if (leftMessage.getSendTime() < rightMessage.getSendTime()) {

                            return -1;

                        } else {

                            // Equal send times fall back to msg id. For example, two messages sent
                            // at 500 with ids 7 and 9 show id 7 first.
                            if (leftMessage.getMsgId() > rightMessage.getMsgId()) {

                                return 1;
                            } else if (leftMessage.getMsgId() < rightMessage.getMsgId()) {

                                return -1;

                            }

                            return 0;

                        }

                    }

                    return 0;

                }

            });

            sessionList.notifyDataSetChanged();

        }


    }

    @BusEvent (scheduler = 2)
    public void onSpecialMsgBack(SpecialMessageCallback_OnSpecialMsgBack_EventArgs event) {
        // Replies for any uid other than 10 are ignored.
        if (event.uid != 10) {
            return;
        }
        MLog.debug("test_push_assist", "onSpecialMsgBack");
        // Resets the pull-down header as soon as a uid-10 reply arrives, before the merge.
        sessionListHeader.reset();

        freshChatData(event.messages);

    }

    /**
     * After onCreate, the first pull-down loads page 1 and the next loads page 2. The page-0
     * reload on a new message leaves mPages unchanged.
     */
    private void getDates() {
        mMsgModel.getSavedMessage(mClientUid, mPages);
        mPages++;
    }

    @Override
    public int getFragmentType() {
        return 7;
    }

}
