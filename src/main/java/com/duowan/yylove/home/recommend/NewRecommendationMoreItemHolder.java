/*
 * Holder for the trailing "more" item of the recommend strip. It shows a fixed layout, ignores the
 * bound data, and on tap starts RecommendMoreActivity from the holder's context.
 */
package com.duowan.yylove.home.recommend;


import com.duowan.cydemex.home.recommend.RecommendMoreActivity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

public class NewRecommendationMoreItemHolder extends BaseViewHolder<RecommendMoreItemData> {


    public NewRecommendationMoreItemHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_new_recommend_more;
    }

    /**
     * Empty because this item has no data to show.
     */
    @Override
    public void updateItem(RecommendMoreItemData itemData, int position) {

    }

    @CatchViewClick(value = "跳转更多")
    @OnClick(R.id.ll_item_more_root)
    public void onClick() {
        // NewRecommendationMoreItemHolder_ViewBinding attaches this handler to ll_item_more_root.
        getContext().startActivity(new Intent(getContext(), RecommendMoreActivity.class));
    }
}
