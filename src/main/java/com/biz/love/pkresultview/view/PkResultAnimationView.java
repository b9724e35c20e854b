/*
 * Shows up to four seat views and plays their entrances one after another. The constructor builds
 * one AnimatorSet per seat, which slides the seat up 50 dp and fades it in over 200 ms. The sets
 * sit in animatorSets in the same order as the seats in seatList, so index i in both lists is the
 * same seat. setData fills the seats from a list of one to four entries and hides the unused ones.
 * playAnimations(count) hides the first count seats and starts their sets 200 ms apart. Detaching
 * from the window drops pending starts and cancels the sets.
 */
package com.biz.love.pkresultview.view;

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

import com.biz.love.pkresultview.entity.PkResultModel;
import com.duowan.cydemex.R;
import com.cydemex.mobile.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PkResultAnimationView extends FrameLayout {

    PkResultPersonView firstSeat;
    PkResultPersonView secondSeat;
    PkResultPersonView thirdSeat;
    PkResultPersonView fourthSeat;
    /**
     * Order is first to fourth, matching animatorSets, and playAnimations relies on this when it
     * pairs seats with sets by index.
     */
    List<PkResultPersonView> seatList = new ArrayList<>();

    List<AnimatorSet> animatorSets = new ArrayList<>();

    View rootView;
    Context context;
    /**
     * Main-looper handler for the delayed starts. onDetachedFromWindow clears every callback on
     * it.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public PkResultAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public PkResultAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkResultAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_common_pk_result_layout, this, true);
        bindViews(rootView);
        setupAnimations();
    }

    private void bindViews(View view) {
        firstSeat = view.findViewById(R.id.common_first_seat);
        secondSeat = view.findViewById(R.id.common_second_seat);
        thirdSeat = view.findViewById(R.id.common_third_seat);
        fourthSeat = view.findViewById(R.id.common_fourth_seat);

        seatList = new ArrayList<>();
        seatList.add(firstSeat);
        seatList.add(secondSeat);
        seatList.add(thirdSeat);
        seatList.add(fourthSeat);
    }

    private void createEntryAnimation(PkResultPersonView view) {
        AnimatorSet set = new AnimatorSet();
        // The seat starts 50 dp below its place, converted to pixels, and ends at its laid-out
        // position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", DensityUtil.dip2px(context, 50), 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        set.playTogether(animator, animator2);
        set.setDuration(200);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The seat was made INVISIBLE by playAnimations, so it stays hidden through its
                // delay and appears only when its own set starts.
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

        animatorSets.add(set);
    }

    private void setupAnimations() {
        createEntryAnimation(firstSeat);
        createEntryAnimation(secondSeat);
        createEntryAnimation(thirdSeat);
        createEntryAnimation(fourthSeat);
    }

    public void playAnimations(int count) {

        // count must be between 0 and the number of sets, which is four; 0 does nothing, and -1 or
        // 5 returns. With count 3, seats 0 to 2 become invisible and their sets start at 0, 200
        // and 400 ms, while the fourth seat is left as it is.
        if (count < 0 || count > animatorSets.size()) {
            return;
        }
        for (int index = 0; index < count; index ++) {
            seatList.get(index).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < count; i++) {
            // The loop index is copied into an effectively final local so the Runnable can capture
            // it.
            int index = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSets.get(index).start();
                }
            }, i * 200);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        for (AnimatorSet set : animatorSets) {
            set.cancel();
        }
    }

    private List<PkResultModel> data = null;

    public void setData(List<PkResultModel> list) {
        // Passing the same list instance again, or null, changes nothing. A list of size 0 or more
        // than 4 is stored, but no seat is updated.
        if (list != null && data != list) {
            data = list;
            if (data.size() == 1) {
                firstSeat.setData(data.get(0));
                secondSeat.setVisibility(View.GONE);
                thirdSeat.setVisibility(View.GONE);
                fourthSeat.setVisibility(View.GONE);
            } else if (list.size() == 2) {
                firstSeat.setData(data.get(0));
                secondSeat.setData(data.get(1));
                thirdSeat.setVisibility(View.GONE);
                fourthSeat.setVisibility(View.GONE);
            } else if (list.size() == 3) {
                firstSeat.setData(data.get(0));
                secondSeat.setData(data.get(1));
                thirdSeat.setData(data.get(2));
                fourthSeat.setVisibility(View.GONE);
            } else if (list.size() == 4) {
                firstSeat.setData(data.get(0));
                secondSeat.setData(data.get(1));
                thirdSeat.setData(data.get(2));
                fourthSeat.setData(data.get(3));
            }
        }
    }

}
