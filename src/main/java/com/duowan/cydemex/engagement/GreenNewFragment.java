/*
 * Shows an in-room newcomer guide as a fragment overlay on EngagementMainActivity. initViews takes
 * the activity, a GreenNewModel and a handler, then starts step 1 by playing an SVGA animation.
 * Each finished step reports to the model with fireRules, while skipping step 1 posts
 * "skipToStep3" to the model instead. The step 2 and step 3 methods are public callbacks, and one
 * shared handler queues their delayed tasks. onDestroy stops the animation, clears the handler and
 * cancels the step 3 animator.
 */
package com.duowan.cydemex.engagement;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.SafeDispatchHandler;
import com.duowan.cydemex.component.BaseFragment;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.svgaplay.SvgaNewHelper;
import com.duowan.cydemex.svgaplay.SvgaPlayerNewUtil;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 房间内新人引导流程
 */
public class GreenNewFragment extends BaseFragment implements GreenNewCallback {

    private static final String TAG = "GreenNewFragment";

    @BindView(R.id.step1_layout)
    RelativeLayout step1Layout;
    @BindView(R.id.step1_svga)
    SVGAImageView step1Svga;
    @BindView(R.id.step2_layout)
    RelativeLayout step2Layout;
    @BindView(R.id.green_step3_img)
    View greenStep3ImageView;

    private EngagementMainActivity mEngagementMainActivity;
    private Handler mHandler;
    private ValueAnimator mMoveUpSeatGuide;
    /**
     * Becomes true 3 s after step 2 appears, and until then taps on the step 2 layout are ignored.
     */
    private boolean mCanFinishedStep2;
    /**
     * Set by the skip tap so that a late onFinished from the step 1 animation does not also call
     * fireRules.
     */
    private boolean mSkipStep1;
    private GreenNewModel mGreenNewModel;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_green_new;
    }

    @Override
    public void initViews() {
        mEngagementMainActivity = (EngagementMainActivity) getActivity();
        // Returns before the model and handler are set, so they stay null if the fragment has no
        // activity.
        if (mEngagementMainActivity == null) {
            return;
        }
        mGreenNewModel = getModel(GreenNewModel.class);
        mHandler = new SafeDispatchHandler();
        showGNStep1();
    }


    protected void showGNStep1() {
        MLog.info(TAG, "showGNStep1");
        try {
            if (getActivity() != null) {
                // Hides the activity's fl_guide_container, when present, while step 1 is shown.
                View visibility = getActivity().findViewById(R.id.fl_guide_container);
                if (visibility != null) {
                    visibility.setVisibility(View.GONE);
                }
            }

            step1Layout.setVisibility(View.VISIBLE);
            SvgaPlayerNewUtil.playSimpleSvga(step1Svga, R.raw.love_green_new_step1,1, new SvgaNewHelper.SimpleSvgaCallBack() {
                @Override
                public void onFinished() {
                    try {
                        // After a skip the flow has already been advanced with "skipToStep3", so
                        // finishing here must not advance it a second time.
                        if (!mSkipStep1) {
                            MLog.info(TAG, "showGNStep1 onFinished");
                            super.onFinished();
                            step1Svga.setCallback(null);
                            step1Layout.setVisibility(View.GONE);
                            // Advances the guide through the model once the step 1 animation ends
                            // on its own.
                            mGreenNewModel.fireRules();
                        }
                    } catch (Exception e) {
                        MLog.error(TAG, "onFinished error", e);
                    }
                }
            });

        } catch (Exception e) {
            MLog.error(TAG, "showGNStep1 error", e);
        }

    }

    @Override
    public void showGNStep2() {
        MLog.info(TAG, "showGNStep2");
        try {
            step2Layout.setVisibility(View.VISIBLE);
            // The 3000 ms delay makes step 2 stay up at least 3 s before a tap can dismiss it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCanFinishedStep2 = true;
                }
            }, 3000);
        } catch (Exception e) {
            MLog.error(TAG, "showGNStep2", e);
        }
    }

    @Override
    public void showGNStep3() {
        MLog.info(TAG, "showGNStep3");
        try {
            // Step 3 anchors its hint image just below engagement_main_join, and if that view is
            // missing nothing is shown and no auto-hide is queued.
            View seatGuide = getActivity().findViewById(R.id.engagement_main_join);
            if (seatGuide != null) {
                int[] leftTopXy = new int[]{0, 0};
                seatGuide.getLocationInWindow(leftTopXy);
                MLog.info(TAG, "leftTopXy Y:%d", leftTopXy[1]);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) greenStep3ImageView.getLayoutParams();
                // Worked example: window Y 600, status bar 60, anchor height 120, and 5 dp = 15 px
                // at density 3 give a topMargin of 600 − 60 + 120 + 15 = 675 px.
                layoutParams.topMargin = leftTopXy[1] - ScreenUtil.getStatusBarHeight() + seatGuide.getHeight() + DimensionUtil.dipToPx(getActivity(), 5);
                greenStep3ImageView.setLayoutParams(layoutParams);
                mMoveUpSeatGuide = ObjectAnimator.ofFloat(greenStep3ImageView, "translationY", new float[]{0f, 20f});
                // The image bobs 20 px down and back. 3600 repeats of 1000 ms in REVERSE mode run
                // for about an hour, but the 3 s auto-hide cancels it long before.
                mMoveUpSeatGuide.setRepeatCount(1800 * 2);
                mMoveUpSeatGuide.setDuration(1000);
                mMoveUpSeatGuide.setRepeatMode(ValueAnimator.REVERSE);
                mMoveUpSeatGuide.start();
                greenStep3ImageView.setVisibility(View.VISIBLE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideGNStep3();
                    }
                }, 3000);
            }
        } catch (Exception e) {
            MLog.error(TAG, "showGNStep3", e);
        }

    }

    @Override
    public void hideGNStep3() {
        MLog.info(TAG, "hideGNStep3");
        try {
            // Clears every pending task on the shared handler, including the auto-hide queued by
            // showGNStep3, so an early call does not lead to a second hide. It also drops step 2's
            // pending flag setter if that is still queued.
            mHandler.removeCallbacksAndMessages(null);
            if (greenStep3ImageView != null) {
                greenStep3ImageView.setVisibility(View.GONE);
            }
            if (mMoveUpSeatGuide != null) {
                mMoveUpSeatGuide.cancel();
            }
            mGreenNewModel.fireRules();
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the SVGA callback stops a later onFinished from touching views or the model
        // after destroy.
        step1Svga.stopAnimation();
        step1Svga.setCallback(null);
        mHandler.removeCallbacksAndMessages(null);
        if (mMoveUpSeatGuide != null) {
            mMoveUpSeatGuide.cancel();
        }
    }

    @OnClick(R.id.step1_skip_layout)
    void skipStep1() {
        // The flag is set before the animation is stopped, so an onFinished raised while stopping
        // is ignored.
        mSkipStep1 = true;
        step1Layout.setVisibility(View.GONE);
        step1Svga.setCallback(null);
        step1Svga.stopAnimation();
        // Skipping jumps the model straight to step 3 with a named event rather than going through
        // fireRules.
        mGreenNewModel.postEvent("skipToStep3");
    }

    @OnClick(R.id.step2_layout)
    void finishStep2() {
        // Taps within the first 3 s of step 2 do nothing.
        if (mCanFinishedStep2) {
            step2Layout.setVisibility(View.GONE);
            mGreenNewModel.fireRules();
        }
    }

    public static GreenNewFragment newInstance() {
        return new GreenNewFragment();
    }
}
