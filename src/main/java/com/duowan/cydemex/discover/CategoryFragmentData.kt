package com.duowan.cydemex.discover

/**
 * 每个tab的数据
 */
class CategoryFragmentData(
        //tab id
        val tabId: Int,
        //此tab是否是第一个
        val isFirstTab: Boolean,
        //tab title
        val title: String

)
