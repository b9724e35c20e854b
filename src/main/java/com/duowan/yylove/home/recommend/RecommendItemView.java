/*
 * Composite view made of a header, a horizontal recycler strip of recommended users and a thin
 * divider line. setData turns a RecommendData into adapter items: it drops duplicates, adds a
 * "more" item when ten or more remain, and installs a fresh adapter with both holder types
 * registered. The recycler field is bound at the end of init, after the layouts that contain it
 * are added. Attaching to and detaching from the window call the event bind and unbind hooks.
 */
package com.duowan.yylove.home.recommend;


import com.duowan.cydemex.home.recommend.Recommend;
import com.duowan.cydemex.home.recommend.RecommendData;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.FixedHRecyclerView;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.util.FP;
import com.yy.android.sniper.api.event.EventCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendItemView extends LinearLayout implements EventCompat {
    private static final String TAG = "NewRecommendationView";
    @BindView(R.id.new_recommend_recycler_view)
    FixedHRecyclerView mRecyclerView;
    Context mContext;
    /**
     * Replaced by a new instance on every setData call whose list is not empty.
     */
    private BaseRecyclerAdapter mRecyclerAdapter;

    public RecommendItemView(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    public RecommendItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(mContext);
    }

    public RecommendItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(mContext);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onEventBind();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onEventUnBind();
    }

    @Override
    public void onEventBind() {

    }

    @Override
    public void onEventUnBind() {

    }

    /**
     * Requires a non-null recommendData. A null or empty list only logs and returns, so any
     * earlier adapter and items stay as they were.
     */
    public void setData(RecommendData recommendData){
        List<Recommend> list = recommendData.getList();
        if (FP.empty(list)) {
            MLog.info(TAG, "data is empty");
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerAdapter = new BaseRecyclerAdapter(mContext);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Each holder class is registered under the layout ID it also returns from
        // getContentViewId.
        mRecyclerAdapter.registerHolder(NewRecommendationItemHolder.class, R.layout.item_new_recommendation);
        mRecyclerAdapter.registerHolder(NewRecommendationMoreItemHolder.class, R.layout.item_new_recommend_more);
        // Whatever the new adapter already holds is combined with the incoming list before
        // duplicates are removed.
        List<BaseAdapterData> data = mRecyclerAdapter.getData();
        data.addAll(list);
        //清除adapter中重复的数据
        List<BaseAdapterData> clearedData = new ArrayList<>();
        // Keeps the first of any items that are equal by equals and preserves their order, so [A,
        // B, A, C] becomes [A, B, C]. Collections.frequency scans the whole kept list for each
        // item.
        for (BaseAdapterData item : data) {
            if (Collections.frequency(clearedData, item) < 1) {
                clearedData.add(item);
            }
        }
        //如果数据大于等于10条，添加item
        if(clearedData.size() >= 10){
            clearedData.add(new RecommendMoreItemData());
        }
        mRecyclerAdapter.setData(clearedData);
    }

    private void init(Context context) {
        setVerticalGravity(LinearLayout.VERTICAL);
        addView(inflate(context, R.layout.layout_new_recommendation_header, null));
        addView(inflate(context, R.layout.layout_new_recommendation_content, null));
        // A plain TextView acts as a full-width divider of rhythm_half height in color_line.
        TextView tvLine = new TextView(context);
        tvLine.setHeight((int) context.getResources().getDimension(R.dimen.rhythm_half));
        tvLine.setBackgroundColor(context.getResources().getColor(R.color.color_line));
        tvLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.rhythm_half)));
        addView(tvLine);
        // Binding runs last because the recycler view exists only after the content layout has
        // been added.
        ButterKnife.bind(this);
    }

}
