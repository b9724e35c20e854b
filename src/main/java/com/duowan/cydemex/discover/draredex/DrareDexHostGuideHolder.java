/*
 * Shows a fixed guide row taken from its layout. It binds nothing, so updateItem is empty.
 */
package com.duowan.cydemex.discover.draredex;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

class DrareDexHostGuideHolder extends BaseViewHolder<DrareDexHostGuideData> {

    /**
     * The view type is the layout id. It matches getContentViewId and is returned by
     * DrareDexHostGuideData.
     */
    public static final int VIEW_TYPE = R.layout.item_week_start_host_guide;

    DrareDexHostGuideHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }


    @Override
    public int getContentViewId() {
        return R.layout.item_week_start_host_guide;
    }

    @Override
    public void updateItem(DrareDexHostGuideData data, int position) {

    }
}
