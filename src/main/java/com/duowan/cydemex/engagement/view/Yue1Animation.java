/*
 * Drops an image from above the activity's content area, holds it in the middle and then lets it
 * fall out at the bottom. startAnimation adds a full-size FrameLayout over android.R.id.content
 * and puts the image in it. clear removes that frame, and both onEnd and onCancel call it. The
 * content view must be laid out when startAnimation runs, since all positions come from its
 * current width and height.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLUtils;

import java.util.ArrayList;
import java.util.List;

public class Yue1Animation extends YueAnimation {
    private Activity mActivity;
    /**
     * The activity's content root, looked up once in the constructor; the overlay frame is added
     * to it and removed from it.
     */
    private ViewGroup mContentView;
    /**
     * Null whenever no overlay is attached, which lets clear run any number of times.
     */
    private FrameLayout mContainerFrame;

    public Yue1Animation(Activity activity) {
        mActivity = activity;
        mContentView = (ViewGroup) mActivity.getWindow().findViewById(android.R.id.content);
        mContainerFrame = null;
    }

    @Override
    public void startAnimation() {
        int parentWidth  = mContentView.getWidth();
        int parentHeight = mContentView.getHeight();

        mContainerFrame = new FrameLayout(mActivity);
        mContainerFrame.setLayoutParams(VLUtils.paramsGroup(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mContentView.addView(mContainerFrame);

        List<Animator> anims = new ArrayList<Animator>();

        final int    imageSize = VLUtils.dip2px(100);
        ImageView iv = new ImageView(mActivity);
        iv.setImageResource(R.drawable.engagement_yue_frames);
        // The image is centred horizontally by its left margin: for a 1080px-wide content view and
        // a 300px image the margin is 540 - 150 = 390.
        iv.setLayoutParams(VLUtils.paramsFrame(imageSize, imageSize, parentWidth / 2 - imageSize / 2, 0));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mContainerFrame.addView(iv);

        // First leg: from one image height above the top down to the vertical centre in 1000 ms,
        // accelerating hard. For a 1920px-high view with a 300px image that is -300 to 810.
        PropertyValuesHolder phY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0 - imageSize, parentHeight / 2 - imageSize / 2);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(iv, phY);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateInterpolator(2.0f));
        anims.add(animator);

        phY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, parentHeight / 2 - imageSize / 2, parentHeight);
        animator = ObjectAnimator.ofPropertyValuesHolder(iv, phY);
        animator.setDuration(1000);
        // Played together with the first animator but delayed 2000 ms, so the image rests at the
        // centre for 1000 ms before falling from 810 to 1920, the bottom edge.
        animator.setStartDelay(2000);
        animator.setInterpolator(new AccelerateInterpolator(2.0f));
        anims.add(animator);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(anims);
        set.addListener(this);
        set.start();
    }

    public void clear() {
        if (mContainerFrame != null) {
            mContentView.removeView(mContainerFrame);
            mContainerFrame = null;
        }
    }

    @Override
    protected void onCancel() {
        clear();
    }

    @Override
    protected void onEnd() {
        clear();
    }
}
