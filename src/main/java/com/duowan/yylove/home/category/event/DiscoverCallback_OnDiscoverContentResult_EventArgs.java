/*
 * Event payload carrying a tab id and the category data returned for it, which may be null; the
 * constructor sets both public, mutable fields.
 */
package com.duowan.yylove.home.category.event;

import android.support.annotation.Nullable;

import com.duowan.cydemex.home.category.data.CategoryData;

public class DiscoverCallback_OnDiscoverContentResult_EventArgs {
    public int tabId;
    @Nullable
    public CategoryData mCategoryData;

    public DiscoverCallback_OnDiscoverContentResult_EventArgs(int tabId, @Nullable CategoryData categoryData) {
        this.tabId = tabId;
        mCategoryData = categoryData;
    }
}
