/*
 * Overlays a full-size frame on the activity's content view and sends two copies of the same
 * drawable across it from left to right, one behind the other, each rocking back and forth as it
 * goes. Both moves are linear, last five seconds and cover the same distance, so the spacing
 * between the images never changes. The rocking lasts longer and sets when the whole set ends;
 * onEnd and onCancel then call clear to remove the frame.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLUtils;

import java.util.ArrayList;
import java.util.List;

public class Yue3Animation extends YueAnimation {
    private Activity mActivity;
    private ViewGroup mContentView;
    private FrameLayout mContainerFrame;

    public Yue3Animation(Activity activity) {
        mActivity = activity;
        mContentView = (ViewGroup) mActivity.getWindow().findViewById(android.R.id.content);
        mContainerFrame = null;
    }

    @Override
    public void startAnimation() {
        final int contentWidth = mContentView.getWidth();
        final int contentHeight = mContentView.getHeight();
        mContainerFrame = new FrameLayout(mActivity);
        mContainerFrame.setLayoutParams(VLUtils.paramsGroup(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContentView.addView(mContainerFrame);

        List<Animator> animators = new ArrayList<Animator>();
        int imageWidth = VLUtils.dip2px(100);
        int overlapWidth = VLUtils.dip2px(20);
        ImageView yue3ImageLeft = new ImageView(mActivity);
        yue3ImageLeft.setImageResource(R.drawable.engagement_yue_frames);
        yue3ImageLeft.setLayoutParams(VLUtils.paramsFrame(imageWidth, imageWidth, 0, contentHeight / 2));
        yue3ImageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mContainerFrame.addView(yue3ImageLeft);

        ImageView yue3ImageRight = new ImageView(mActivity);
        yue3ImageRight.setImageResource(R.drawable.engagement_yue_frames);
        yue3ImageRight.setLayoutParams(VLUtils.paramsFrame(imageWidth, imageWidth, 0, contentHeight / 2));
        yue3ImageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mContainerFrame.addView(yue3ImageRight);

        // 左图片向右飞入
        ObjectAnimator yue3ImageLeftMoveAnimator = ObjectAnimator.ofPropertyValuesHolder(yue3ImageLeft, PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                0 - imageWidth, contentWidth + imageWidth + overlapWidth));
        // Travels from just off the left edge to imageWidth + overlapWidth past the right edge, a
        // distance of contentWidth + 2 * imageWidth + overlapWidth.
        yue3ImageLeftMoveAnimator.setDuration(5000);
        yue3ImageLeftMoveAnimator.setInterpolator(new LinearInterpolator());
        animators.add(yue3ImageLeftMoveAnimator);

        // 右图片也向右飞入
        ObjectAnimator yue3ImageRightMoveAnimator = ObjectAnimator.ofPropertyValuesHolder(yue3ImageRight, PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                0 - imageWidth - overlapWidth - imageWidth, contentWidth));
        // Starts imageWidth + overlapWidth further left and stops at contentWidth, so it covers
        // the same distance in the same time and trails yue3ImageLeft with a gap of overlapWidth;
        // with imageWidth 300 and overlapWidth 60 it starts at -660 while the other starts at
        // -300.
        yue3ImageRightMoveAnimator.setDuration(5000);
        yue3ImageRightMoveAnimator.setInterpolator(new LinearInterpolator());
        animators.add(yue3ImageRightMoveAnimator);

        // 左图片旋转
        ObjectAnimator yue3ImageLeftRotateAnimator = ObjectAnimator.ofPropertyValuesHolder(yue3ImageLeft, PropertyValuesHolder.ofFloat(View.ROTATION,
                -10, 10));
        // OvershootInterpolator with tension 0.9 lets each swing between -10 and 10 degrees pass
        // slightly beyond its target before settling.
        yue3ImageLeftRotateAnimator.setDuration(500);
        yue3ImageLeftRotateAnimator.setInterpolator(new OvershootInterpolator(0.9f));
        yue3ImageLeftRotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Ten repeats make eleven 500 ms runs, 5500 ms in all, so the set ends and clear runs half
        // a second after both images stop at their off-screen end positions; REVERSE flips
        // direction each run, so the odd count ends at 10 degrees.
        yue3ImageLeftRotateAnimator.setRepeatCount(10);
        animators.add(yue3ImageLeftRotateAnimator);

        // 右图片旋转
        ObjectAnimator yue3ImageRightRotateAnimator = ObjectAnimator.ofPropertyValuesHolder(yue3ImageRight, PropertyValuesHolder.ofFloat(View.ROTATION,
                -10, 10));
        // Started together with the other rotation by playTogether, so both images tilt in step.
        yue3ImageRightRotateAnimator.setDuration(500);
        yue3ImageRightRotateAnimator.setInterpolator(new OvershootInterpolator(0.9f));
        yue3ImageRightRotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        yue3ImageRightRotateAnimator.setRepeatCount(10);
        animators.add(yue3ImageRightRotateAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    /**
     * Later calls do nothing once the frame is gone, so both onCancel and onEnd can call it.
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
