/*
 * Wraps the gift panel QuadeLio with a combo button that appears after each successful gift send
 * and counts down ten seconds before hiding. The view registers with NotificationCenter in its
 * constructor to receive EngagementCallbacks.SendGift calls, binds its two RxBus handlers on
 * window attach and unbinds them on detach. Combo state lives in lastSendGiftTime and the
 * mComboCounter runnable on the shared GlobalAppManager handler. hideComboView is the one path
 * that stops the counter and hides the combo button. Panel operations are forwarded to quadeLio
 * only when it is non-null.
 */
package com.duowan.cydemex.gift;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.data.GiftPayConfirmData;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs;
import com.duowan.cydemex.gift.event.HideComboView_Event;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.List;

public class QuadeLioLayout extends RelativeLayout implements EngagementCallbacks.SendGift {

    private static final String TAG = "QuadeLioLayout";
    @BindView(R.id.ll_gift_combo)
    LinearLayout giftCombo;
    @BindView(R.id.gift_panel)
    QuadeLio quadeLio;
    @BindView(R.id.tv_gift_combo_remain_time)
    TextView giftComboRemainTime;

    @BindView(R.id.tv_gift_combo_tip)
    TextView giftComboTip;
    private EngagementModel mEngagementModel;
    private Handler handler;

    /**
     * Wall-clock time in milliseconds of the last successful send; the countdown is measured from
     * it.
     */
    private long lastSendGiftTime;
    /**
     * Combo window length in seconds, not milliseconds.
     */
    private static final long DURATION_COMBO = 10;

    private Runnable mComboCounter = new Runnable() {
        @Override
        public void run() {
            // Example: 3400 ms after a send, 3400/1000 = 3, so 7 is shown; at 10000 ms or later
            // the value reaches 0 and the combo hides.
            long second = DURATION_COMBO - (System.currentTimeMillis() - lastSendGiftTime) / 1000L;
            // Removing any queued copy first keeps only one pending tick, even when
            // onSendGiftSuccess posts the runnable again while one is waiting.
            handler.removeCallbacks(this);
            if (second <= 0) {
                hideComboView();
            } else {
                giftComboRemainTime.setText(String.valueOf(second));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Stopping the counter first means no queued tick runs after the hide; the tip goes with the
     * button because onBigPlaneTip only shows it while the button is visible.
     */
    private void hideComboView() {
        handler.removeCallbacks(mComboCounter);
        giftCombo.setVisibility(GONE);
        giftComboTip.setVisibility(GONE);
    }

    /**
     * uid is matched against each gift's propsId and the first match decides; only a match flagged
     * unsupportCombo skips the combo, so an id with no match still shows it.
     */
    @Override
    public void onSendGiftSuccess(int uid) {
        boolean unSupportCombo = false;
        // quadeLio is null once the view binding is unbound.
        if (null == quadeLio) {
            return;
        }
        List<GiftViewPager.GiftInfo> giftList = quadeLio.getGiftList();
        if (giftList.size() > 0) {
            for (GiftViewPager.GiftInfo giftInfo : giftList) {
                if (giftInfo.propinfo != null && giftInfo.propinfo.propsId == uid) {
                    if (giftInfo.propinfo.unsupportCombo) {
                        unSupportCombo = true;
                        MLog.info(TAG, "onSendGiftSuccess call , match the gift, %s unSupport " +
                                "Combo", giftInfo.propinfo.name);
                        break;
                    } else {
                        MLog.info(TAG, "onSendGiftSuccess call , match the gift, %s is support" +
                                " Combo", giftInfo.propinfo.name);
                        break;
                    }
                }
            }

        }
        if (unSupportCombo) {
            return;
        }
        NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.StatusVisibleCallback.class).onShow();

        giftCombo.setVisibility(VISIBLE);

        // Resets state left by the previous round: onClick disables the button and the pulse
        // animation scales it, so enabling, rescaling and clearing the old animation come before
        // restarting.
        giftCombo.setEnabled(true);
        giftCombo.setScaleX(1);
        giftCombo.clearAnimation();
        giftCombo.setScaleY(1);

        giftComboRemainTime.setText(String.valueOf(DURATION_COMBO));

        // Each success restarts the ten-second window, and post runs the first tick on the next
        // handler turn.
        lastSendGiftTime = System.currentTimeMillis();
        handler.post(mComboCounter);

        // Shrinks to 80% and shifts by 10% of the view's own size over 500 ms.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f,
                1.0f, 0.8f);
        scaleAnimation.setDuration(500);
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation
                .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f);
        translateAnimation.setDuration(500);

        // false lets each child animation keep its own interpolator instead of sharing the set's.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setRepeatMode(Animation.REVERSE);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Restarting on end loops the pulse for as long as the button stays visible; once it
            // is hidden the loop stops by itself.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (giftCombo.getVisibility() == VISIBLE) {
                    giftCombo.startAnimation(animationSet);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        giftCombo.startAnimation(animationSet);
    }

    /**
     * Passes the failure to the panel, then ends the combo; the button stays disabled from onClick
     * until the next success enables it again.
     */
    @Override
    public void onSendGiftComboFail(int uid, String m, int errorCode) {
        if (quadeLio != null) {
            quadeLio.onSendGiftResult(uid, errorCode, m);
        }
        hideComboView();
    }

    public QuadeLioLayout(Context context) {
        this(context, null);
    }

    public QuadeLioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, which looks up the child
     * views by id. The observer added here is removed only in onDestroy, so callers must call
     * onDestroy to stop the callbacks.
     */
    public QuadeLioLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        NotificationCenter.INSTANCE.addObserver(this);
        LayoutInflater.from(context).inflate(R.layout.gift_panel_layout, this);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        handler = GlobalAppManager.mHandler;
        ButterKnife.bind(this);
        setBackgroundResource(R.color.transparent);

    }

    /**
     * Shows the remaining-count tip only while the combo button is visible and count is positive;
     * otherwise the tip is hidden.
     */
    @Override
    public void onBigPlaneTip(int count) {
        if (count > 0 && giftCombo.getVisibility() == VISIBLE) {
            giftComboTip.setVisibility(VISIBLE);
            String countText = String.valueOf(count);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.remain_combo, count));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.dark_red));
            // Colors countText.length() characters from index 2 of the formatted text; for count
            // 15 that is indices 2 and 3.
            spannableString.setSpan(colorSpan, 2, countText.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            giftComboTip.setText(spannableString);
        } else {
            giftComboTip.setVisibility(GONE);
        }
    }

    @Override
    public void onSendGiftConfirm(GiftPayConfirmData data, int num) {
        if (quadeLio != null) {
            quadeLio.showConfirmDialog(data, num);
        }
    }

    public void refreshQuadeLio() {
        if (quadeLio != null) {
            quadeLio.onResume();
        }
    }

    public void onDestroy() {
        handler.removeCallbacks(mComboCounter);
        NotificationCenter.INSTANCE.removeObserver(this);
        if (quadeLio != null) {
            quadeLio.onDestroy();
        }
    }

    public void selectPerson(int compereUid) {
        if (quadeLio != null) {
            quadeLio.selectPerson(compereUid);
        }
    }

    public void setSlectedGift() {
        if (quadeLio != null) {
            quadeLio.setSelectedSpecificGift(20069);
        }
    }

    public void show(long compereUid) {
        setVisibility(VISIBLE);
        if (quadeLio != null) {
            quadeLio.show(compereUid);
        }
    }

    /**
     * INVISIBLE keeps this view's layout space, unlike the GONE set by onGiftHide.
     */
    public void hide() {
        setVisibility(INVISIBLE);
        if (quadeLio != null) {
            quadeLio.hide();
        }
    }

    /**
     * LoveShow时调用
     */
    public void showLoveShow(long compereUid) {
        // Compere info is passed to the panel before show makes the view visible.
        setCompereInfo(compereUid);
        show(compereUid);
    }


    public void setCompereUid(long compereUid) {
        if (quadeLio != null) {
            quadeLio.setCompereUid(compereUid);
        }
    }

    public void setCompereInfo(long compereUid) {
        if (quadeLio != null) {
            quadeLio.setCompereInfo(compereUid);
        }
    }

    public void sendSelectedGift(Types.PropInfo propInfo, int count) {
        if (quadeLio != null) {
            quadeLio.sendSelectedGift(propInfo, count, null);
        }
    }

    @OnClick(R.id.ll_gift_combo)
    public void onClick() {
        // Disabling the button blocks repeat taps until the next onSendGiftSuccess enables it
        // again.
        mEngagementModel.sendGiftCombo();
        giftCombo.setEnabled(false);
    }

    /**
     * Hides the whole layout only when no combo is running, so an active combo stays on screen.
     */
    @BusEvent
    public void onGiftHide(MessageBroadVideoCallBack_onGiftShow_EventArgs arg) {
        if (giftCombo.getVisibility() != VISIBLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onComboCancel() {
        hideComboView();
    }

    @BusEvent
    public void onHideComboView(HideComboView_Event arg) {
        hideComboView();
    }

    private EventBinder mQuadeLioLayoutSniperEventBinder;


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The binder is created once and reused across attach and detach cycles.
        if (mQuadeLioLayoutSniperEventBinder == null) {
            mQuadeLioLayoutSniperEventBinder = new QuadeLioLayout$$EventBinder();
        }

        mQuadeLioLayoutSniperEventBinder.bindEvent(QuadeLioLayout.this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mQuadeLioLayoutSniperEventBinder != null) {
            mQuadeLioLayoutSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Pausing ends any combo and stops its countdown.
     */
    public void onPause() {
        hideComboView();
    }
}
