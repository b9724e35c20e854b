/*
 * Holds one ranked user's base info and a click callback for a honour list row.
 */
package com.duowan.cydemex.engagement.honourlist

import com.duowan.cydemex.R
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData
import nativemap.java.Types

class HonourListData(var userInfo: Types.SPersonBaseInfo?, var itemClickListener: OnItemClickListener) : BaseAdapterData {
    /**
     * Same layout id as HonourListViewHolder.VIEW_TYPE.
     */
    override fun getItemViewType(): Int =
        R.layout.item_honour_list_top_three


    /*
    排行榜点击监听
     */
    interface OnItemClickListener {
        fun onItemClick()
    }

}
