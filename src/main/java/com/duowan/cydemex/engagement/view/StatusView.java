/*
 * Shows a floating status badge for the collecting activity, placed at the bottom left of a
 * container and styled from CollectingActivityConfig. The badge switches between three looks: a
 * gather layout with ten slots, a cooldown layout with a countdown, and an open layout with a
 * rate. Each look is rebuilt by setContentViewByType, and the setters ignore calls made in the
 * wrong status. A tap animates the content width between zero and its first measured width. A
 * small collapsed icon stands in while the content is folded. The view registers with
 * NotificationCenter when built, announces itself to StatusViewAdded observers and unregisters
 * when detached from the window.
 */
package com.duowan.cydemex.engagement.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.engagement.data.CollectingActivityConfig;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLUtils;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.ActivityModel;
import nativemap.java.Types;

public class StatusView extends FrameLayout implements View.OnClickListener, EngagementCallbacks.StatusVisibleCallback {

    private static final int ANIMATOR_DURATION = 300;
    /**
     * Gap between the badge and the bottom of its container, set to 50dp in the constructor.
     */
    private int mMarginBottom = 0;
    private TextView mRateTv;
    private TextView mCountdownTv;
    private TextView mLoveRateTv;
    private ViewWrapper mContentViewWrapper;
    private Types.T520ActStatus mStatusType = Types.T520ActStatus.E520StatusCollect;
    private ImageView mClosedView;
    /**
     * Changes only when a toggle animation ends, so during the animation it still describes the
     * state before the tap.
     */
    private boolean mExpanded = true;
    private boolean mToggling;
    private boolean mInited;
    /**
     * Captured once, after the first layout. Later rebuilds do not re-measure it.
     */
    private int mExpandedWidth;

    private CollectingActivityConfig mCollectingActivityConfig;

    public StatusView(@NonNull final ViewGroup container, CollectingActivityConfig collectingActivityConfig) {
        super(container.getContext());
        mMarginBottom = DimensionUtil.dipToPx(getContext(), 50);
        mCollectingActivityConfig = collectingActivityConfig;
        init(container);
    }

    /**
     * Animates the wrapper's "width" property toward 0 when expanded and toward mExpandedWidth
     * when collapsed. While an animation runs, further taps are ignored.
     */
    private void toggle() {
        if (mToggling) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(mContentViewWrapper, "width", mExpanded ? 0 : mExpandedWidth).setDuration(ANIMATOR_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // When expanding, the collapsed icon is hidden as soon as the content starts to
                // grow.
                if (mClosedView != null && !mExpanded) {
                    mClosedView.setVisibility(GONE);
                }
                mToggling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When collapsing, the icon appears only after the content reaches zero width. The
                // flag is then flipped to match the new state.
                if (mExpanded) {
                    mClosedView.setVisibility(VISIBLE);
                }
                mExpanded = !mExpanded;
                mToggling = false;
            }
        });

        animator.start();
    }

    private void init(@NonNull final ViewGroup container) {
        NotificationCenter.INSTANCE.addObserver(this);
        MLog.info("test_520", "statusView init");
        // The content is built before the view is added, so the container measures the finished
        // badge.
        setContentViewByType(mStatusType);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.bottomMargin = mMarginBottom;
        container.addView(this, params);
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusViewAdded.class).onStatusViewAdded();
        setOnClickListener(this);
    }

    /**
     * 显示不同状态view
     */
    public void setContentViewByType(Types.T520ActStatus statusType) {
        // The badge is made visible even when statusType is null and nothing else changes.
        show();
        if (statusType == null) {
            return;
        }

        mStatusType = statusType;
        // All children are dropped, so both the content and the collapsed icon are created fresh
        // on every call.
        removeAllViews();
        View contentView = getContentView(mStatusType);
        addView(contentView);
        mContentViewWrapper = new ViewWrapper(contentView);
        // Measuring must wait until after layout, so it is posted. The 5dp margin on each side is
        // subtracted: with a measured width of 200px and 5dp = 10px, the width becomes 180px.
        post(new Runnable() {
            @Override
            public void run() {
                if (!mInited) {
                    mExpandedWidth = getMeasuredWidth() - VLUtils.dip2px(5) * 2;
                }
                mInited = true;

            }
        });

        mClosedView = new ImageView(getContext());
        if (mCollectingActivityConfig != null) {
            Image.load(mCollectingActivityConfig.getCollapsedIcon(),
                    mClosedView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(VLUtils.dip2px(56.0f), VLUtils.dip2px(44.0f));
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        params.leftMargin = VLUtils.dip2px(5.0f);
        addView(mClosedView, params);

        // Keeps the current fold state across rebuilds. A collapsed badge gets its new content at
        // zero width with the icon showing.
        if (mExpanded) {
            mClosedView.setVisibility(GONE);
        } else {
            mClosedView.setVisibility(VISIBLE);
            mContentViewWrapper.setWidth(0);
        }
    }

    /**
     * Styling applies only when the config has more than three state entries. The entry is chosen
     * by the status's numeric value. Otherwise the plain gather layout is returned at the base
     * height.
     */
    private View getContentView(Types.T520ActStatus statusType) {
        final int BASE_HEIGHT = 35;
        int height = BASE_HEIGHT;
        View resultView = inflate(getContext(), R.layout.status_gather, null);
        if (mCollectingActivityConfig != null && mCollectingActivityConfig.getStateList() != null && mCollectingActivityConfig.getStateList().size() > 3) {
            CollectingActivityConfig.StateListEntity entity = mCollectingActivityConfig.getStateList().get(statusType.getValue());
            switch (statusType) {
                case E520StatusCollect:
                    // Under that live template the default gather layout is kept, with no config
                    // styling.
                    if (isAllaDorTemplate()) {
                        height = BASE_HEIGHT;
                        break;
                    }
                    resultView = inflate(getContext(), R.layout.status_gather, null);
                    GradientDrawable layoutDrawable = (GradientDrawable) (resultView.findViewById(R.id.gather_layout)).getBackground();
                    // Color.parseColor throws IllegalArgumentException when the configured
                    // background is not a color string it can parse.
                    layoutDrawable.setColor(Color.parseColor(entity.getBackground()));
                    TextView textView = (TextView) resultView.findViewById(R.id.gather_tips);
                    textView.setText(entity.getText());

                    // All ten slots start with the empty-item image. setFunLoveGatherNumber later
                    // fills them in order.
                    int[] statusIds = new int[]{R.id.status1, R.id.status2, R.id.status3, R.id.status4, R.id.status5, R.id.status6, R.id.status7, R.id.status8, R.id.status9, R.id.status10};
                    for (int statusId : statusIds) {
                        ImageView img = (ImageView) resultView.findViewById(statusId);
                        Image.load(mCollectingActivityConfig.getEmptyItem(), img);
                    }
                    height = VLUtils.dip2px(35.0f);
                    break;
                case E520StatusColdDown:
                    if (isAllaDorTemplate()) {
                        height = BASE_HEIGHT;
                        break;
                    }
                    resultView = inflate(getContext(), R.layout.status_cooling, null);
                    GradientDrawable layoutDrawable1 = (GradientDrawable) (resultView.findViewById(R.id.cooling_layout)).getBackground();
                    layoutDrawable1.setColor(Color.parseColor(entity.getBackground()));
                    TextView textView1 = (TextView) resultView.findViewById(R.id.cooling_tips);
                    textView1.setText(entity.getText());
                    ImageView img1 = (ImageView) resultView.findViewById(R.id.cooling_img);
                    Image.load(mCollectingActivityConfig.getWaitingIcon(), img1);

                    height = VLUtils.dip2px(53.0f);
                    break;
                case E520StatusOpen:
                case E520StatusMobileOpen:
                    if (isAllaDorTemplate()) {
                        height = BASE_HEIGHT;
                        break;
                    }
                    resultView = inflate(getContext(), R.layout.status_on, null);
                    GradientDrawable layoutDrawable2 = (GradientDrawable) (resultView.findViewById(R.id.on_layout)).getBackground();

                    layoutDrawable2.setColor(Color.parseColor(entity.getBackground()));
                    TextView textView2 = (TextView) resultView.findViewById(R.id.loveRate);
                    textView2.setText(entity.getText());
                    ImageView img2 = (ImageView) resultView.findViewById(R.id.waitingIcon);
                    Image.load(mCollectingActivityConfig.getCollectIcon(), img2);
                    height = VLUtils.dip2px(44.0f);
                    break;
            }
        }
        // Height depends on the layout chosen: 35dp for gather, 53dp for cooldown, 44dp for open.
        // Horizontal margins of 5dp are always applied.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.leftMargin = VLUtils.dip2px(5.0f);
        params.rightMargin = VLUtils.dip2px(5.0f);
        resultView.setLayoutParams(params);
        return resultView;
    }

    /**
     * Works only outside the gather status and for 1 to 1800 seconds; any other value leaves the
     * current timer alone. A valid call replaces any running timer.
     */
    public void setCountdown(long timeLeft) {
        if (Types.T520ActStatus.E520StatusCollect.equals(mStatusType)) {
            return;
        }
        if (timeLeft == 0 || timeLeft > 1800 || timeLeft < 0) {
            return;
        }
        mCountdownTv = (TextView) findViewById(R.id.countdownTv);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Ticks once per second. When it finishes, it shows zero and asks the activity model for
        // fresh status, which can lead to a new status and a rebuild.
        mTimer = new CountDownTimer(timeLeft * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountdownTv.setText(parseTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountdownTv.setText(parseTime(0));
                ActivityModel.sendQuery520ActivityInfo();
            }
        };
        mTimer.start();
    }

    private CountDownTimer mTimer;

    /**
     * Formats seconds as a label followed by mm:ss, with the same label in every branch. For
     * example, 725 gives 12:05, 125 gives 02:05, 45 gives 00:45 and 7 gives 00:07.
     */
    public String parseTime(long time) {
        if (time > 599) {
            return "倒计时: " + time / 60 + ":" + (time % 60 > 9 ? time % 60 : ("0" + time % 60));
        } else if (time > 59) {
            return "倒计时: 0" + time / 60 + ":" + (time % 60 > 9 ? time % 60 : ("0" + time % 60));
        } else if (time > 9) {
            return "倒计时: 00:" + time;
        } else {
            return "倒计时: 00:0" + time;
        }
    }

    /**
     * Applies only in the gather status and for at most ten items. It loads the collected image
     * into the first `size` slots, so 3 fills status1 to status3. Slots past that keep whatever
     * image they already had.
     */
    public void setFunLoveGatherNumber(long size) {
        if (!Types.T520ActStatus.E520StatusCollect.equals(mStatusType)) {
            return;
        }
        if (size > 10) {
            return;
        }
        int[] statusIds = new int[]{R.id.status1, R.id.status2, R.id.status3, R.id.status4, R.id.status5, R.id.status6, R.id.status7, R.id.status8, R.id.status9, R.id.status10};
        if (mCollectingActivityConfig == null) {
            return;
        }
        for (int i = 0; i < size; i++) {
            ImageView img = (ImageView) findViewById(statusIds[i]);
            Image.load(mCollectingActivityConfig.getCollectedItem(), img);
        }
    }

    /**
     * Applies only in the two open statuses. The state entry's text is used as a format template,
     * and the rate is passed as a string, so 0.85 is inserted as "0.85".
     */
    public void setFunLoveRate(float loveRate) {
        if (!Types.T520ActStatus.E520StatusOpen.equals(mStatusType) && !Types.T520ActStatus.E520StatusMobileOpen.equals(mStatusType)) {
            return;
        }
        mLoveRateTv = (TextView) findViewById(R.id.loveRate);
        if (mLoveRateTv == null || mCollectingActivityConfig == null || mCollectingActivityConfig.getStateList() == null
                || mCollectingActivityConfig.getStateList().size() <= mStatusType.getValue()) {
            return;
        }
        if (Types.T520ActStatus.E520StatusMobileOpen.equals(mStatusType)) {
            CollectingActivityConfig.StateListEntity entity = mCollectingActivityConfig.getStateList().get(mStatusType.getValue());
            mLoveRateTv.setText(String.format(entity.getText(), "" + loveRate));
        } else {
            CollectingActivityConfig.StateListEntity entity = mCollectingActivityConfig.getStateList().get(mStatusType.getValue());
            mLoveRateTv.setText(String.format(entity.getText(), "" + loveRate));
        }
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // stop the countdown once the window is hidden
        if (View.GONE == visibility && mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the addObserver call in init, so a detached badge stops receiving status
        // notifications.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Gives ObjectAnimator a setWidth/getWidth pair. Setting the width writes the layout width and
     * requests a new layout, which is what makes the fold animation visible.
     */
    private static class ViewWrapper {
        private View mTarget;

        ViewWrapper(View target) {
            mTarget = target;
        }

        public void setWidth(int width) {
            mTarget.getLayoutParams().width = width;
            mTarget.requestLayout();
        }

        public int getWidth() {
            return mTarget.getWidth();
        }
    }

    private boolean isAllaDorTemplate() {
        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * INVISIBLE keeps the badge's space in the layout, and show() restores it.
     */
    public void dismiss() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    /**
     * Called through the status-visibility notification this view observes, as is onShow below.
     */
    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void onShow() {
        show();
    }


    public void show() {
        setVisibility(View.VISIBLE);
    }
}
