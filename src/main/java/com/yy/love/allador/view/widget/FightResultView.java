/*
 * Holds four result seats and reveals them one after another. The constructor inflates the layout,
 * collects the seats into personViews and builds one fade-and-rise AnimatorSet per seat in the
 * same order. setData fills the seats from a list of at least four results, and playAnimations
 * hides every seat, then starts the sets on a main-thread handler 200 ms apart. Detaching removes
 * starts still queued on that handler.
 */
package com.yy.love.allador.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.cydemex.mobile.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 战斗结果容器
 */
public class FightResultView extends FrameLayout {
    FightResultPersonView firstSeat;
    FightResultPersonView secondSeat;
    FightResultPersonView thirdSeat;
    FightResultPersonView fourthSeat;

    List<FightResultPersonView> personViews = new ArrayList<>();

    Context context;
    /**
     * One set per seat, index-aligned with personViews because setupAnimations adds them in
     * first-to-fourth order.
     */
    List<AnimatorSet> animatorSets = new ArrayList<>();

    public FightResultView(@NonNull Context context) {
        this(context, null);
    }

    public FightResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.cydemex_flight_result_layout, this, true);
        bindViews(itemView);
        setupAnimations();
    }

    private void bindViews(View itemView) {
        firstSeat = itemView.findViewById(R.id.first_seat);
        secondSeat = itemView.findViewById(R.id.second_seat);
        thirdSeat = itemView.findViewById(R.id.third_seat);
        fourthSeat = itemView.findViewById(R.id.fourth_seat);

        personViews = new ArrayList<>();
        personViews.add(firstSeat);
        personViews.add(secondSeat);
        personViews.add(thirdSeat);
        personViews.add(fourthSeat);
    }

    private void buildEnterAnimation(final FightResultPersonView personView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each seat rises from 50 dp below its place to its final position while its alpha goes
        // from 0 to 1, both over 200 ms.
        Animator animator1 = ObjectAnimator.ofFloat(personView, "translationY",
                DensityUtil.dpToPx(context, 50f), 0);
        Animator animator2 = ObjectAnimator.ofFloat(personView, "alpha", 0, 1);
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The seat becomes visible only when its set starts, since playAnimations makes
                // every seat invisible first.
                personView.setVisibility(VISIBLE);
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

        animatorSets.add(animatorSet);
    }

    private void setupAnimations() {

        buildEnterAnimation(firstSeat);
        buildEnterAnimation(secondSeat);
        buildEnterAnimation(thirdSeat);
        buildEnterAnimation(fourthSeat);

    }

    public void playAnimations() {
        for (FightResultPersonView personView : personViews) {
            personView.setVisibility(INVISIBLE);
        }

        for (int i = 0; i < animatorSets.size(); i++) {
            final int index = i;

            // Set i starts after i * 200 ms, so the fourth seat starts at 600 ms and, at 200 ms
            // per set, finishes at 800 ms.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSets.get(index).start();
                }
            }, i * 200);

        }

    }

    /**
     * Bound to the main looper so delayed starts run on the UI thread; initialized with the
     * object, before the constructor body runs.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback on this handler, so seat starts still queued
        // are dropped after detach.
        handler.removeCallbacksAndMessages(null);
    }

    public void setData(List<FightResultData> datas) {

        // Null or fewer than four entries leaves every seat unchanged; entries after the fourth
        // are ignored.
        if (datas == null || datas.size() < 4) {
            return;
        }

        firstSeat.setData(datas.get(0));
        secondSeat.setData(datas.get(1));
        thirdSeat.setData(datas.get(2));
        fourthSeat.setData(datas.get(3));

    }

}
