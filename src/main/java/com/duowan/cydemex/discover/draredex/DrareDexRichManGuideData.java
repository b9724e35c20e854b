/*
 * Data-less marker row whose view type is the guide row layout, the same value
 * DrareDexRichManGuideHolder.VIEW_TYPE holds.
 */
package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

class DrareDexRichManGuideData implements BaseAdapterData {

    @Override
    public int getItemViewType() {
        return R.layout.item_week_star_rich_man_guide;
    }
}
