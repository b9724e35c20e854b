/*
 * Holds the first three rank rows as a single adapter item, which is drawn with the top layout.
 */
package com.duowan.cydemex.discover.nobility;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

import java.util.ArrayList;
import java.util.List;

class NobilityGodRichTopData implements BaseAdapterData {
    /**
     * Starts empty; adjustAdapterData adds the first TOP rows to it directly.
     */
    List<NobilityGodRichNormalData> topList;


    NobilityGodRichTopData() {
        topList = new ArrayList<NobilityGodRichNormalData>();
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_nobility_god_rich_top;
    }
}
