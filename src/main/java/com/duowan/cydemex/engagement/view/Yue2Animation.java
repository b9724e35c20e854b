/*
 * Overlays a full-size frame on the activity's content view, adds two copies of the same drawable
 * to it and slides them toward the middle from opposite sides with a bouncing motion over five
 * seconds. The set reports to this object as its listener, and both onEnd and onCancel call clear
 * to remove the overlay. The content size is read when startAnimation runs, so calling it before
 * layout computes every position from a width of zero.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLUtils;

import java.util.ArrayList;
import java.util.List;

public class Yue2Animation extends YueAnimation {
    private Activity mActivity;
    private ViewGroup mContentView;
    private FrameLayout mContainerFrame;

    public Yue2Animation(Activity activity) {
        mActivity = activity;
        mContentView = (ViewGroup) mActivity.getWindow().findViewById(android.R.id.content);
        mContainerFrame = null;
    }

    @Override
    public void startAnimation() {
        final int contentWidth = mContentView.getWidth();
        final int contentHeight = mContentView.getHeight();
        // A new overlay is made on each call and kept in mContainerFrame so that clear can find
        // and remove it.
        mContainerFrame = new FrameLayout(mActivity);
        mContainerFrame.setLayoutParams(VLUtils.paramsGroup(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContentView.addView(mContainerFrame);

        List<Animator> animators = new ArrayList<Animator>();
        int imageWidth = VLUtils.dip2px(100);
        int overlapWidth = VLUtils.dip2px(20);
        ImageView yue2ImageLeft = new ImageView(mActivity);
        yue2ImageLeft.setImageResource(R.drawable.engagement_yue_frames);
        yue2ImageLeft.setLayoutParams(VLUtils.paramsFrame(imageWidth, imageWidth, 0, contentHeight / 2));
        yue2ImageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mContainerFrame.addView(yue2ImageLeft);

        ImageView yue2ImageRight = new ImageView(mActivity);
        yue2ImageRight.setImageResource(R.drawable.engagement_yue_frames);
        yue2ImageRight.setLayoutParams(VLUtils.paramsFrame(imageWidth, imageWidth, 0, contentHeight / 2));
        yue2ImageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mContainerFrame.addView(yue2ImageRight);

        // Moves from fully off the left edge to where its right edge passes the centre by
        // overlapWidth; with width 1080, imageWidth 300 and overlapWidth 60 it goes from -300 to
        // 300 and ends covering 300 to 600.
        ObjectAnimator yue2ImageLeftMoveAnimator = ObjectAnimator.ofPropertyValuesHolder(yue2ImageLeft, PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                0 - imageWidth, contentWidth / 2 - imageWidth + overlapWidth));
        yue2ImageLeftMoveAnimator.setDuration(5000);
        yue2ImageLeftMoveAnimator.setInterpolator(new BounceInterpolator());
        animators.add(yue2ImageLeftMoveAnimator);

        // Starts at the right edge and stops overlapWidth short of the centre; with the same
        // numbers it goes from 1080 to 480 and covers 480 to 780, so the two images share a
        // 120-pixel strip in the middle.
        ObjectAnimator yue2ImageRightMoveAnimator = ObjectAnimator.ofPropertyValuesHolder(yue2ImageRight, PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                contentWidth, contentWidth / 2 - overlapWidth));
        yue2ImageRightMoveAnimator.setDuration(5000);
        yue2ImageRightMoveAnimator.setInterpolator(new BounceInterpolator());
        animators.add(yue2ImageRightMoveAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    /**
     * Later calls do nothing once the frame is gone, so clear can be reached from both onCancel
     * and onEnd.
     */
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
