/*
 * Placeholder row with no data that reports item_discover_nodata as its view type.
 */
package com.duowan.cydemex.home.category.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class NoData implements BaseAdapterData {
    @Override
    public int getItemViewType() {
        return R.layout.item_discover_nodata;
    }
}
