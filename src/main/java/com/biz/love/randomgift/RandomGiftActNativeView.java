/*
 * Inflates a fixed layout into this frame and keeps handles to its parts (a ripple background, a
 * touchable send image, a container holding two number tips, and a round progress bar) so outside
 * code can fill and size them. The view hides itself right after inflation, so a caller has to
 * make it visible. Touch input on the send image is passed to a listener handed in through
 * setTouchEventListener. The width setters and the visibility switch act on the tip container and
 * the progress bar, which are expected to sit inside a LinearLayout.
 */
package com.biz.love.randomgift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.cydemex.mobile.widget.CydeMexRoundProgressBar;

public class RandomGiftActNativeView extends FrameLayout {

    /**
     * This is the same object as this view, because View.inflate with a non-null root attaches the
     * layout to that root and returns the root.
     */
    private View root;
    private RoundCornerRippleBackground randomRippleContainer;
    private RandomGiftAnimImageView sendView;
    private RelativeLayout numTipContainer;
    private TextView leftNumTipView;
    private TextView rightNumTipView;
    private CydeMexRoundProgressBar progressBar;

    /**
     * Only calls super. The layout is inflated only by the three-argument constructor or a direct
     * initView call, so every child field stays null until one of those runs.
     */
    public RandomGiftActNativeView(@NonNull Context context) {
        super(context);
    }

    public RandomGiftActNativeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomGiftActNativeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int getLayoutId() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getLayoutId"});
        return R.layout.cydemex_randomgift_native_act_view;
    }

    /**
     * Must run before any getter or setter here is used, since it fills all the child fields.
     * Calling it again inflates a second copy of the layout into this frame.
     */
    public void initView(Context context) {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"init", context});
        root = inflate(context, getLayoutId(), this);
        // The whole view starts hidden, and a caller has to set it VISIBLE itself.
        this.setVisibility(INVISIBLE);
        randomRippleContainer = root.findViewById(R.id.yy_love_random_act_send_rl);
        numTipContainer = root.findViewById(R.id.cydemex_random_gift_num_tip_container);
        leftNumTipView = root.findViewById(R.id.cydemex_random_gift_left_num_tip);
        rightNumTipView = root.findViewById(R.id.cydemex_random_gift_right_num_tip);
        progressBar = root.findViewById(R.id.cydemex_random_gift_act_progress);
        sendView = root.findViewById(R.id.yy_love_random_act_send_iv);
    }

    @NonNull
    public TextView getLeftNumTipView() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getLeftNumTipView"});
        return leftNumTipView;
    }

    @NonNull
    public CydeMexRoundProgressBar getProgressBar() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getProgressBar"});
        return progressBar;
    }

    @NonNull
    public RoundCornerRippleBackground getRandomRippleContainer() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getRandomRippleContainer"});
        return randomRippleContainer;
    }

    @NonNull
    public TextView getRightNumTipView() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getRightNumTipView"});
        return rightNumTipView;
    }

    @NonNull
    public RandomGiftAnimImageView getSendView() {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"getSendView"});
        return sendView;
    }

    /**
     * Sets the tip container's width in pixels. The cast requires the container's parent in the
     * layout to be a LinearLayout, otherwise it throws ClassCastException.
     */
    public void setNumTipContainerLayoutParam(int copyWriteTipWidth) {
        LogInjectManager.info("Inject_RandomGiftActNativeView",
                new Object[]{"setNumTipContainerLayoutParam", new Integer(copyWriteTipWidth)});
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numTipContainer.getLayoutParams();
        layoutParams.width = copyWriteTipWidth;
        numTipContainer.setLayoutParams(layoutParams);

    }

    /**
     * Works like the tip container setter but for the progress bar, with the same LinearLayout
     * parent requirement.
     */
    public void setProgressBarLayoutParam(int progressWidth) {
        LogInjectManager.info("Inject_RandomGiftActNativeView",
                new Object[]{"setProgressBarLayoutParam", new Integer(progressWidth)});
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.width = progressWidth;
        progressBar.setLayoutParams(layoutParams);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the tips and the bar keep their space in the layout and
     * the views around them do not shift when this is toggled.
     */
    public void setTipAndProgressBarViewVisibility(boolean visibility) {
        LogInjectManager.info("Inject_RandomGiftActNativeView",
                new Object[]{"setTipAndProgressBarViewVisibility", new Boolean(visibility)});
        if (visibility) {
            numTipContainer.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            numTipContainer.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
    }

    public void setTouchEventListener(RandomGiftAnimImageView.TouchEventListener touchEventListener) {
        LogInjectManager.info("Inject_RandomGiftActNativeView", new Object[]{"setTouchEventListener", touchEventListener});
        // sendView is null when initView has not run, and in that case the listener is dropped
        // without notice.
        if (sendView != null) {
            sendView.setTouchEventListener(touchEventListener);
        }
    }

}
