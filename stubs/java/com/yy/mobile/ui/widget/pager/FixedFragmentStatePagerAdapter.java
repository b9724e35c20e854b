// Stand-in for the platform's pager adapter (com.yy.mobile.ui.widget.pager): androidx's state pager
// adapter, each page made by getItem and kept only while near the current one.
package com.yy.mobile.ui.widget.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
