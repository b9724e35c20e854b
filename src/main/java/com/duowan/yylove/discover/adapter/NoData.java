/*
 * A marker item with no fields; its view type makes the adapter show a NoDataViewHolder.
 */
package com.duowan.yylove.discover.adapter;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class NoData implements BaseAdapterData {

    @Override
    public int getItemViewType() {
        return NoDataViewHolder.VIEW_TYPE;
    }
}
