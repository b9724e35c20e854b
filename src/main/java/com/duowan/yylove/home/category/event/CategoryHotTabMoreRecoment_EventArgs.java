/*
 * Event payload pairing a tab id with category data that may be null; the constructor sets both
 * public, mutable fields.
 */
package com.duowan.yylove.home.category.event;

import android.support.annotation.Nullable;

import com.duowan.cydemex.home.category.data.CategoryData;

public class CategoryHotTabMoreRecoment_EventArgs {
    public int tabId;
    @Nullable
    public CategoryData mCategoryData;

    public CategoryHotTabMoreRecoment_EventArgs(int tabId, @Nullable CategoryData categoryData) {
        this.tabId = tabId;
        mCategoryData = categoryData;
    }

}
