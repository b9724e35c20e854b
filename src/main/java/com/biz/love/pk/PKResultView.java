/*
 * Lays out four PKResultPersonView seats from one layout and gives each an entrance animation that
 * slides it up from 50 dp below while fading it in over 200 ms. playEntrance hides all four and
 * starts the animations one after another from a main-thread Handler. setData hands the first four
 * entries of a result list to the seats in order. Detaching drops the pending starts and cancels
 * the animations.
 */
package com.biz.love.pk;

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
import com.cydemex.mobile.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PKResultView extends FrameLayout {
    PKResultPersonView firstSeat;
    PKResultPersonView secondSeat;
    PKResultPersonView thirdSeat;
    PKResultPersonView fourthSeat;
    Context context;
    View rootView;

    List seats = new ArrayList();

    public PKResultView(@NonNull Context context) {
        this(context, null);
    }

    public PKResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKResultView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_pk_result_layout, this, true);
        bindSeats(rootView);
        buildAnimations();
    }

    private void bindSeats(View rootView) {
        firstSeat = rootView.findViewById(R.id.first_seat);
        secondSeat = rootView.findViewById(R.id.second_seat);
        thirdSeat = rootView.findViewById(R.id.third_seat);
        fourthSeat = rootView.findViewById(R.id.fourth_seat);
        seats =  new ArrayList();
        seats.add(firstSeat);
        seats.add(secondSeat);
        seats.add(thirdSeat);
        seats.add(fourthSeat);
    }


    /**
     * Field initializers run before the constructor body, so this list exists when buildAnimations
     * fills it, and index i holds the i-th seat's animation.
     */
    List animators = new ArrayList();

    private void createEntranceAnimation(final PKResultPersonView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dp2pxf(context, 50), 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1.0f);
        animatorSet.playTogether(translationYAnim, alphaAnim);
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each seat becomes visible only when its own animation starts, since playEntrance
                // has hidden it until then.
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
        animators.add(animatorSet);
    }

    private void buildAnimations() {
        createEntranceAnimation(firstSeat);
        createEntranceAnimation(secondSeat);
        createEntranceAnimation(thirdSeat);
        createEntranceAnimation(fourthSeat);
    }

    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Start delays are i * 200 ms and match the 200 ms duration. Seat one starts at 0, seat two at
     * 200, seat three at 400 and seat four at 600, so the sequence ends at 800 ms with no overlap.
     */
    public void playEntrance() {
        for (PKResultPersonView view : (List<PKResultPersonView>) seats) {
            view.setVisibility(INVISIBLE);
        }
        for (int i = 0; i < animators.size(); i++) {
            final int tag = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // tag is a final copy of i, so each runnable reads its own index after the
                    // loop has moved on.
                    AnimatorSet animatorSet = (AnimatorSet) animators.get(tag);
                    animatorSet.start();
                }
            }, i * 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null removes every pending runnable on this handler, so no animation starts
        // after detach.
        handler.removeCallbacksAndMessages(null);
        for (Object animator : animators) {
            ((AnimatorSet) animator).cancel();
        }
        super.onDetachedFromWindow();
    }


    private List lastData = null;

    /**
     * Lists with fewer than four entries are ignored and the previous seats stay, and entries past
     * the fourth are not shown. The same list instance is skipped even if its contents changed,
     * because the check compares references.
     */
    public void setData(List<PKResultData> list) {
        if (list == null || list.size() < 4) {
            return;
        }
        if (list == lastData) {
            return;
        }
        lastData = list;
        firstSeat.setData(list.get(0));
        secondSeat.setData(list.get(1));
        thirdSeat.setData(list.get(2));
        fourthSeat.setData(list.get(3));
    }
}
