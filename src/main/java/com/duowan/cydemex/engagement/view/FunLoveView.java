/*
 * Floating overlay for the FunLove status in a room, pinned bottom-center over an Activity's
 * content, with a layout picked by FunLoveTypes. Constructing it registers it with
 * NotificationCenter and adds it to the Activity; the FunLoveVisibleCallback methods show or hide
 * it, and detaching unregisters it and stops any countdown. Callers fill it per type: setCountdown
 * for non-gathering types, setFunLoveGatherNumber for GATHERING, and setFunLoveRate for LOVEON and
 * MobileOpen. Tapping the overlay opens a fixed-size dialog that its close and known buttons
 * dismiss.
 */
package com.duowan.cydemex.engagement.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.lovebase.utils.DimensionUtil;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.NativeMapModel;

/**
 * 房间内Fun肆爱实况
 */
public class FunLoveView extends FrameLayout implements View.OnClickListener, EngagementCallbacks.FunLoveVisibleCallback {

    /**
     * Bottom margin of 45 dp in pixels; assigned in the constructor before init, which uses it in
     * the layout params.
     */
    private final int MARHINBOOTOM;
    /**
     * 实况浮层任务类型
     */
    private FunLoveTypes mFunLoveTypes;
    /**
     * 实况弹窗
     */
    private Dialog mDialog;
    /**
     * 实况弹窗View
     */
    private View mFunLoveDialogView;
    private TextView mCountdownTv, mRateTv, mLoveRateTv;
    private CountDownTimer mTimer;

    public FunLoveView(Activity context, FunLoveTypes funLoveTypes) {
        super(context);
        this.mFunLoveTypes = funLoveTypes;
        MARHINBOOTOM = DimensionUtil.dipToPx(getContext(), 45);
        init(context);
    }

    private void init(Activity context) {
        NotificationCenter.INSTANCE.addObserver(this);
        int layoutId = R.layout.fun_love_gather;
        // MobileOpen shares the LOVEON layout, so setFunLoveRate looks up the same rate views for
        // both types.
        switch (mFunLoveTypes) {
            case GATHERING:
                layoutId = R.layout.fun_love_gather;
                break;
            case LOVEON:
                layoutId = R.layout.fun_love_on;
                break;
            case COOLING:
                layoutId = R.layout.fun_love_cooling;
                break;
            case MobileOpen:
                layoutId = R.layout.fun_love_on;
                break;
        }
        inflate(getContext(), layoutId, this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.bottomMargin = MARHINBOOTOM;
        context.addContentView(this, params);

        // 初始化弹窗
        mFunLoveDialogView = inflate(getContext(), R.layout.fun_love_dialog, null);
        // The dialog view was inflated with a null root so it is not attached to this overlay; the
        // window is sized to 260 by 280 dp only after its content is set.
        mDialog = new Dialog(getContext(), R.style.funlove_dialog);
        mDialog.setContentView(mFunLoveDialogView);
        mDialog.getWindow().setLayout(DimensionUtil.dipToPx(getContext(), 260), DimensionUtil.dipToPx(getContext(), 280));
        mFunLoveDialogView.findViewById(R.id.close).setOnClickListener(this);
        mFunLoveDialogView.findViewById(R.id.known).setOnClickListener(this);
        // The overlay has neither the close nor the known id, so its taps fall to the default
        // branch of onClick and open the dialog.
        setOnClickListener(this);
    }

    /**
     * 设置冷却时间
     */
    public void setCountdown(long second) {

        // Only non-gathering types count down, and only for 1 to 1800 seconds; anything else
        // leaves the countdown text as the layout set it.
        if (FunLoveTypes.GATHERING.equals(mFunLoveTypes)) {
            return;
        }
        if (second == 0) {
            return;
        }
        if (second > 1800 || second < 0) {
            return;
        }

        mCountdownTv = (TextView) findViewById(R.id.countdownTv);

        // Total and tick intervals are in milliseconds; each tick shows the whole seconds
        // remaining, truncated, so a 90 s countdown starts at "01:30" after the prefix.
        mTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountdownTv.setText(parseTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                mCountdownTv.setText(parseTime(0));
                // At zero the text is pinned to 00:00 and fresh activity info is requested through
                // NativeMapModel.
                NativeMapModel.sendQuery520ActivityInfo();
            }
        };
        mTimer.start();

    }

    /**
     * Formats seconds as mm:ss after the countdown prefix, zero-padding both parts: 605 gives
     * "10:05", 75 gives "01:15", 42 gives "00:42" and 7 gives "00:07".
     */
    private String parseTime(long second) {
        final String showTimes = "倒计时: ";
        StringBuilder times = new StringBuilder(showTimes);
        if (second > 599) {
            times.append(second / 60).append(":");
            times.append((second % 60) > 9 ? (second % 60) : ("0" + second % 60));
        } else if (second > 59) {
            times.append("0").append(second / 60).append(":");
            times.append((second % 60) > 9 ? (second % 60) : ("0" + second % 60));
        } else if (second > 9) {
            times.append("00:").append(second);
        } else {
            times.append("00:0").append(second);
        }
        return times.toString();

    }

    /**
     * 设置FloveLove
     */
    public void setFunLoveGatherNumber(long number) {
        // Counts above 10 are ignored because there are ten heart icons; the first number icons
        // are filled and the rest are not reset, so a smaller later count leaves earlier hearts
        // filled.
        if (FunLoveTypes.GATHERING.equals(mFunLoveTypes)) {
            if (number > 10) {
                return;
            }
            int[] loveIconId = {R.id.love_1, R.id.love_2, R.id.love_3, R.id.love_4, R.id.love_5, R.id.love_6, R.id.love_7, R.id.love_8, R.id.love_9, R.id.love_10};
            for (int i = 0; i < number; i++) {
                ((ImageView) findViewById(loveIconId[i])).setImageResource(R.drawable.fill_love);
            }
        }
    }

    /**
     * 设置倍率提升
     */
    public void setFunLoveRate(float rate) {
        if (FunLoveTypes.LOVEON.equals(mFunLoveTypes) || FunLoveTypes.MobileOpen.equals(mFunLoveTypes)) {
            mLoveRateTv = (TextView) findViewById(R.id.loveRate);
            mRateTv = (TextView) findViewById(R.id.rate);
            mRateTv.setText(rate + "倍");

            if (FunLoveTypes.MobileOpen.equals(mFunLoveTypes)) {
                mLoveRateTv.setText(String.format("手机开启FUN肆爱,全体真爱值加成%s倍", rate + ""));
            } else {
                mLoveRateTv.setText(String.format("开启FUN肆爱,全体真爱值加成%s倍", rate + ""));
            }

        }
    }

    public void dismiss() {
        setVisibility(View.GONE);

    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /**
     * The dialog lives in its own window, so it is dismissed first; otherwise it would stay up
     * after the overlay is detached from its parent.
     */
    public void removeView() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (this != null && this.getParent() != null) {
            ViewGroup parent = (ViewGroup) this.getParent();
            parent.removeView(this);
        }
    }

    @Override
    public void onClick(View v) {
        // close and known dismiss the dialog; every other clicked view, in practice the overlay
        // itself, shows it.
        switch (v.getId()) {
            case R.id.close:
            case R.id.known:
                mDialog.dismiss();
                break;
            default:
                mDialog.show();
                break;
        }
    }

    //Fun浮层显示
    @Override
    public void onShow() {
        show();
    }

    //fun浮层消失
    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);

        // Only non-gathering types can have started a timer, and mTimer is still null if
        // setCountdown never ran.
        if (!FunLoveTypes.GATHERING.equals(mFunLoveTypes)) {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }

    /**
     * 实况浮层类型
     */
    public enum FunLoveTypes {
        COOLING, GATHERING, LOVEON, MobileOpen
    }
}
