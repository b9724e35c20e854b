/*
 * Plays a one-shot burst of 40 ribbon images over the activity's content view. startAnimation adds
 * a full-size FrameLayout overlay to the android.R.id.content view and places every image at the
 * centre. It then runs one translation animator per image, all together in a single AnimatorSet.
 * The class registers itself as that set's listener, so the end or cancel callback calls clear(),
 * which removes the overlay again. mContainerFrame, holding the overlay of the latest start, is
 * the state shared between startAnimation and the callbacks.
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

public class FlowersSpreadAnimation implements Animator.AnimatorListener {
    private final static String TAG = "FlowersSpreadAnimation";

    private Activity mActivity;
    private ViewGroup mContentView;
    private FrameLayout mContainerFrame;

    // 彩带图片资源
    private int[] mCaidaiResIds = {
            R.drawable.engagement_caidai_00, R.drawable.engagement_caidai_01, R.drawable.engagement_caidai_02,
            R.drawable.engagement_caidai_03, R.drawable.engagement_caidai_04, R.drawable.engagement_caidai_05,
            R.drawable.engagement_caidai_06, R.drawable.engagement_caidai_07, R.drawable.engagement_caidai_08,
            R.drawable.engagement_caidai_09, R.drawable.engagement_caidai_10, R.drawable.engagement_caidai_11,
            R.drawable.engagement_caidai_12, R.drawable.engagement_caidai_13, R.drawable.engagement_caidai_14,
            R.drawable.engagement_caidai_15
    };

    public FlowersSpreadAnimation(Activity context) {
        mActivity = context;
        // The content view is looked up once here and reused by every later start and clear, so it
        // is the same view the overlay is added to and removed from.
        mContentView = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        mContainerFrame = null;
    }

    /**
     * 开始彩带散开动画
     */
    public void startAnimation() {
        MLog.info(TAG, "startAnimation call");

        // Sizes are read at call time. If the content view is not laid out yet (zero width or
        // height), nothing is shown, because rand.nextInt needs a positive bound.
        int contentWidth = mContentView.getWidth();
        int contentHeight = mContentView.getHeight();
        if (contentWidth <= 0 || contentHeight <= 0) {
            MLog.info(TAG, "startAnimation skipped, content view not laid out");
            return;
        }

        // A fresh overlay is made on each call, sized MATCH_PARENT and added after the existing
        // children, so it draws above them.
        mContainerFrame = new FrameLayout(mActivity);
        mContainerFrame.setLayoutParams(VLUtils.paramsGroup(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentView.addView(mContainerFrame);

        List<Animator> animatorList = new ArrayList<>();
        // Each ribbon image is 10dp square, converted to pixels for the layout params.
        int x = VLUtils.dip2px(10);
        int y = VLUtils.dip2px(10);
        Random rand = new Random(System.currentTimeMillis());
        // 花瓣数量
        int imageCount = 40;
        for (int index = 0; index < imageCount; ++index) {
            // 初始位置：居中
            ImageView imgView = new ImageView(mActivity);
            // Picks one of the 16 drawables at random, index 0 to 15, so the same ribbon can
            // repeat.
            int indexResId = rand.nextInt(mCaidaiResIds.length);
            imgView.setImageResource(mCaidaiResIds[indexResId]);

            // The last two arguments are half the space left beside the image, which puts it in
            // the centre; for example, a 1080 px wide content view with a 30 px image gives (1080
            // - 30) / 2 = 525.
            FrameLayout.LayoutParams params = VLUtils.paramsFrame(x, y,
                    ((contentWidth - x) / 2),
                    ((contentHeight - y) / 2));
            imgView.setLayoutParams(params);
            mContainerFrame.addView(imgView);

            // 随机目标偏移
            int targetX = (contentWidth / 2) - rand.nextInt(contentWidth);
            int targetY = (contentHeight / 2) - rand.nextInt(contentHeight);

            // XY轴平移动画
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, targetX);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, targetY);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imgView, pvhX, pvhY);
            // Every piece moves for 300 ms at constant speed, and playTogether starts them all at
            // once.
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animatorList.add(animator);
        }

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorList);
        // Without this listener the overlay and its 40 image views would stay in the content view
        // after the burst.
        mAnimatorSet.addListener(this);
        mAnimatorSet.start();
    }

    /**
     * 清除动画数据
     */
    public void clear() {
        // After a cancel the set still reports its end, so clear() runs twice; the null check
        // makes the second call do nothing.
        if (mContainerFrame != null) {
            mContentView.removeView(mContainerFrame);
            mContainerFrame = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        MLog.info(TAG, "onAnimationStart call");

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MLog.info(TAG, "onAnimationEnd call");
        clear();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        MLog.info(TAG, "onAnimationCancel call");
        clear();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        MLog.info(TAG, "onAnimationRepeat call");
    }
}
