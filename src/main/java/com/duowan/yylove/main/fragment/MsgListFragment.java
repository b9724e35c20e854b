/*
 * Shows the message list screen. Its rows are built from MsgModel and WhisperModel: an optional
 * temporary-whisper row, an assistant session, a new-friend request row and the recent sessions.
 * initSessionInfo rebuilds all rows and picks the empty-view state from the login status. It runs
 * from initViews, onResume, the recent-message update event and pull-to-refresh. onMsgArrived only
 * patches the unread count of the first row. Event binding starts in onViewCreated and is undone
 * in onDestroyView.
 */
package com.duowan.yylove.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.biz.R;
import com.duowan.cydemex.common.EmptyView;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.yylove.msg.adapter.ChatSessionHolder;
import com.duowan.yylove.msg.adapter.ChatSysMsgHolder;
import com.duowan.yylove.msg.adapter.ChatTmpMsgHolder;
import com.duowan.cydemex.msg.data.ChatSession;
import com.duowan.cydemex.msg.data.ChatSysMsg;
import com.duowan.cydemex.msg.data.ChatTmpMsg;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.WhisperModel;
import com.duowan.yylove.msg.model.event.UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

public class MsgListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(com.duowan.yylove.R.id.view_empty)
    EmptyView viewEmpty;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.title)
    MFTitle mfTitle;

    private BaseRecyclerAdapter msgAdapter;

    /**
     * Set from the "tmp_session" argument. When true, initSessionInfo puts a ChatTmpMsg at index
     * 0, which onMsgArrived relies on.
     */
    private boolean hasTmpSession;

    private MsgModel mMsgModel;

    private WhisperModel whisperModel;

    private EventBinder mMsgListFragmentSniperEventBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Without arguments the flag stays false, so no temporary-whisper row is shown.
        if (getArguments() != null) {
            hasTmpSession = getArguments().getBoolean("tmp_session", false);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from the data the model holds now, then asks the model to query sessions.
        initSessionInfo();
        mMsgModel.queryImSession();
        // Pushes the current unread whisper count through the same path as an arriving message, so
        // the temporary row is refreshed.
        onMsgArrived(new WhisperCallbacks_onMsgArrived_EventArgs(whisperModel.getAllUnreadWhisperMsgCount(), null));
    }

    /**
     * Rows are added in a fixed order: temp, assistant, friend requests, recents. For example,
     * with hasTmpSession true, an assistant session, 2 unread requests and 3 recent sessions,
     * there are 7 rows and ChatTmpMsg is at index 0.
     */
    private void initSessionInfo() {
        List<BaseAdapterData> datas = new ArrayList<>();
        if (hasTmpSession) {
            datas.add(new ChatTmpMsg(whisperModel.getAllUnreadWhisperMsgCount()));
        }

        ImSession imSession = mMsgModel.getAssistMessage();
        if (imSession != null) {
            datas.add(new ChatSession(imSession,0));
        }

        int unReadRequestCount = mMsgModel.getUnreadNewFriendCount();
        // The request row appears only for a positive count; zero or less adds nothing.
        if (unReadRequestCount > 0) {
            datas.add(new ChatSysMsg(unReadRequestCount));
        }

        List<ImSession> recentMessage = mMsgModel.getRecentMessage();
        for (ImSession msg : recentMessage) {
            datas.add(new ChatSession(msg,0));
        }

        msgAdapter.setData(datas);

        if(LoginApi.INSTANCE.isUserLogin() && LoginApi.INSTANCE.isLoggedIn()){
            // Only the logged-in branch can hide the empty view and show the list. In the other
            // cases only the empty theme is changed here.
            if(datas.isEmpty() && unReadRequestCount <= 0){
                // 无会话时的空页面样式
                viewEmpty.changeEmptyTheme(3);
            }else{
                viewEmpty.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else{
            // 未登录时的空页面样式
            viewEmpty.changeEmptyTheme(2);
        }
        // Runs on every rebuild, so it also stops a pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);

    }

    @BusEvent(scheduler = 2)
    public void onUpdateRecentMsgNotification(UpdateRecentMsgNotification_OnUpdateRecentMsgNotification_EventArgs args){
        initSessionInfo();
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs args){
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args){
    }

    /**
     * Replaces row 0 with a new ChatTmpMsg carrying args.unReadCount, then redraws the whole list.
     * It does this only when hasTmpSession is true and row 0 is already a ChatTmpMsg; otherwise
     * nothing changes. For example, an unReadCount of 5 turns row 0 into ChatTmpMsg(5).
     */
    @BusEvent
    public void onMsgArrived(WhisperCallbacks_onMsgArrived_EventArgs args) {
        if (hasTmpSession) {
            ChatTmpMsg chatTmpMsg = new ChatTmpMsg(args.unReadCount);
            List<BaseAdapterData> datas = msgAdapter.getData();
            if (datas != null && datas.size() > 0) {
                BaseAdapterData tmpMessage = datas.get(0);
                if (tmpMessage instanceof ChatTmpMsg) {
                    datas.set(0, chatTmpMsg);
                    msgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initViews() {
        // The models and the adapter are created here. initSessionInfo, onResume and the refresh
        // listener all use them, so initViews must run before them.
        mMsgModel = GlobalAppManager.getModel(MsgModel.class);
        whisperModel = GlobalAppManager.getModel(WhisperModel.class);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With rows present, only the model is queried, and the spinner stops only when
                // initSessionInfo runs later. With no rows, the list is rebuilt locally, which
                // stops the spinner at once.
                if (msgAdapter != null && msgAdapter.getData() != null && msgAdapter.getData().size() > 0) {
                    mMsgModel.queryImSession();
                } else {
                    initSessionInfo();
                }
            }
        });

        msgAdapter = new BaseRecyclerAdapter(getActivity());
        // Registers the three row holders, each with its item layout.
        msgAdapter.registerHolder(ChatSessionHolder.class, com.duowan.yylove.R.layout.item_msg_normal);
        msgAdapter.registerHolder(ChatSysMsgHolder.class, com.duowan.yylove.R.layout.item_msg_sys);
        msgAdapter.registerHolder(ChatTmpMsgHolder.class, com.duowan.yylove.R.layout.item_msg_tmp);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(msgAdapter);

        initSessionInfo();
    }

    /**
     * No arguments are set, so an instance made here never shows the temporary-whisper row.
     */
    public static MsgListFragment newInstance() {
        MsgListFragment fragment = new MsgListFragment();
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return com.duowan.yylove.R.layout.activity_msg_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binder is created once per fragment and reused when the view is recreated.
        if (mMsgListFragmentSniperEventBinder == null) {
            mMsgListFragmentSniperEventBinder = new MsgListFragment$$EventBinder();
        }
        // Events are bound before super.onViewCreated.
        mMsgListFragmentSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding on view destruction keeps event handlers, which touch views and the adapter,
        // from running against a destroyed view.
        if (mMsgListFragmentSniperEventBinder != null) {
            mMsgListFragmentSniperEventBinder.unBindEvent();
        }
    }
}
