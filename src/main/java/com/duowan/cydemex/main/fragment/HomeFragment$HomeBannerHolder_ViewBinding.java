/*
 * Binds HomeBannerHolder's pager field to the view with id mainBannerPager inside the item view
 * and clears that field on unbind; ButterKnife's findRequiredViewAsType throws if the view is
 * absent or of another type.
 */
package com.duowan.cydemex.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.AutoScrollViewPager;

/**
 * Auto-generated file. Do not modify.
 */
public class HomeFragment$HomeBannerHolder_ViewBinding<T extends HomeFragment.HomeBannerHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment$HomeBannerHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.bannerPager = Utils.findRequiredViewAsType(source, R.id.mainBannerPager, "field 'bannerPager'", AutoScrollViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled below, a second unbind call fails here instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bannerPager = null;

        this.target = null;
    }
}
