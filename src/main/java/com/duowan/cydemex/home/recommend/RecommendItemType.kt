/*
 * Where a Recommend is shown, which decides its row layout.
 */
package com.duowan.cydemex.home.recommend

enum class RecommendItemType {
    /**
     * 首页的推荐
     */
    ITEM_RECOMMEND_HOMEPSGE_SHOW,
    /**
     * 发现里面显示的两列
     */
    ITEM_RECOMMEND_MORE_SHOW,
}
