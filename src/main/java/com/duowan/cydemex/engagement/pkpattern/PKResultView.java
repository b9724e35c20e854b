/*
 * Shows a four-seat PK result panel and reveals the seats one after another. The constructor
 * inflates the layout, collects the four seat views in seat order, and builds one fade-and-rise
 * AnimatorSet per seat in that same order, so index i in mResultList and in mSets refers to the
 * same seat. setData fills the seats from a list. showAnim hides every seat, then starts the sets
 * at staggered delays through the main-thread handler. The view registers with NotificationCenter
 * when it is constructed and unregisters when it is detached from its window.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.lovebase.utils.DimensionUtil;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

public class PKResultView extends FrameLayout {
    View mRootView;

    PKResultPersonView mFirstView;
    PKResultPersonView mSecondView;
    PKResultPersonView mThirdView;
    PKResultPersonView mFourthView;
    /**
     * Seat views in display order; findView replaces this list and fills it from the first seat to
     * the fourth.
     */
    List<PKResultPersonView> mResultList = new ArrayList<>();
    /**
     * One AnimatorSet per seat, appended by initAnim in the same order as mResultList; showAnim
     * starts them by index.
     */
    List<AnimatorSet> mSets = new ArrayList<>();
    /**
     * Bound to the main looper, so the delayed starts posted by showAnim run on the UI thread
     * whichever thread calls it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    Context mContext;

    public PKResultView(@NonNull Context context) {
        this(context, null);
    }

    public PKResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.pk_result_layout, this, true);
        findView(mRootView);
        initView();
        // Must follow findView, because initAnim animates the seat fields that findView assigns.
        initSet();

        NotificationCenter.INSTANCE.addObserver(this);
    }

    private void findView(View root) {
        mFirstView = (PKResultPersonView) root.findViewById(R.id.first_seat);
        mSecondView = (PKResultPersonView) root.findViewById(R.id.second_seat);
        mThirdView = (PKResultPersonView) root.findViewById(R.id.third_seat);
        mFourthView = (PKResultPersonView) root.findViewById(R.id.fourth_seat);
        mResultList = new ArrayList<>();
        mResultList.add(mFirstView);
        mResultList.add(mSecondView);
        mResultList.add(mThirdView);
        mResultList.add(mFourthView);
    }

    private void initView() {

    }

    private void initSet() {
        initAnim(mFirstView);
        initAnim(mSecondView);
        initAnim(mThirdView);
        initAnim(mFourthView);
    }

    private void initAnim(PKResultPersonView view) {//initialization
        AnimatorSet set = new AnimatorSet();

        // Moves each seat up from 50dp below its laid-out position to its resting place; the dp
        // value is converted to pixels once, when the set is built.
        ObjectAnimator positionAnim = ObjectAnimator.ofFloat(view, "translationY", DimensionUtil.dipToPx(mContext, 50f), 0f);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        set.playTogether(positionAnim, alphaAnim);
        // 200 ms equals the stagger step in showAnim, so each seat begins its entry just as the
        // previous seat finishes.
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // showAnim sets every seat INVISIBLE beforehand, so each seat only becomes visible
                // when its own set begins.
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mSets.add(set);
    }

    private void initAnimListener() {
        for (int i = 2; i > 0; i--) {
            final int finalI = i;
            mSets.get(i).addListener(new Animator.AnimatorListener() {//start the next set shortly after this one starts
                @Override
                public void onAnimationStart(Animator animation) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSets.get(finalI + 1).start();
                        }
                    }, 300);
                    MLog.debug("test", "onAnimationStart: ");
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        }
    }

    public void setData(List<PKResultData> dataList) {
        // At least four entries are required; a null or shorter list leaves the seats with their
        // previous data, and any entries after the fourth are ignored.
        if (dataList == null || dataList.size() < 4) {
            return;
        }
        mFirstView.setData(dataList.get(0));
        mSecondView.setData(dataList.get(1));
        mThirdView.setData(dataList.get(2));
        mFourthView.setData(dataList.get(3));
    }

    public void showAnim() {//start animation to show the data
        for (PKResultPersonView personView : mResultList) {
            // Hiding every seat first means a repeated call replays the reveal from an empty
            // panel.
            personView.setVisibility(INVISIBLE);
        }

        // Set i starts i*200 ms after the call, so the seats start at 0, 200, 400 and 600 ms, and
        // with 200 ms sets the whole reveal ends at about 800 ms.
        for (int i = 0; i < mSets.size(); i++) {
            final int finalI = i;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSets.get(finalI).start();
                }
            }, i * 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Balances the addObserver call in the constructor.
        NotificationCenter.INSTANCE.removeObserver(this);
    }
}
