package com.duowan.cydemex.home.category

import com.duowan.cydemex.common.BaseView
import com.duowan.cydemex.home.category.data.TabEntry

interface CategoryView : BaseView {
    /**
     * query category list failed
     */
    fun onQueryCategoryListFailed()

    /**
     * query category list success
     */
    fun onQueryCategoryListSuccess(categoryList: List<TabEntry>?)
}
