/*
 * Holder for the guide row: it uses the guide layout and binds nothing, because
 * DrareDexRichManGuideData carries no fields. VIEW_TYPE and getContentViewId both give the layout
 * id that the data reports as its view type.
 */
package com.duowan.cydemex.discover.draredex;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

class DrareDexRichManGuideHolder extends BaseViewHolder<DrareDexRichManGuideData> {

    public static final int VIEW_TYPE = R.layout.item_week_star_rich_man_guide;

    DrareDexRichManGuideHolder(View mContentView, BaseRecyclerAdapter adapter) {
        super(mContentView, adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_week_star_rich_man_guide;
    }

    @Override
    public void updateItem(DrareDexRichManGuideData item, int position) {

    }
}
