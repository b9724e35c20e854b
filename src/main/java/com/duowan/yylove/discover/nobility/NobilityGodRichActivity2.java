/*
 * Hosts the nobility list screen: a title bar with a back button and a RecyclerView, whose state
 * is switched by a loading animator. navigateFrom opens the screen only when the network is
 * available. initBeforeView creates the presenter before initViews runs, because initList asks it
 * for data at once. The presenter answers through setAdapterData, onQueryFail or setEmpty, and
 * each of these switches the animator to the matching view. In onDestroy the presenter is
 * detached, which clears its view reference so later responses are dropped.
 */
package com.duowan.yylove.discover.nobility;


import com.duowan.cydemex.discover.nobility.NobilityGodRichView;
import com.duowan.cydemex.discover.nobility.NobilityGodRichNormalHolder;
import com.duowan.cydemex.discover.nobility.NobilityGodRichTopHolder;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.yylove.biz.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.main.widget.MyLoadingAnimator;
import com.duowan.cydemex.util.NetworkUtils;

import java.util.List;

/**
 * Description:贵族页
 * 页面分布：
 * 1、标题栏
 * 2、列表
 */

public class NobilityGodRichActivity2  extends BaseActivity implements NobilityGodRichView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_title_bar)
    MFTitle mMFTitle;

    @BindView(R.id.nobility_loading_animator)
    MyLoadingAnimator mMyLoadingAnimator;

    private BaseRecyclerAdapter mAdapter;
    private NobilityGodRichPresenter mNobilityGodRichPresenter;


    public static void navigateFrom(Context context) {
        // With no network, a toast is shown and the activity is never started.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(com.duowan.yylove.R.string.network_not_available);
            return;
        }

        Intent intent = new Intent(context, NobilityGodRichActivity2.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return com.duowan.yylove.R.layout.activity_nobility_god_rich;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        mNobilityGodRichPresenter = new NobilityGodRichPresenter(this);
    }

    @Override
    public void initViews() {
        initTitle();
        initList();
    }

    private void initTitle() {
        mMFTitle.setTitle(com.duowan.yylove.R.string.nobility_god_rich_tile);
        mMFTitle.setLeftBtn(com.duowan.yylove.R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initList() {

        //初始化适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Two row layouts are registered, one for each holder type: the presenter's list can hold
        // one top-block item followed by normal rows.
        mAdapter = new BaseRecyclerAdapter(this);
        mAdapter.registerHolder(NobilityGodRichTopHolder.class, com.duowan.yylove.R.layout.item_nobility_god_rich_top);
        mAdapter.registerHolder(NobilityGodRichNormalHolder.class, com.duowan.yylove.R.layout.item_nobility_god_rich_normal);
        mRecyclerView.setAdapter(mAdapter);

        //注册刷新监听
        mMyLoadingAnimator.getFailView().findViewById(com.duowan.yylove.R.id.mainListFailureReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the failure view first returns to the loading state, then repeats
                // the same query used when the screen opened.
                mMyLoadingAnimator.showLoadingView();
                mNobilityGodRichPresenter.queryData();
            }
        });

        //开始执行
        mMyLoadingAnimator.showLoadingView();
        mNobilityGodRichPresenter.queryData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the presenter's view field is null, so a response that arrives after
        // destroy does not touch this activity.
        mNobilityGodRichPresenter.onDetachView();
    }

    @Override
    public void setAdapterData(List<BaseAdapterData> list) {
        mAdapter.setData(list);
        // The content view is shown even when the list is empty; only setEmpty shows the empty
        // view.
        mMyLoadingAnimator.showContentView();
    }

    @Override
    public void onQueryFail() {
        mMyLoadingAnimator.showFailView();
    }

    @Override
    public void setEmpty() {
        mMyLoadingAnimator.showEmptyView();
    }

}
