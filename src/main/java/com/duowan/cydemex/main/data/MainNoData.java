/*
 * Fieldless list entry whose only role is to select the no hot data layout.
 */
package com.duowan.cydemex.main.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class MainNoData implements BaseAdapterData{

    @Override
    public int getItemViewType() {
        return R.layout.main_no_hot_data;
    }
}
