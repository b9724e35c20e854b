/*
 * Hosts two tabs in a ViewPager with a PagerSlidingTabStrip: a MsgListFragment at position 0 and a
 * MsgFriendsFragment at position 1. The tmp_session intent extra is copied into a static flag
 * before super.onCreate, and the adapter passes it to MsgListFragment as an argument. The adapter
 * reports a statistics event each time it creates a page fragment.
 */
package com.duowan.yylove.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.main.fragment.MsgListFragment;
import com.duowan.yylove.main.widget.tab.PagerSlidingTabStrip;

public class MsgListActivity extends MakeFriendsActivity {
    private ViewPager mViewPager;
    private PagerSlidingTabStrip mTabs;
    /**
     * Static because the static nested adapter cannot read instance fields. The value stays in
     * place after this activity ends until the next onCreate overwrites it.
     */
    private static boolean hasTmpSession = false;
    public static final String TMP_SESSION_KEY = "tmp_session";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hasTmpSession = getIntent().getBooleanExtra(TMP_SESSION_KEY, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(new MsgPagerAdapter(getSupportFragmentManager()));
        mViewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments attached while switching.
        // getItem, and so its statistics report, runs only when the pager needs a fragment it does
        // not already hold.
        mViewPager.setOffscreenPageLimit(2);

        mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mTabs.setViewPager(mViewPager);
    }

    static class MsgPagerAdapter extends FragmentPagerAdapter {
        /**
         * The array length drives getCount, so it must match the cases in getItem; index 0 is the
         * message tab and index 1 the friends tab.
         */
        String title[] = {"消息", "好友"};

        MsgListFragment msgListFragment;
        MsgFriendsFragment msgFriendsFragment;

        MsgPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    StatisticsLogic.getInstance().reportEvent("v1_2_Me_Friends_Msgs");
                    // Each call replaces the stored reference with the newly created fragment.
                    msgListFragment = new MsgListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(TMP_SESSION_KEY, hasTmpSession);
                    msgListFragment.setArguments(bundle);

                    return msgListFragment;
                case 1:
                    StatisticsLogic.getInstance().reportEvent("v1_2_Me_Friends_Friends");
                    msgFriendsFragment = new MsgFriendsFragment();
                    return msgFriendsFragment;
            }
            // Positions other than 0 and 1 yield null. getCount keeps the pager's positions within
            // that range.
            return null;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
