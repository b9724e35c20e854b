/*
 * Shows the recent chat sessions. initSessionInfo rebuilds the adapter from the whisper model's
 * recent sessions and chooses between the list and the empty view. It runs from initViews, from a
 * swipe refresh, for each arriving message, and for each person base-info event that carries info.
 * navigateFrom opens the screen only when the network is available; the event binder is bound in
 * onCreate after the base class has run initViews, and it is unbound in onDestroy.
 */
package com.duowan.yylove.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.EmptyView;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.yylove.msg.adapter.ChatSessionHolder;
import com.duowan.cydemex.msg.data.ChatSession;
import com.duowan.yylove.msg.model.WhisperModel;
import com.duowan.cydemex.msg.notification.WhisperCallbacks_onMsgArrived_EventArgs;
import com.duowan.cydemex.msg.repository.ImSession;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

public class WhisperListActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields when the base class binds the layout, and it requires them to
     * be non-private.
     */
    @BindView(R.id.mf_title)
    MFTitle mfTitle;

    @BindView(com.duowan.yylove.biz.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.msg_list_root)
    LinearLayout msgListRoot;

    @BindView(R.id.view_empty)
    EmptyView viewEmpty;

    private BaseRecyclerAdapter whisperAdapter;
    /**
     * Assigned in initViews, so initSessionInfo must not run before that.
     */
    private WhisperModel mWhisperModel;
    private EventBinder mWhisperListActivitySniperEventBinder;

    @Override
    public int getContentViewId() {
        return R.layout.activity_msg_list;
    }

    public static void navigateFrom(Context context) {
        // When offline, a toast is shown and no activity is started.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(R.string.network_not_available);
            return;
        }
        Intent intent = new Intent(context, WhisperListActivity.class);
        context.startActivity(intent);
    }

    private void initSessionInfo() {
        List<ImSession> recentMessage = mWhisperModel.getRecentMessage();
        List baseRecyclerItems = new ArrayList<>();
        // The whole list is rebuilt on each call: every session becomes a new ChatSession item,
        // and nothing from the previous adapter data is kept.
        for (ImSession imSession : recentMessage) {
            baseRecyclerItems.add(new ChatSession(imSession, 1));
        }
        whisperAdapter.setData(baseRecyclerItems);

        // The login check comes first, so a logged-out user gets the empty view even when sessions
        // exist, although the adapter has still been filled. Only a logged-in user with no
        // sessions gets the other empty theme.
        if (!LoginApi.INSTANCE.isUserLogin()) {
            viewEmpty.changeEmptyTheme(2);
            viewEmpty.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else if (recentMessage.isEmpty()) {
            viewEmpty.changeEmptyTheme(3);
            viewEmpty.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            // Every branch sets the empty view's visibility, so a rebuild never relies on its
            // existing state.
            viewEmpty.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // Every call ends the swipe spinner, so a pull-to-refresh stops as soon as the synchronous
        // rebuild is done.
        swipeRefreshLayout.setRefreshing(false);
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args) {
        // Any non-null base-info event rebuilds the full list, whoever's info it carries.
        if (args.personBaseInfo != null) {
            initSessionInfo();
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs eventArgs) {

    }

    @BusEvent
    public void onMsgArrived(WhisperCallbacks_onMsgArrived_EventArgs eventArgs) {
        initSessionInfo();
    }

    @Override
    public void initViews() {
        mWhisperModel = GlobalAppManager.getModel(WhisperModel.class);
        // Pulling down only rebuilds from the model's current sessions.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initSessionInfo();
            }
        });
        whisperAdapter = new BaseRecyclerAdapter(this);
        whisperAdapter.registerHolder(ChatSessionHolder.class, R.layout.item_msg_normal);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(whisperAdapter);
        mfTitle.setVisibility(View.VISIBLE);
        mfTitle.setTitle(R.string.whisper);
        // Mirrors the back key: with FROM_WHISPER set, MsgListActivity is opened with tmp_session
        // before this screen finishes.
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getBooleanExtra("FROM_WHISPER", false)) {
                    Intent intent = new Intent(WhisperListActivity.this, MsgListActivity.class);
                    intent.putExtra("tmp_session", true);
                    WhisperListActivity.this.startActivity(intent);
                }
                WhisperListActivity.this.finish();
            }
        });
        // The first fill runs here, before onCreate binds the events, so the list is shown without
        // waiting for a bus event.
        initSessionInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra("FROM_WHISPER", false)) {
            Intent intent = new Intent(this, MsgListActivity.class);
            intent.putExtra("tmp_session", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // the base class shows and binds the layout and runs initViews
        super.onCreate(savedInstanceState);
        if (mWhisperListActivitySniperEventBinder == null) {
            mWhisperListActivitySniperEventBinder = new WhisperListActivity$$EventBinder();
        }
        // Bound after super.onCreate, so events reach the handlers only once initViews has set up
        // the model and the adapter.
        mWhisperListActivitySniperEventBinder.bindEvent(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mWhisperListActivitySniperEventBinder != null) {
            mWhisperListActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }
}
