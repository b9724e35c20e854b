/*
 * Holder that passes a whole RecommendData to a RecommendItemView, which builds its own horizontal
 * list from it. VIEW_TYPE and getContentViewId use the same layout ID.
 */
package com.duowan.yylove.home.recommend;


import com.duowan.cydemex.home.recommend.RecommendData;
import android.view.View;

import butterknife.BindView;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

public class RecommendHolder extends BaseViewHolder<RecommendData> {
    public static final int VIEW_TYPE = R.layout.item_recommend_view_for_adapter;

    @BindView(R.id.view_recommend_item)
    RecommendItemView mViewRecommendItem;

    public RecommendHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_recommend_view_for_adapter;
    }

    @Override
    public void updateItem(RecommendData itemData, int position) {
        // Every bind rebuilds the inner list, because RecommendItemView.setData creates a new
        // adapter on each call.
        mViewRecommendItem.setData(itemData);
    }
}
