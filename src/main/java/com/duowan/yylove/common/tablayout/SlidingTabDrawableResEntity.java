/*
 * Tab description whose icons are drawable resource ids, one for the selected and one for the
 * unselected state. Both URL getters return null and isUserDrawableRes returns true, marking the
 * int icons as the ones that hold data.
 */
package com.duowan.yylove.common.tablayout;

import android.support.annotation.Nullable;

import com.duowan.yylove.common.tablayout.listener.CustomTabEntity;

public class SlidingTabDrawableResEntity implements CustomTabEntity {

    public String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public SlidingTabDrawableResEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    @Nullable
    public String getTabSelectedIconUrl() {
        return null;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    @Override
    @Nullable
    public String getTabUnselectedIconUrl() {
        return null;
    }

    /**
     * Always true here, while SlidingTabEntity returns false; the flag tells which icon getters
     * carry the tab's icons.
     */
    @Override
    public boolean isUserDrawableRes() {
        return true;
    }
}
