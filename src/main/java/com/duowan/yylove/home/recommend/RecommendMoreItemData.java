/*
 * Gives the recycler adapter the item_new_recommend_more layout id as this item's view type.
 */
package com.duowan.yylove.home.recommend;

import com.duowan.yylove.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;

public class RecommendMoreItemData implements BaseAdapterData {

    @Override
    public int getItemViewType() {
        return R.layout.item_new_recommend_more;
    }
}
