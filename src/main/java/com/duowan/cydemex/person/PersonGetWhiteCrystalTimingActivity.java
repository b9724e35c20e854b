/*
 * Shows the white and purple crystal counts and a countdown, and lets the user collect a white
 * crystal from the chest once the countdown has run out. PersonModel supplies the counts, the
 * remaining time via getChestDelta and the collect request. Its answers come back through the
 * ChestCallback methods while the activity is registered with NotificationCenter, between onResume
 * and onPause. init reads the model state and sets up the timer and the button. It runs again on
 * resume, when the countdown reaches zero or goes negative, on box login and after the collect
 * animation; a successful collect flies a copy of the crystal image toward the top-left while
 * fading it out.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.person.callback.ChestCallback;
import com.duowan.cydemex.person.layout.PersonCrystalCountLayout;
import com.duowan.cydemex.person.layout.PersonTitleLayout;
import com.duowan.cydemex.person.layout.PersonWhiteCrystalTimerLayout;
import com.duowan.cydemex.util.NetworkUtils;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.Types;

/**
 * 定期获取晶钻页面
 */
public class PersonGetWhiteCrystalTimingActivity extends MakeFriendsActivity implements ChestCallback {
    private PersonModel mPersonModel;

    private PersonCrystalCountLayout mPersonCrystalCountLayout;
    private PersonWhiteCrystalTimerLayout mPersonWhiteCrystalTimerLayout;
    private Button mGetWhiteCrystalButton;
    private ImageView mCrystalStateImageView;
    private ImageView mWhiteCrystalImageView;
    private ImageView mCrystalShineImageView;

    /**
     * Extra image used only for the collect animation, so that the original crystal can be hidden
     * while the copy moves.
     */
    private ImageView mCrystalCopyImageView;

    public static void navigateFrom(Context context) {
        Intent intent = new Intent(context, PersonGetWhiteCrystalTimingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonModel = getModel(PersonModel.class);
        setContentView(R.layout.person_activity_get_white_crystal);

        PersonTitleLayout title = (PersonTitleLayout) findViewById(R.id.personActivityGetWhiteCrystalTitleLayout);
        title.setTitle(R.string.person_get_white_crystal_timely);
        title.setLeftTextView(0, 0, R.drawable.topic_back_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPersonCrystalCountLayout = (PersonCrystalCountLayout) findViewById(R.id.personActivityGetWhiteCrystalCrystalLayout);
        mPersonCrystalCountLayout.hideCrystalCountIndicatorImageView();

        mPersonWhiteCrystalTimerLayout = (PersonWhiteCrystalTimerLayout) findViewById(R.id.personActivityGetWhiteCrystalTimerLayout);

        mGetWhiteCrystalButton = (Button) findViewById(R.id.personActivityGetWhiteCrystalButton);
        mGetWhiteCrystalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断网络是否可用
                if (!NetworkUtils.isNetworkAvailable(PersonGetWhiteCrystalTimingActivity.this)) {
                    Toast.makeText(PersonGetWhiteCrystalTimingActivity.this, R.string.network_not_available, Toast.LENGTH_SHORT).show();
                } else {
                    // The result of this request arrives in onGetWhiteCrystal.
                    mPersonModel.sendGetWhiteCrystal();
                }
            }
        });
        mWhiteCrystalImageView = (ImageView) findViewById(R.id.personActivityGetWhiteCrystalImageView);
        mCrystalShineImageView = (ImageView) findViewById(R.id.personActivityGetWhiteCrystalShineImageView);
        mCrystalStateImageView = (ImageView) findViewById(R.id.personActivityGetWhiteCrystalStateImageView);

        // 用于生成的晶钻
        mCrystalCopyImageView = new ImageView(this);
        // Added with zero size; onGetWhiteCrystal gives it the original crystal's size and
        // position before each animation.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(0, 0);
        addContentView(mCrystalCopyImageView, p);

        setCrystalTimerLayoutSize();
    }

    private void setCrystalTimerLayoutSize() {
        // The timer layout sizes its children from the full screen width.
        mPersonWhiteCrystalTimerLayout.setChildViewSize(MakeFriendsApplication.instance().screenWidth());
    }

    private void setCrystalCountTextView() {
        // Passes the white count first, then the purple count.
        mPersonCrystalCountLayout.setCrystalCountTextView(mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyWhiteCrystal), mPersonModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal));
    }

    /**
     * Only the enabled state shows the original crystal and the shine; disabled hides the crystal
     * and removes the shine from layout with GONE.
     */
    private void setGetCrystalButtonState(boolean enable) {
        if (enable) {
            mGetWhiteCrystalButton.setTextColor(0xff2480e7);
            mGetWhiteCrystalButton.setBackgroundResource(R.drawable.person_bg_round_get_crysta_enabled);
            mCrystalStateImageView.setImageResource(R.drawable.person_chest_state_opened);
            mWhiteCrystalImageView.setVisibility(View.VISIBLE);
            mCrystalShineImageView.setVisibility(View.VISIBLE);
        } else {
            mGetWhiteCrystalButton.setTextColor(0xffffffff);
            mGetWhiteCrystalButton.setBackgroundResource(R.drawable.person_bg_round_get_crysta_disabled);
            mCrystalStateImageView.setImageResource(R.drawable.person_chest_state_closed);
            mWhiteCrystalImageView.setVisibility(View.INVISIBLE);
            mCrystalShineImageView.setVisibility(View.GONE);
        }
        mGetWhiteCrystalButton.setEnabled(enable);
    }

    /**
     * 初始化页面
     */
    private void init() {
        setCrystalCountTextView();
        // The sign of the remaining time picks the state. Positive runs the countdown with the
        // button disabled, zero stops the countdown and enables collecting, and negative stops it
        // and leaves the button disabled.
        int delta = mPersonModel.getChestDelta();
        if (delta > 0) {
            mPersonModel.startGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
        } else if (delta == 0) {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(true);
        } else {
            mPersonModel.stopGetWhiteCrystalTimer();
            setGetCrystalButtonState(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so timer ticks and collect results are not handled in the
        // background; the init on every resume catches up on the current state.
        NotificationCenter.INSTANCE.addObserver(this);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onTime(int hours, int minutes, int seconds) {
        // A countdown at exactly zero, or any negative part, re-reads the model state through
        // init; e.g. (0,0,0) enables the button if the delta is then 0.
        if ((hours == 0 && minutes == 0 && seconds == 0) || hours < 0 || minutes < 0 || seconds < 0) {
            init();
        }
        // Negative parts display as 00:00:00: (0,-1,5) calls init and shows zeros, while (1,2,3)
        // only updates the text.
        if (hours >= 0 && minutes >= 0 && seconds >= 0) {
            mPersonWhiteCrystalTimerLayout.updateTimerText(hours, minutes, seconds);
        } else {
            mPersonWhiteCrystalTimerLayout.updateTimerText(0, 0, 0);
        }
    }

    @Override
    public void onGetWhiteCrystal(boolean success, int addMoney) {
        if (success) {
            Rect frame = new Rect();
            // frame.top of the visible display frame is used as the status bar height, because
            // getLocationInWindow gives window coordinates while the copy is placed in content
            // coordinates.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            // 寻找起始宝石
            int[] loc = new int[2];
            mWhiteCrystalImageView.getLocationInWindow(loc);
            // The original's width and height are reused so that the copy matches its size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWhiteCrystalImageView.getLayoutParams();

            // 复制的晶钻放在起始宝石的位置
            mCrystalCopyImageView.setImageResource(R.drawable.person_white_crystal);
            // FrameLayout params replace the zero-size ones from onCreate; topMargin subtracts the
            // status bar so that the copy lies exactly over the original.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(params.width, params.height);
            lp.leftMargin = loc[0];
            lp.topMargin = loc[1] - statusBarHeight;
            mCrystalCopyImageView.setLayoutParams(lp);

            // 动画位置
            float fromXDelta = MakeFriendsApplication.instance().screenDensity() * 10.0F - loc[0];
            float fromYDelta = statusBarHeight + MakeFriendsApplication.instance().screenDensity() * 55.0F - loc[1];
            float toXDelta = 0;
            float toYDelta = 0;

            // 动画点集合
            AnimationSet set = new AnimationSet(false);
            // TranslateAnimation takes (fromX, toX, fromY, toY), so each axis starts at 0 and ends
            // at its computed delta. The x and y moves are split into two animations so that they
            // can use different interpolators.
            TranslateAnimation xTranslateAnimation = new TranslateAnimation(toXDelta, fromXDelta, toYDelta, 0);
            xTranslateAnimation.setInterpolator(new AccelerateInterpolator());
            xTranslateAnimation.setDuration(400);
            TranslateAnimation yTranslateAnimation = new TranslateAnimation(toXDelta, 0, toYDelta, fromYDelta);
            yTranslateAnimation.setInterpolator(new LinearInterpolator());
            yTranslateAnimation.setDuration(400);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setDuration(800);
            set.addAnimation(xTranslateAnimation);
            set.addAnimation(yTranslateAnimation);
            set.addAnimation(alphaAnimation);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Once the set ends, the copy is hidden and init restores the original crystal
                    // and the button to match the new chest state.
                    mCrystalCopyImageView.setVisibility(View.INVISIBLE);
                    init();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Hiding the original makes it look as if the crystal itself flies away.
            mWhiteCrystalImageView.setVisibility(View.INVISIBLE);
            mCrystalCopyImageView.setVisibility(View.VISIBLE);
            mCrystalCopyImageView.startAnimation(set);
        } else {
            // A failure only shows a toast and leaves the page state as it was.
            MFToast.makeText(this, 2, getString(R.string.person_get_white_crystal_fail), 2000).show();
        }
    }

    @Override
    public void onBoxLogin() {
        // A chest login re-reads the state through init.
        init();
    }
}
