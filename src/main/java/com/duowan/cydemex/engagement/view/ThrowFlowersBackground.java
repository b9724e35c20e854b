/*
 * Plays a one-shot burst of ribbon images. startAnimation puts 40 small ImageViews at the centre
 * of this view and moves each one outward, and the listener callbacks remove every child when the
 * set ends or is cancelled. Each image's direction comes from a point spaced evenly along an oval
 * fitted to the view's bounds, and its distance is scaled by a random factor. The view must
 * already be laid out, since all sizes come from getWidth and getHeight.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ThrowFlowersBackground extends FrameLayout implements Animator.AnimatorListener {

    private static final String TAG = "ThrowFlowersBackground";

    private Context mContext;
    private FrameLayout.LayoutParams mFlowerParams;
    /**
     * Sixteen ribbon drawables; each image picks one uniformly at random, and repeats are allowed.
     */
    private int[] mCaidaiResIds = new int[]{R.drawable.engagement_caidai_00, R.drawable.engagement_caidai_01,
            R.drawable.engagement_caidai_02, R.drawable.engagement_caidai_03, R.drawable.engagement_caidai_04,
            R.drawable.engagement_caidai_05, R.drawable.engagement_caidai_06, R.drawable.engagement_caidai_07,
            R.drawable.engagement_caidai_08, R.drawable.engagement_caidai_09, R.drawable.engagement_caidai_10,
            R.drawable.engagement_caidai_11, R.drawable.engagement_caidai_12, R.drawable.engagement_caidai_13,
            R.drawable.engagement_caidai_14, R.drawable.engagement_caidai_15};

    public ThrowFlowersBackground(Context context) {
        super(context);
        mContext = context;
    }

    public ThrowFlowersBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ThrowFlowersBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void startAnimation() {
        MLog.info(TAG, "startAnimation call");
        RectF oval = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        Path path = new Path();
        path.addArc(oval, 0, 360);
        // PathMeasure walks the closed oval so the loop can pick points by arc length.
        PathMeasure pm = new PathMeasure(path, false);
        final int imgSize = VLUtils.dip2px(10);
        // One LayoutParams object is shared by all 40 images. Each image is 10dp square, with
        // margins that centre it in the view; translation then moves it away from that spot.
        mFlowerParams = new FrameLayout.LayoutParams(imgSize, imgSize);
        mFlowerParams.topMargin = (getHeight() - imgSize) / 2;
        mFlowerParams.leftMargin = (getWidth() - imgSize) / 2;
        List<Animator> anims = new ArrayList<Animator>();
        // Seeded with the current time, so each run gives a different pattern.
        Random random = new Random(System.currentTimeMillis());
        int count = 40;
        for (int i = 0; i < count; i++) {
            final ImageView iv = new ImageView(mContext);
            iv.setImageResource(mCaidaiResIds[random.nextInt(mCaidaiResIds.length)]);
            iv.setLayoutParams(mFlowerParams);
            addView(iv);

            float[] pos = new float[2];
            // Takes the point at fraction i/40 of the oval's length, so the 40 points are evenly
            // spaced around it.
            pm.getPosTan(pm.getLength() * i / count, pos, null);
            // The offset is the vector from the sampled point to the centre, scaled by a random k
            // from 0 to 9 over 10 with integer division. For a 200x200 view and the point (200,
            // 100), k 5 gives (100 - 200) * 5 / 10 = -50, so the image ends 50px left of centre. k
            // 0 leaves it in place, and it never travels the full radius.
            int throwX = (getWidth() / 2 - (int) (pos[0])) * random.nextInt(10) / 10;// 随机向内缩进移动
            int throwY = (getHeight() / 2 - (int) (pos[1])) * random.nextInt(10) / 10;// 随机向内缩进移动
            PropertyValuesHolder phX = PropertyValuesHolder.ofFloat(TRANSLATION_X, throwX);
            PropertyValuesHolder phY = PropertyValuesHolder.ofFloat(TRANSLATION_Y, throwY);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(iv, phX, phY);
            // All 40 animators run together for 1500 ms on an accelerate-decelerate curve.
            animator.setDuration(1500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            anims.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anims);
        // This view is the set's listener, so its end and cancel callbacks remove the images.
        set.addListener(this);
        set.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MLog.info(TAG, "onAnimationEnd call");
        // removeAllViews clears every child: the 40 images and any other child of this layout.
        removeAllViews();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        MLog.info(TAG, "onAnimationCancel call");
        removeAllViews();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        MLog.info(TAG, "onAnimationRepeat call");
    }

    @Override
    public void onAnimationStart(Animator animation) {
        MLog.info(TAG, "onAnimationStart call");
    }
}
