/*
 * The empty-state cell for the discover list. It binds no data and only reacts to a tap on
 * main_hot_random by calling MainModel.queryRandomEnter(true).
 */
package com.duowan.yylove.discover.adapter;

import android.view.View;

import butterknife.OnClick;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.vl.VLApplication;

public class NoDataViewHolder extends BaseViewHolder<NoData> {

    public static final int VIEW_TYPE = R.layout.item_discover_nodata;

    public NoDataViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void updateItem(NoData item, int position) {

    }

    @Override
    public int getContentViewId() {
        return VIEW_TYPE;
    }

    @OnClick(R.id.main_hot_random)
    public void onClick() {
        VLApplication.instance().getModel(MainModel.class).queryRandomEnter(true);
    }
}
