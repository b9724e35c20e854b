/*
 * Tab description whose icons are URL strings for the selected and unselected states, the
 * counterpart of SlidingTabDrawableResEntity. The int icon getters return 0 and isUserDrawableRes
 * returns false, so the URL getters are the source of the icons.
 */
package com.duowan.yylove.common.tablayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.yylove.common.tablayout.listener.CustomTabEntity;

public class SlidingTabEntity implements CustomTabEntity {
    public String title;
    @NonNull
    private String selectedIconUrl;
    @NonNull
    private String unSelectedIconUrl;

    public SlidingTabEntity(String title, @NonNull String selectedIconUrl, @NonNull String unSelectedIconUrl) {
        this.title = title;
        this.selectedIconUrl = selectedIconUrl;
        this.unSelectedIconUrl = unSelectedIconUrl;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is not a valid Android resource id, so it marks that this entity holds no drawable
        // resource, only URLs.
        return 0;
    }

    @Override
    @Nullable
    public String getTabSelectedIconUrl() {
        return selectedIconUrl;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    @Override
    @Nullable
    public String getTabUnselectedIconUrl() {
        return unSelectedIconUrl;
    }

    @Override
    public boolean isUserDrawableRes() {
        return false;
    }

}
