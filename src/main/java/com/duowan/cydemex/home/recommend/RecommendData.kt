/*
 * One page of recommendations with a lastPage flag, drawn as a single adapter row with a fixed
 * layout.
 */
package com.duowan.cydemex.home.recommend

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData

data class RecommendData(val list: List<Recommend>, val lastPage: Int): BaseAdapterData {

    override fun getItemViewType(): Int {
        return R.layout.item_recommend_view_for_adapter
    }

}
