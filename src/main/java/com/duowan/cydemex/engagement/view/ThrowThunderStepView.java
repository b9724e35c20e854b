/*
 * Shows one step of a thunder-throwing activity as a status strip: not started, under way with a
 * live countdown, or finished. It can also place a floating wait tip. The under-way states post a
 * one-second Runnable on the app's main Handler. Each tick reads the activity's remaining seconds
 * from the native model and formats them as minutes and seconds. It switches to the finished state
 * when the count hits zero. setNotStart, setStop and detaching from the window remove pending
 * ticks. Every timer start removes any pending tick first, so repeated calls do not stack timers.
 * The wait tip view is owned by the caller through the public waitTipView field, and tip calls do
 * nothing until it is set.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.thundermission.dialog.ThunderMissionCountdownDialog;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.cydemex.vl.VLApplication;

import nativemap.java.NativeMapModel;

public class ThrowThunderStepView extends LinearLayout {
    /**
     * Package-private rather than private so the generated binding class can assign it during
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_step)
    TextView stepTextView;
    @BindView(R.id.iv_arrow)
    ImageView arrowImageView;

    TextView waitTipTextView;

    /**
     * Taken from the application in init, so every constructor path needs the application instance
     * to exist.
     */
    Handler mainHandler;

    /**
     * Must be assigned by the caller before tips can appear; its layout params must be
     * RelativeLayout params or null for showWaitTip to position it.
     */
    public View waitTipView;

    public ThrowThunderStepView(Context context) {
        super(context);
        init(context);
    }

    public ThrowThunderStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThrowThunderStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    void init(Context context) {
        mainHandler = VLApplication.instance().getMainHandler();
        inflate(context, R.layout.view_throw_thunder_step, this);
        // Binding after inflating is required, since the bound views live in the inflated layout.
        ButterKnife.bind(this);
    }

    public void setNotStart(Boolean showWaitTip) {
        mainHandler.removeCallbacks(updateRemainTimeRunnable);
        // This state takes its background through the channel theme manager, while the under-way
        // and finished states use plain resources.
        this.setBackgroundDrawable(ChannelThemeManager.instance().getDrawable(R.drawable.bg_throw_thunder_step));
        stepTextView.setText(R.string.not_start);
        arrowImageView.setVisibility(INVISIBLE);
        if (showWaitTip) {
            showWaitTip(R.string.tip_wait);
        } else {
            hideWaiTip();
        }
    }

    public void setUnderWay(Boolean showWaitTip) {
        // 启动计时器
        mainHandler.removeCallbacks(updateRemainTimeRunnable);
        // The first tick is one second out, so updateRemainTimeView is also called directly to
        // show the time at once.
        mainHandler.postDelayed(updateRemainTimeRunnable, 1000);

        setBackgroundResource(R.drawable.bg_throw_thunder_step_ing);

        updateRemainTimeView();
        arrowImageView.setVisibility(VISIBLE);

        if (showWaitTip) {
            showWaitTip(R.string.tip_update_question);
        } else {
            hideWaiTip();
        }
    }

    /**
     * Same timer start as setUnderWay but leaves the wait tip untouched; showUnderWayTip can set
     * the tip separately.
     */
    public void initUnderWay() {
        // 启动计时器
        mainHandler.removeCallbacks(updateRemainTimeRunnable);
        mainHandler.postDelayed(updateRemainTimeRunnable, 1000);
        setBackgroundResource(R.drawable.bg_throw_thunder_step_ing);

        updateRemainTimeView();
        arrowImageView.setVisibility(VISIBLE);
    }

    public void showUnderWayTip(boolean showWaitTip) {
        if (showWaitTip) {
            showWaitTip(R.string.tip_update_question);
        } else {
            hideWaiTip();
        }
    }

    public void setStop() {
        mainHandler.removeCallbacks(updateRemainTimeRunnable);

        // The finished state keeps the under-way background and arrow and only replaces the text.
        setBackgroundResource(R.drawable.bg_throw_thunder_step_ing);

        arrowImageView.setVisibility(VISIBLE);
        stepTextView.setText(R.string.already_finished);
        hideWaiTip();
    }

    void showWaitTip(int waitTipRes) {
        if (waitTipView != null) {
            waitTipTextView = (TextView) waitTipView.findViewById(R.id.tv_wait_tip);

            // The update-question tip is formatted with the current question's type name, falling
            // back to a single space when any link of the key-info chain is null.
            if (waitTipRes == R.string.tip_update_question) {
                String type = " ";
                if (NativeMapModel.getKeyInfo() != null && NativeMapModel.getKeyInfo().thunderInfo != null
                    && NativeMapModel.getKeyInfo().thunderInfo.questionInfo != null) {
                    type = NativeMapModel.getKeyInfo().thunderInfo.questionInfo.typeName;
                }

                String tip = getContext().getResources().getString(R.string.tip_update_question, type);
                waitTipTextView.setText(tip);
            } else {
                waitTipTextView.setText(waitTipRes);
            }

            // Measuring with unspecified specs gives the tip's natural size, needed before placing
            // it from the right edge.
            int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            waitTipView.measure(w, h);
            w = waitTipView.getMeasuredWidth();
            h = waitTipView.getMeasuredHeight();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waitTipView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(w, h);
            }
            // Places the tip so its right edge sits the margin dimension away from the screen's
            // right edge; for example, a 1080 px screen, a 300 px tip and a 30 px margin give a
            // left margin of 750.
            layoutParams.leftMargin = getResources().getDisplayMetrics().widthPixels - w - getResources().getDimensionPixelSize(R.dimen.tip_wait_margin_right);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.tip_wait_margin_top);
            waitTipView.setLayoutParams(layoutParams);
            waitTipView.setVisibility(VISIBLE);
        }
    }

    public void hideWaiTip() {
        if (waitTipView != null) {
            waitTipView.setVisibility(GONE);
        }
    }

    /**
     * Each tick redraws the time, then replaces any pending copy of itself with one due in a
     * second.
     */
    Runnable updateRemainTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateRemainTimeView();
            mainHandler.removeCallbacks(this);
            mainHandler.postDelayed(this, 1000);
        }
    };

    void updateRemainTimeView() {
        // Formats the native model's remaining seconds; for example 125 gives min 2, seconds 5 and
        // the text 02:05, while 42 gives 00:42.
        long time = NativeMapModel.getCurrentActivityRestSeconds();
        // Zero switches to the finished state instead of showing 00:00.
        if (time == 0) {
            setStop();
        } else if (time < 60) {
            stepTextView.setText("00:" + String.format("%02d", time));
            // Under a minute, the countdown dialog's check runs on every tick.
            ThunderMissionCountdownDialog.checkStartCountdown();
        } else {
            int min = (int) (time / 60);
            int seconds = (int) (time - min * 60);
            stepTextView.setText(String.format("%02d:%02d", min, seconds));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the tick on detach stops the Handler from holding and updating a view that is
        // no longer shown.
        mainHandler.removeCallbacks(updateRemainTimeRunnable);
        super.onDetachedFromWindow();
    }
}
