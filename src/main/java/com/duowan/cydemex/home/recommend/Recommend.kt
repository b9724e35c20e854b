/*
 * A recommended entry that a recycler adapter can show, whose mutable itemType chooses the row
 * layout. Home-page items use the new-recommendation layout. The default two-column discover type,
 * null, and any other value fall back to the discover content layout.
 */
package com.duowan.cydemex.home.recommend

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData

data class Recommend(val uid: Long, val avatar: String, val url: String, val nick: String,
                     val sid: Long, val ssid: Long, val audience: Long, val labbelType: Int,
                     val label: String, var itemType: RecommendItemType? = RecommendItemType.ITEM_RECOMMEND_MORE_SHOW) : BaseAdapterData {

    override fun getItemViewType(): Int {
        when(itemType) {
            RecommendItemType.ITEM_RECOMMEND_HOMEPSGE_SHOW -> return R.layout.item_new_recommendation
            RecommendItemType.ITEM_RECOMMEND_MORE_SHOW -> return R.layout.item_discover_content
            else -> {}
        }

        return R.layout.item_discover_content
    }
}
