/*
 * Shows a swipeable row of full-screen pictures with one indicator dot a page, keeps dot and page
 * in step both ways, and offers the login and registration buttons. The dot of the current page is
 * disabled and the others are enabled, and mCurrentIndex records which dot is disabled. A dot
 * click goes through onClick to setCurView and setCurDot, while a swipe reaches setCurDot through
 * onPageSelected. Back pressed twice within 1.5 seconds exits the process.
 */
package com.duowan.cydemex.prelogin;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ViewPagerAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends MakeFriendsActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mVp;
    private ViewPagerAdapter mVpAdapter;
    private List<View> mViews;
    /**
     * Dot i belongs to page i; the dots are the first children of the R.id.ll layout, which must
     * hold at least gPics.length of them.
     */
    private ImageView[] mDots;
    /**
     * Index of the page whose dot is disabled.
     */
    private int mCurrentIndex;
    private static final int[] gPics = {
    };

    /**
     * One full-screen picture a page of gPics, a dot a page under them, and the two buttons: login
     * (LaunchLoginClickListener) and phone registration (LaunchRegisterClickListener).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_launch_activity);
        mViews = new java.util.ArrayList<View>();
        for (int pic : gPics) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setImageResource(pic);
            mViews.add(page);
        }
        mVp = (ViewPager) findViewById(R.id.launch_viewpager);
        mVpAdapter = new ViewPagerAdapter(mViews);
        mVp.setAdapter(mVpAdapter);
        mVp.addOnPageChangeListener(this);
        initDots();
        findViewById(R.id.launch_login).setOnClickListener(new LaunchLoginClickListener(this));
        findViewById(R.id.launch_register).setOnClickListener(new LaunchRegisterClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mVp.removeOnPageChangeListener(this);
    }

    /**
     * True during the 1.5 s after a first Back press; the Timer thread clears it again.
     */
    private boolean mIsDelayExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 keeps a held-down Back key from counting as a second press.
        if(KeyEvent.KEYCODE_BACK == keyCode
                && event.getRepeatCount() == 0) {
            if(!mIsDelayExit) {
                mIsDelayExit = true;
                MFToastUtil.showToast(R.string.main_back_bnt_toast_tip);
                // Example: Back at 0 s shows the toast and Back at 1 s exits, but Back at 2 s
                // finds the flag cleared and only shows the toast again.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mIsDelayExit = false;
                    }
                }, 1500);
            } else {
                GlobalAppManager.getModel(CommonModel.class).exitProcess();
            }
            // Consuming Back keeps the default handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        mDots = new ImageView[gPics.length];
        for (int i = 0; i < gPics.length; i++) {

            mDots[i] = (ImageView) ll.getChildAt(i);
            mDots[i].setEnabled(true);
            mDots[i].setOnClickListener(this);
            mDots[i].setTag(Integer.valueOf(i));
        }

        mCurrentIndex = 0;
        // Guards the empty case, where mDots[0] does not exist.
        if (gPics.length > 0)
            mDots[mCurrentIndex].setEnabled(false);
    }

    private void setCurView(int position) {
        if (position < 0 || position >= gPics.length) {
            return;
        }

        mVp.setCurrentItem(position);
    }

    private void setCurDot(int position) {
        // Returning on the current position matters, because otherwise the same dot would be
        // disabled and then enabled again.
        if (position < 0 || position > gPics.length - 1 || mCurrentIndex == position) {
            return;
        }

        mDots[position].setEnabled(false);
        mDots[mCurrentIndex].setEnabled(true);

        mCurrentIndex = position;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // If the pager has already reported the change through onPageSelected, the second
        // setCurDot returns early on the equality check.
        setCurView(position);
        setCurDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }
}
