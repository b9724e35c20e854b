/*
 * Shows a horizontal, paged list of subscribed living entries with a count label, a loading bar
 * and empty-state views. Results arrive as bus events on onSscLivingList while the view is
 * attached. Page 0 replaces the list through setData, and any later page is merged without
 * duplicates through addData. Scrolling near the end fires the load-more listener, which
 * increments page and asks MainModel for that page; the page carried by the reply then overwrites
 * the local counter. A click on the root area, or through any listener given to
 * setOnClickListener, hides the whole view.
 */
package com.duowan.cydemex.main.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.SubscribeLiving;
import com.duowan.cydemex.main.event.OnSsLivingListCallback_OnSscLivingList_EventArgs;
import com.duowan.yylove.main.widget.adapter.SubscribeLivingHolder;
import com.duowan.cydemex.util.FP;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscribeLivingView extends LinearLayout implements EventCompat {

    @BindView(com.duowan.cydemex.biz.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_subscribe_count)
    TextView tvSubscribeCount;
    @BindView(R.id.view_subscribe_root_view)
    FrameLayout mViewSubscribeRootView;
    @BindView(R.id.iv_no_living)
    ImageView ivNoLiving;
    @BindView(R.id.tv_no_ssc_living)
    TextView tvNoSscLiving;

    @BindView(R.id.pb_loading_subscribe)
    ProgressBar pbLoadingSubscribe;

    private BaseRecyclerAdapter livingAdapter;
    private SubscribeLivingLoadMoreListener livingLoadMoreListener;
    /**
     * Last page index requested or received; onLoadMore increments it before querying, and
     * onSscLivingList resets it to the page the event reports.
     */
    private int page;

    public SubscribeLivingView(Context context) {
        this(context, null);
    }

    public SubscribeLivingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubscribeLivingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before ButterKnife.bind so that the bound views exist when
        // recyclerView is configured below.
        inflate(context, R.layout.living_subscribe_view, this);
        ButterKnife.bind(this);
        NotificationCenter.INSTANCE.addObserver(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        livingAdapter = new BaseRecyclerAdapter(context);
        recyclerView.setAdapter(livingAdapter);
        livingLoadMoreListener = new SubscribeLivingLoadMoreListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // For example, after page 0 is shown the first load-more asks for page 1, and the
                // reply's page decides between replacing and appending.
                page++;
                GlobalAppManager.getModel(MainModel.class).querySubscribeLivingList(page);
            }
        };
        recyclerView.addOnScrollListener(livingLoadMoreListener);
        livingAdapter.registerHolder(SubscribeLivingHolder.class, R.layout.item_subscribe_living);
    }


    public void setData(final List<SubscribeLiving> livings) {
        pbLoadingSubscribe.setVisibility(GONE);
        // An empty result hides the list and the count and shows the no-living image and text
        // instead.
        if (livingAdapter == null || FP.empty(livings)) {
            ivNoLiving.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
            tvSubscribeCount.setVisibility(GONE);
            tvNoSscLiving.setVisibility(VISIBLE);
        } else {
            recyclerView.setVisibility(VISIBLE);
            tvSubscribeCount.setVisibility(VISIBLE);
            ivNoLiving.setVisibility(GONE);
            tvNoSscLiving.setVisibility(GONE);
            livingAdapter.setData(livings);
            // A fresh first page resets the listener's remembered item count and re-enables
            // load-more, which addData switches off when a later page comes back empty.
            if (livingLoadMoreListener != null) {
                livingLoadMoreListener.reSetPreTotalItemCount();
                livingLoadMoreListener.setCanLoadMore(true);
            }
        }
    }

    public void addData(final List<SubscribeLiving> livings) {
        if (FP.empty(livings)) {
            if (livingLoadMoreListener != null) {
                livingLoadMoreListener.setCanLoadMore(false);
            }
        } else {
            // Appends into the adapter's current list, then rebuilds it keeping only the first
            // occurrence of each item by equals; for example [A,B] plus [B,C] gives [A,B,C].
            List<BaseAdapterData> data = livingAdapter.getData();
            data.addAll(livings);

            List<BaseAdapterData> newData = new ArrayList<BaseAdapterData>();
            for (BaseAdapterData baseAdapterData : data) {
                if (Collections.frequency(newData, baseAdapterData) < 1)
                    newData.add(baseAdapterData);
            }

            livingAdapter.setData(newData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding bus events here means a detached view gets no list updates; onAttachedToWindow
        // binds them again.
        NotificationCenter.INSTANCE.removeObserver(this);
        onEventUnBind();
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        // A null listener clears clicks without wrapping; any other listener is wrapped so that
        // the view hides itself after the listener runs.
        if (onClickListener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                setVisibility(GONE);
            }
        });
    }

    @BusEvent(scheduler = 2)
    public void onSscLivingList(OnSsLivingListCallback_OnSscLivingList_EventArgs arg) {
        // The count is updated first; page 0 then replaces the list and any other page appends to
        // it.
        updateCount(arg.count);
        page = arg.page;
        if (page == 0) {
            setData(arg.livings);
        } else {
            addData(arg.livings);
        }
    }

    private void updateCount(int count) {
        // For example, a count of 5 is shown as "(5)".
        tvSubscribeCount.setText(String.format("(%d)", count));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onEventBind();
    }

    @Override
    public void onEventBind() {
        // The binder is created once, on first attach, and reused across later attach and detach
        // cycles.
        if (mSubscribeLivingViewSniperEventBinder == null) {
            mSubscribeLivingViewSniperEventBinder = new SubscribeLivingView$$EventBinder();
        }
        mSubscribeLivingViewSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mSubscribeLivingViewSniperEventBinder != null)
            mSubscribeLivingViewSniperEventBinder.unBindEvent();
    }

    @OnClick(R.id.view_subscribe_root_view)
    public void onViewClicked() {
        setVisibility(GONE);
    }

    /**
     * Null until the first onEventBind; onEventUnBind does nothing while it is still null.
     */
    private EventBinder mSubscribeLivingViewSniperEventBinder;
}
