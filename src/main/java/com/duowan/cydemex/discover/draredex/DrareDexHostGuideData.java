package com.duowan.cydemex.discover.draredex;

import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

/**
 * List item with no fields. Its view type selects DrareDexHostGuideHolder.
 */
class DrareDexHostGuideData implements BaseAdapterData {
    @Override
    public int getItemViewType() {
        return DrareDexHostGuideHolder.VIEW_TYPE;
    }
}
