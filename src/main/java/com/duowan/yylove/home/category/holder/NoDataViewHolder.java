/*
 * Shows the no-data layout and binds nothing per item. Its one click handler is wired to
 * main_hot_random by NoDataViewHolder_ViewBinding and asks MainModel to query a random entry,
 * passing true.
 */
package com.duowan.yylove.home.category.holder;

import android.view.View;

import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.home.category.data.NoData;
import com.duowan.cydemex.main.MainModel;

public class NoDataViewHolder extends BaseViewHolder<NoData> {

    public static final int VIEW_TYPE = R.layout.item_discover_nodata;


    public NoDataViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @CatchViewClick("随机进入房间")
    @OnClick(R.id.main_hot_random)
    public void onClick() {
        GlobalAppManager.getModel(MainModel.class).queryRandomEnter(true);
    }

    @Override
    public void updateItem(NoData itemData, int position) {

    }

    @Override
    public int getContentViewId() {
        return VIEW_TYPE;
    }
}
