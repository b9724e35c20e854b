/*
 * Screen listing the hosts the logged-in user recently browsed. onCreate binds the bus events, and
 * the first onResume asks RecentBrowseModel for data. The model answers with a
 * GetRecentBrowseDetail_EventArg, which stops the pull-to-refresh spinner and then shows either
 * the list or a fail view that retries when tapped. Pull-to-refresh and the fail view reissue the
 * same query. A separate bus event, onRandomEnter, opens EngagementMainActivity.
 */
package com.duowan.cydemex.recent_browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.hiidostatistic.statistic.WellatoStatisticUtil;
import com.duowan.cydemex.main.data.MainNoData;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnterError_EventArgs;
import com.duowan.cydemex.main.event.OnRandomEnterCallback_OnRandomEnter_EventArgs;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.yylove.main.widget.adapter.MainNoDataHolder;
import com.duowan.cydemex.recent_browse.adapter.RecentBrowseItemHolder;
import com.duowan.cydemex.recent_browse.entity.HostInfo;
import com.duowan.cydemex.recent_browse.event.GetRecentBrowseDetail_EventArg;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览列表
 */
public class RecentBrowseActivity extends BaseActivity {
    /**
     * These fields are assigned directly by RecentBrowseActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.recent_browse_loading_animator)
    MyLoadingAnimator mMyLoadingAnimator;
    @BindView(R.id.rl_recent_browse_view)
    RelativeLayout mRecentBrowseView;
    @BindView(R.id.title)
    MFTitle mfTitle;
    /**
     * Created lazily in onCreate and unbound in onDestroy.
     */
    private EventBinder mRecentBrowseActivitySniperEventBinder;

    private BaseRecyclerAdapter mRecentBrowseAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Makes only the first onResume load data. Later resumes keep the shown list until the user
     * refreshes or retries.
     */
    private boolean mIsFirstStart = true;

    public static void navigateForm(Context context) {
        context.startActivity(new Intent(context, RecentBrowseActivity.class));
    }

    @Override
    protected void initViews() {
        // Reports a statistic event each time the views are set up.
        WellatoStatisticUtil.reportEventStatistic("20026529", "1006");
        mfTitle.setTitle(R.string.person_recent_browse);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The refresh layout and the recycler are looked up inside mRecentBrowseView, so that
        // container must already be bound when initViews runs.
        swipeRefreshLayout = (SwipeRefreshLayout) mRecentBrowseView.findViewById(R.id.content_loading_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshHomePage();
            }
        });

        // The recycler id comes from the biz module's R class, not this module's.
        recyclerView = (RecyclerView) mRecentBrowseView.findViewById(com.duowan.cydemex.biz.R.id.recycler_view);
        mRecentBrowseAdapter = new BaseRecyclerAdapter(this);

        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(mRecentBrowseAdapter);

        // Registers holders for the two kinds of items updateView puts in the list: host rows and
        // the MainNoData placeholder.
        mRecentBrowseAdapter.registerHolder(RecentBrowseItemHolder.class, R.layout.recent_browse_item);
        mRecentBrowseAdapter.registerHolder(MainNoDataHolder.class, R.layout.main_no_hot_data);
    }

    @BusEvent(scheduler = 2)
    public void onGetRecentBrowseDetailResp(GetRecentBrowseDetail_EventArg resp) {
        // The spinner is stopped on success, on failure, and even for a null response.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (resp != null) {
            if (resp.mIsSuceed) {
                updateView(resp.mHostInfos);
            } else {
                mMyLoadingAnimator.showFailView();
                // The click listener is set again on every failure, each time to a fresh query.
                mMyLoadingAnimator.getFailView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshHomePage();
                    }
                });
            }
        }

    }

    /**
     * A successful response with a null or empty list shows a single MainNoData placeholder. For
     * example, when the model finds no stored records it posts (null, true), and this placeholder
     * appears.
     */
    private void updateView(List<HostInfo> userInfos) {
        mMyLoadingAnimator.showContentView();

        // Left as a raw List because it holds either HostInfo items or a MainNoData.
        List dataList = new ArrayList<>();
        if (userInfos == null || FP.size(userInfos) <= 0) {
            dataList.add(new MainNoData());
        } else {
            dataList.addAll(userInfos);
        }

        if (mRecentBrowseAdapter != null) {
            mRecentBrowseAdapter.setData(dataList);
        }
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    private void queryData() {
        RecentBrowseModel.getInstance().getRecentBrowseDetail(LoginApi.INSTANCE.getUid());
    }

    private void refreshHomePage() {
        queryData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recent_browse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mRecentBrowseActivitySniperEventBinder == null) {
            mRecentBrowseActivitySniperEventBinder = new RecentBrowseActivity$$EventBinder();
        }
        // Binding comes after super.onCreate and before any query, so the response event has a
        // receiver.
        mRecentBrowseActivitySniperEventBinder.bindEvent(this);
    }

    @BusEvent(scheduler = 2)
    public void onRandomEnter(OnRandomEnterCallback_OnRandomEnter_EventArgs args) {
        // Opens the engagement screen for the channel in the event, passing empty strings for the
        // last two arguments.
        EngagementMainActivity.navigateFrom(this, args.sid, args.ssid, "", "");
    }

    @BusEvent(scheduler = 2)
    public void onRandomEnterError(OnRandomEnterCallback_OnRandomEnterError_EventArgs args) {

    }

    @Override
    protected void onResume() {
        // queryData runs only on the first resume.
        super.onResume(); if (mIsFirstStart) { mIsFirstStart = false; queryData(); }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecentBrowseActivitySniperEventBinder != null) {
            // Undoes the bindEvent from onCreate so later bus events are not delivered to this
            // destroyed activity.
            mRecentBrowseActivitySniperEventBinder.unBindEvent();
        }
    }
}
