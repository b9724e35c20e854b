/*
 * Shows the list of incoming friend requests and keeps them marked read. onCreate binds the bus
 * events and asks the relation model for the requests; the refresh event clears the list, and the
 * new-message event adds one entry on top. Before any entry is shown, the requesters' base info is
 * fetched asynchronously and attached to each message, and the list change is posted to the main
 * thread. Pending lookups are held in mCompositeDisposable and disposed on destroy, along with
 * unbinding the events.
 */
package com.duowan.yylove.msg;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.yylove.msg.adapter.VLNewFriendListViewType;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onNewFriendMessage_EventArgs;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onRefreshFriendMessage_EventArgs;
import com.duowan.cydemex.msg.repository.FriendMessage;
import com.duowan.cydemex.msg.widget.MsgTopFragment;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLListView;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MsgNewFriendActivity extends MakeFriendsActivity implements MsgTopFragmentHandler{
    private static final String TAG = "MsgNewFriendActivity";

    private VLListView mListView;

    /**
     * Holds every pending base-info lookup, so onDestroy can dispose them and keep late results
     * from reaching the destroyed list.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    RelationModel mRelationModel;
    private MsgTopFragment msgTopFragment;
    private EventBinder mMsgNewFriendActivitySniperEventBinder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.duowan.cydemex.R.layout.activity_msg_new_friend);
        mRelationModel = getModel(RelationModel.class);
        msgTopFragment = (MsgTopFragment) getSupportFragmentManager().findFragmentById(com.duowan.cydemex.R.id.msgTopFragment);
        mListView = (VLListView) findViewById(com.duowan.cydemex.R.id.lv_new_friend);
        // Every entry added in this class uses this view type with a FriendMessage, which
        // onNewFriendMessage relies on when it casts the items from getAllDatas().
        mListView.registerType(VLNewFriendListViewType.class);
        if (mMsgNewFriendActivitySniperEventBinder == null) {
            mMsgNewFriendActivitySniperEventBinder = new MsgNewFriendActivity$$EventBinder();
        }
        // Bound before the query below, so this screen is already subscribed when the refresh
        // event carrying the requests is posted.
        mMsgNewFriendActivitySniperEventBinder.bindEvent(this);
        mRelationModel.markAllAddFriendRequestsRead();
        // The requests come back as a refresh event, which fills the list.
        mRelationModel.queryFriendMessageList();
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() in onBackPressed keeps returning the intent this
        // activity was created with.
        mRelationModel.markAllAddFriendRequestsRead();

        if (intent.getBooleanExtra("fromNotification", false)) {
            StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests seen on this screen count as read.
        mRelationModel.markAllAddFriendRequestsRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMsgNewFriendActivitySniperEventBinder != null) {
            mMsgNewFriendActivitySniperEventBinder.unBindEvent();
        }
        // Disposing the held lookups stops results still in flight from being delivered to this
        // screen.
        mCompositeDisposable.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void fillNewFriendInfo(List<FriendMessage> friendMessages) {
        // The list is cleared at once but refilled only when the base-info lookup returns, so it
        // stays empty in between; a null or empty message list leaves it empty.
        mListView.dataClear();
        if (!FP.empty(friendMessages)) {
            fillFriendMsgWithPersonBaseInfo(friendMessages, "addAll");
        }
    }

    @BusEvent
    public void onNewFriendMessage(RelationCallback_onNewFriendMessage_EventArgs eventArgs) {
        mRelationModel.markAllAddFriendRequestsRead();
        List allRecvRequests = mListView.getAllDatas();

        // skip requests that are already shown
        for (Object data : allRecvRequests) {
            FriendMessage msg = (FriendMessage) data;
            // Example: with requests from uid 42 and 57 shown, an event for uid 42 returns here;
            // one for uid 63 falls through and is inserted at the top.
            if (eventArgs.friendMessage != null && msg.getUid() == eventArgs.friendMessage.getUid()) {
                return;
            }
        }

        // A null message matches nothing above and adds nothing here, but the read marking at the
        // start has still run.
        if (eventArgs.friendMessage != null) {
            List<FriendMessage> datas = new ArrayList<FriendMessage>(1);
            datas.add(eventArgs.friendMessage);
            fillFriendMsgWithPersonBaseInfo(datas, "addOne");
        }
    }

    @BusEvent
    public void onRefresh(RelationCallback_onRefreshFriendMessage_EventArgs eventArgs) {
        fillNewFriendInfo(eventArgs.friendMessages);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a screen opened with FROM_WHISPER also opens
        // MsgListActivity with tmp_session set.
        super.onBackPressed();
        if (getIntent().getBooleanExtra("FROM_WHISPER", false)) {
            Intent intent = new Intent(this, MsgListActivity.class);
            intent.putExtra("tmp_session", true);
            startActivity(intent);
            finish();
        }
    }

    private void fillFriendMsgWithPersonBaseInfo(final List<FriendMessage> datas, final String type) {
        if (datas == null || datas.size() <= 0) return;

        List<Long> uids = new ArrayList<Long>();
        for (FriendMessage data : datas) {
            // Only positive uids are looked up, but datas itself is passed on unchanged. An entry
            // with uid 0 therefore still reaches the list when another entry has a valid uid, and
            // is never shown when it is alone.
            if (data != null && data.getUid() > 0) {
                uids.add(data.getUid());
            }
        }

        if (uids.size() <= 0) return;

        MLog.info(TAG, "uids: %s", uids.toString());

        Consumer<List<Types.SPersonBaseInfo>> consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
            @Override
            public void accept(List<Types.SPersonBaseInfo> personBaseInfos) throws Exception {
                final List<FriendMessage> friendMessages = transformFriendMessage(datas, personBaseInfos);
                MLog.info(TAG, "newDatas size: %d", friendMessages == null ? -1 : friendMessages.size());
                // The lookup is handed Schedulers.io(), so this consumer may run off the main
                // thread; posting keeps every list view change on the main thread.
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        addDatasToAdapter(friendMessages, type);
                    }
                });
            }
        };

        Disposable disposable;
        disposable = UserInfoModelManager.onDoPersonBaseInfoList(uids, Schedulers.io(), consumer);
        if (disposable != null) {
            // A null disposable is skipped, since CompositeDisposable.add rejects null.
            mCompositeDisposable.add(disposable);
        }
    }

    private List<FriendMessage> transformFriendMessage(List<FriendMessage> newDatas,
                                                       List<Types.SPersonBaseInfo> personBaseInfos) {
        // Without base info the messages are returned as they are, so they are still shown, just
        // without attached info.
        if (personBaseInfos == null || personBaseInfos.isEmpty()) return newDatas;

        // Messages are updated in place and the same list is returned; if two info entries share a
        // uid, the later one wins. Example: messages for uid 5 and 9 with info only for 9 leave
        // uid 5's message untouched.
        for (FriendMessage newData : newDatas) {
            if (newData == null)
                continue;
            for (Types.SPersonBaseInfo personBaseInfo : personBaseInfos) {
                if (personBaseInfo == null)
                    continue;

                if (newData.getUid() == personBaseInfo.uid) {
                    newData.setPersonBaseInfo(personBaseInfo);
                }
            }
        }

        return newDatas;
    }

    private void addDatasToAdapter(final List<FriendMessage> friendMessages, final String type) {
        if (StringUtils.isBlank(type) || friendMessages == null || friendMessages.isEmpty()) return;

        // addAll appends the whole batch at the tail; addOne puts only the first message at
        // position 0, so the newest request is listed first; any other type changes nothing.
        switch (type) {
            case "addAll":
                mListView.datasAddTail(VLNewFriendListViewType.class, friendMessages);
                mListView.dataCommit(2);
                break;
            case "addOne":
                mListView.dataInsertAtPos(0, VLNewFriendListViewType.class, friendMessages.get(0));
                mListView.dataCommit(2);
                break;
            default:
                break;
        }
    }

    @Override
    public int getFragmentType() {
        return 3;
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs eventArgs){

    }
    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs eventArgs){

    }
}
