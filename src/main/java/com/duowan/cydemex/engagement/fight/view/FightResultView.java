/*
 * Holds four seat result views and plays an entrance animation on them one after another. findView
 * collects the seats in seat order, and initSet builds one AnimatorSet per seat in the same order,
 * so index i in mResultList and in mSets is the same seat. setData hands one result to each seat.
 * showAnim hides every seat and posts each set's start i × 200 ms later, keeping those posts so a
 * new call or a detach can remove them. Detaching also cancels and drops the sets, and the next
 * showAnim rebuilds them.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.duowan.lovebase.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 四个座位的结果View，依次播放出现动画
 */
public class FightResultView extends FrameLayout {

    private static final String TAG = "FightResultView";
    private Context mContext;
    /**
     * 麦1
     */
    private FightResultPersonView mFirstView;
    /**
     * 麦2
     */
    private FightResultPersonView mSecondView;
    /**
     * 麦3
     */
    private FightResultPersonView mThirdView;
    /**
     * 麦4
     */
    private FightResultPersonView mFourthView;

    /**
     * Index 0 to 3 is seat 1 to 4, in the order findView adds them.
     */
    private final List<FightResultPersonView> mResultList = new ArrayList<FightResultPersonView>();
    /**
     * One set per seat, in seat order; emptied by cancelAnim and rebuilt by showAnim.
     */
    private final List<AnimatorSet> mSets = new ArrayList<AnimatorSet>();
    /**
     * The pending start posts from the last showAnim, kept so removeCallbacks can withdraw them.
     */
    private final List<Runnable> mAnimRunnables = new ArrayList<Runnable>();

    public FightResultView(@NonNull Context context) {
        this(context, null);
    }

    public FightResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.flight_result_layout, this, true);
        findView(rootView);
        initSet();
    }

    private void findView(View rootView) {
        mFirstView = (FightResultPersonView) rootView.findViewById(R.id.first_seat);
        mSecondView = (FightResultPersonView) rootView.findViewById(R.id.second_seat);
        mThirdView = (FightResultPersonView) rootView.findViewById(R.id.third_seat);
        mFourthView = (FightResultPersonView) rootView.findViewById(R.id.fourth_seat);
        mResultList.add(mFirstView);
        mResultList.add(mSecondView);
        mResultList.add(mThirdView);
        mResultList.add(mFourthView);
    }

    private void initSet() {
        initAnim(mFirstView);
        initAnim(mSecondView);
        initAnim(mThirdView);
        initAnim(mFourthView);
    }

    /**
     * Each set slides the seat up from 50 dp below its place to 0 while fading alpha from 0 to 1,
     * over 200 ms.
     */
    private void initAnim(FightResultPersonView view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", DimensionUtil.dipToPx(mContext, 50), 0),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1));
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // showAnim made the seat INVISIBLE, so it becomes visible only when its own set
                // begins.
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

    /**
     * size至少为4
     */
    public void setData(List<FightResultData> results) {
        // Null or fewer than four results changes nothing, so the seats keep their previous data.
        if (results == null || results.size() < 4) {
            return;
        }
        // Only the first four entries are used; any more are ignored.
        mFirstView.setData(results.get(0));
        mSecondView.setData(results.get(1));
        mThirdView.setData(results.get(2));
        mFourthView.setData(results.get(3));
    }

    public void showAnim() {
        MLog.info(TAG, "showAnim");
        for (final FightResultPersonView view : mResultList) {
            // Hiding every seat first keeps seats whose start is still pending from showing before
            // their turn.
            view.setVisibility(INVISIBLE);
        }
        // Withdraws starts still pending from an earlier call, so no set is started twice by
        // overlapping calls.
        clearAnimRunnable();
        // mSets is empty only after a detach has run cancelAnim.
        if (mSets.isEmpty()) {
            initSet();
        }

        for (int i = 0; i < mSets.size(); i++) {
            final int finalI = i;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // finalI picks this runnable's set; the loop variable itself cannot be
                    // captured.
                    mSets.get(finalI).start();
                }
            };
            mAnimRunnables.add(runnable);
            // The delays are 0, 200, 400 and 600 ms, matching the 200 ms duration, so each seat
            // starts as the one before finishes and all four take about 800 ms.
            postDelayed(runnable, i * 200);
        }
    }

    private void clearAnimRunnable() {
        if (!mAnimRunnables.isEmpty()) {
            for (Runnable runnable : mAnimRunnables) {
                removeCallbacks(runnable);
            }
            // Clearing the list after removal means a later call does not try to remove posts that
            // are already gone.
            mAnimRunnables.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.info(TAG, "onDetachedFromWindow");
        // Pending starts are removed before the sets are cancelled. cancelAnim also empties mSets,
        // so a later showAnim on this instance builds them again.
        clearAnimRunnable();
        cancelAnim();
    }

    private void cancelAnim() {
        if (!mSets.isEmpty()) {
            for (AnimatorSet set : mSets) {
                // Each set is cancelled before the list is emptied.
                set.cancel();
            }
            mSets.clear();
        }
    }
}
