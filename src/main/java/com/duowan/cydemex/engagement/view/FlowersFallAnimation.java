/*
 * Drops 40 randomly chosen streamer images over the activity's content view: startAnimation adds a
 * full-size FrameLayout to that view, places each image at a random point in the top third, and
 * moves all the images together by random offsets over 5800 ms. The instance listens to its own
 * AnimatorSet, and on end or cancel clear removes the frame again.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 撒彩带
 */
public class FlowersFallAnimation implements Animator.AnimatorListener  {
    private static final String TAG = "FlowersFallAnimation";

    private Activity mActivity;


    private ViewGroup mContentView;
    /**
     * Non-null only from a started animation until clear, which uses it to tell whether a frame is
     * still attached.
     */
    private FrameLayout mContainerFrame;

    /**
     * Each streamer takes one of these 16 drawables, picked uniformly at random.
     */
    private int mCaidaiResIds[] = new int[]{
            R.drawable.engagement_caidai_00,
            R.drawable.engagement_caidai_01,
            R.drawable.engagement_caidai_02,
            R.drawable.engagement_caidai_03,
            R.drawable.engagement_caidai_04,
            R.drawable.engagement_caidai_05,
            R.drawable.engagement_caidai_06,
            R.drawable.engagement_caidai_07,
            R.drawable.engagement_caidai_08,
            R.drawable.engagement_caidai_09,
            R.drawable.engagement_caidai_10,
            R.drawable.engagement_caidai_11,
            R.drawable.engagement_caidai_12,
            R.drawable.engagement_caidai_13,
            R.drawable.engagement_caidai_14,
            R.drawable.engagement_caidai_15
    };

    // 取得最顶层的内容容器，动画时在其中添加一个 FrameLayout 显示动画资源。
    public FlowersFallAnimation(Activity activity){
        mActivity = activity;
        mContentView = (ViewGroup)mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        mContainerFrame = null;
    }

    // 播放所有动画。
    public void startAnimation(){
        MLog.info(TAG, "startAnimation call");
        int viewWidth = mContentView.getWidth();
        int viewHeight = mContentView.getHeight();
        // A content view that has not been laid out has zero size; the method then returns before
        // adding anything, so clear finds no frame to remove.
        if(viewWidth == 0 || viewHeight == 0)  return;

        mContainerFrame = new FrameLayout(mActivity);
        ViewGroup.LayoutParams params = VLUtils.paramsGroup(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainerFrame.setLayoutParams(params);
        mContentView.addView(mContainerFrame);

        List<Animator> animatorList = new ArrayList<>();
        // Seeding with the current time gives a different scatter on each run.
        Random random = new Random(System.currentTimeMillis());
        int flowerCnt = 30 + 10;
        for(int i = 0; i < flowerCnt; ++i){
            ImageView flowerView = new ImageView(mActivity);
            int resIndex = random.nextInt(mCaidaiResIds.length);
            int resid = mCaidaiResIds[resIndex];
            flowerView.setImageResource(resid);

            // The start left is in [0, width + 20) and the top is in [0, height / 3), so streamers
            // begin in the upper third, some just past the right edge.
            int ofx = random.nextInt(viewWidth + 20);
            int ofy = random.nextInt(viewHeight/3);
            ViewGroup.LayoutParams vgParams = VLUtils.paramsFrame(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, ofx, ofy);
            flowerView.setLayoutParams(vgParams);
            mContainerFrame.addView(flowerView);

            // Horizontal drift runs from width/2 − (width − 1) to width/2, so a 1080 px width
            // gives −539 to 540. The drop is height − height/2 plus up to height·6/4 − 1, so a
            // 1920 px height gives 960 to 3839, which can carry a streamer past the bottom edge.
            ofx = viewWidth/2 - random.nextInt(viewWidth);
            ofy = (viewHeight - viewHeight/2 + random.nextInt(viewHeight*6/4));

            ObjectAnimator flowerAnimator = ObjectAnimator.ofPropertyValuesHolder(flowerView,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, ofx),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, ofy));
            // All 40 animators run together at constant speed for 5800 ms.
            flowerAnimator.setDuration(5800);
            flowerAnimator.setInterpolator(new LinearInterpolator());
            animatorList.add(flowerAnimator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(this);
        animatorSet.start();
    }

    /**
     * Removes the frame and nulls the field, so any later call does nothing.
     */
    public void clear(){
        if(mContainerFrame != null){
            mContentView.removeView(mContainerFrame);
            mContainerFrame = null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        MLog.info(TAG, "onAnimationEnd call");
        clear();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        MLog.info(TAG, "onAnimationCancel call");
        clear();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        MLog.info(TAG, "onAnimationRepeat call");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        MLog.info(TAG, "onAnimationStart call");
    }
}
