/*
 * Placeholder holder and its data marker: EmptyData reports the empty header layout as its view
 * type, which is how the adapter pairs it with this holder, and updateItem binds nothing.
 */
package com.duowan.yylove.home.category.holder;

import android.view.View;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.duowan.cydemex.common.recyclerviewbase.BaseViewHolder;

public class EmptyViewHolder extends BaseViewHolder<EmptyViewHolder.EmptyData> {

    public static final int VIEW_TYPE = R.layout.item_empty_header_view_for_adapter;

    public EmptyViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    protected int getContentViewId() {
        // Returns the same layout id as VIEW_TYPE written out again, so the two must be changed
        // together.
        return R.layout.item_empty_header_view_for_adapter;
    }

    @Override
    public void updateItem(EmptyData itemData, int position) {

    }

    public static class EmptyData implements BaseAdapterData {

        @Override
        public int getItemViewType() {
            return VIEW_TYPE;
        }
    }
}
