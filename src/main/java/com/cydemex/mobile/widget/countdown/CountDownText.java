/*
 * A text view that counts seconds down. setup starts a CountdownTask on a Handler. Each run calls
 * an inner listener that formats the remaining count, shows it, disables the view and reposts the
 * task, until the count passes zero and the idle text returns. setup, setText, setEnabled and
 * cancel share the idle flag, the saved idle text and userEnabled. Detaching from the window stops
 * the count, and a later attach resumes it from endTimeMillis.
 */
package com.cydemex.mobile.widget.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;
import app.resource.ids.StyleableAttrIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

@SuppressWarnings({"unused", "JavadocReference"})
public class CountDownText extends AppCompatTextView {

    // Minimum time left, in milliseconds, for a resume on attach to restart the count; half a
    // second or less is dropped.
    private final long ERROR = 500L;
    // Milliseconds per second used to compute endTimeMillis; it ignores countInterval, so the
    // resume time assumes one-second ticks.
    private final long NORMAL_INTERVAL = 1000L;
    private String countdownFormat;// 读秒状态的文本内容
    private CharSequence idleText;// 未读秒状态的文本内容
    private CharSequence displayedText;// 读秒时格式化后显示的文本内容
    private CountdownTask countdownTask;// 读秒任务
    private CountDownListener countDownListener;// 读秒事件或者结束事件通知接口
    private Handler handler;// 读秒事件使用Handler实现
    private TextFormatter textFormatter; // 由用户提供的显示文本内容生成接口，如果没有提供，则使用默认实现

    // 标识读秒状态
    private boolean idle = true;
    // 标识是否可用状态
    private boolean userEnabled = true;
    // 标识读秒状态下是否可用
    private boolean enabledDuringCountdown = false;
    // 文本刷新间隔
    private long countInterval = 1000;
    // 读秒结束时间
    private long endTimeMillis = 0L;
    // 从Window脱离后再次Attach到Window时，若读秒未结束则继续上次读秒的逻辑
    private boolean resumeOnAttach = false;

    public CountDownText(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CountDownText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CountDownText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // The Handler binds to the looper of the thread that builds the view, so every tick runs
        // on that thread.
        handler = new Handler();
        countdownFormat = "重新发送(%d)";
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrIds.cardAttrs);
            countdownFormat = ta.getString(0);
            // A missing or empty attribute falls back to the default format, and a value without
            // %d gets "(%d)" appended, so "Wait" becomes "Wait(%d)" and String.format always has a
            // place for the count.
            if (TextUtils.isEmpty(countdownFormat)) {
                countdownFormat = "重新发送(%d)";
            } else {
                // 没有包含「%d」，则自动在后面加上「(%d)」
                if (!countdownFormat.contains("%d")) {
                    countdownFormat += "(%d)";
                }
            }
            ta.recycle();
        }
        // The superclass constructor has already applied any text from XML, so that text becomes
        // the idle text; empty text falls back to a default label.
        idleText = super.getText();
        if (TextUtils.isEmpty(idleText)) {
            idleText = "点击发送";
        }
    }

    private void resetToIdle() {
        setEnabledByCountdown(true);
        super.setText(idleText);
        idle = true;
    }

    // Enabling honours the caller's last setEnabled: if the caller disabled the view, the current
    // state is left alone. Disabling applies enabledDuringCountdown instead, which is false unless
    // changed.
    private void setEnabledByCountdown(boolean enabled) {
        if (enabled) {
            if (!userEnabled) {
                return;
            } else {
                enabled = true;
            }
        } else {
            enabled = enabledDuringCountdown;
        }
        super.setEnabled(enabled);
    }

    /**
     * 由调用逻辑决定取消时的调用
     */
    public boolean isCounting() { return !idle; }
    public void update(long seconds) { setup(seconds); }
    public void reset() { cancel(); }

    /** Shows the seconds left as minutes and seconds, "mm:ss". */
    public static class DefaultUiListener implements TextFormatter { @Override public CharSequence format(long remain) { return String.format(java.util.Locale.US, "%02d:%02d", remain / 60, remain % 60); } }

    // Besides restoring the idle state, this clears endTimeMillis and resumeOnAttach, so a later
    // attach does not restart the count.
    public void cancel() {
        resetToIdle();
        handler.removeCallbacksAndMessages(null);
        endTimeMillis = 0L;
        resumeOnAttach = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            if (endTimeMillis != 0L) {
                // Rounds the time left to whole seconds: 2600 ms left restarts the count at 3.
                long left = endTimeMillis - System.currentTimeMillis();
                if (left > ERROR) {
                    setup(Math.round(left / 1000f));
                }
            }
        }
        resumeOnAttach = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps endTimeMillis so that onAttachedToWindow can resume with whatever time is still
        // left.
        resetToIdle();
        handler.removeCallbacksAndMessages(null);
        resumeOnAttach = true;
    }

    /**
     * 提供读秒的消息以供选择性处理
     */
    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * 设置读秒的间隔，默认1000毫秒
     */
    public void setCountInterval(long countInterval) {
        this.countInterval = countInterval;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // While counting, the value is only stored; resetToIdle applies it when the count ends or
        // is cancelled.
        userEnabled = enabled;
        if (idle) {
            super.setEnabled(enabled);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The countdown's own super.setText calls reach this override through the two-argument
        // overload, so text equal to the last formatted count is not saved as the idle text.
        if (displayedText == null || !displayedText.equals(text)) {
            idleText = text;
        }
    }

    /**
     * 设定文本显示方式，如果不设定，则使用默认的格式化方式
     */
    public void setUiListener(TextFormatter onUiDisplay) {
        this.textFormatter = onUiDisplay;
    }

    /**
     * 启动读秒事件
     *
     * @param seconds 读秒的持续时间，秒数
     */
    public void setup(final long seconds) {
        // A non-positive duration only clears endTimeMillis and returns, leaving any running count
        // and the idle flag unchanged.
        if (seconds <= 0L) {
            endTimeMillis = 0L;
            return;
        }
        endTimeMillis = seconds * NORMAL_INTERVAL + System.currentTimeMillis();
        idle = false;
        // Removing the old task before replacing it keeps two tasks from ticking at once when
        // setup is called mid-count.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        countdownTask = new CountdownTask(seconds);

        CountDownListener innerListener = new CountDownListener() {
            @UiThread
            @Override
            public void onCountdown(long remain) {
                // After a cancel the idle flag is set, so a tick already in flight neither changes
                // the text nor reposts.
                if (!idle) {
                    final CharSequence uiText;
                    if (textFormatter != null) {
                        uiText = textFormatter.format(remain);
                    } else {
                        displayedText = String.format(countdownFormat, remain);
                        uiText = displayedText;
                    }
                    CountDownText.super.setText(uiText);
                    setEnabledByCountdown(false);
                    // Each tick schedules the next one, so the interval is measured from this
                    // tick.
                    handler.postDelayed(countdownTask, countInterval);
                    if (countDownListener != null) {
                        countDownListener.onCountdown(remain);
                    }
                }
            }

            @UiThread
            @Override
            public void onFinish() {
                resetToIdle();
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
            }
        };
        countdownTask.setListener(innerListener);
        handler.post(countdownTask);
    }

    private static class CountdownTask implements Runnable {
        private long remainingSeconds;// 读秒的持续时间，秒数
        private CountDownListener listener;

        public CountdownTask(long startSeconds) {
            this.remainingSeconds = startSeconds;
        }

        public void setListener(CountDownListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener != null) {
                // The value is reported and then decremented, so a count of 3 shows 3, 2, 1 and 0
                // over four ticks, and the fifth run calls onFinish.
                if (remainingSeconds >= 0) {
                    long readSeconds = remainingSeconds--;
                    listener.onCountdown(readSeconds);
                } else {
                    listener.onFinish();
                }
            }
        }
    }

    /**
     * 定义Text的显示方式，可以由用户自行提供
     */
    public interface TextFormatter {
        CharSequence format(long remain);
    }

    /**
     * 读秒事件的回调方法
     */
    public interface CountDownListener {

        /**
         * UI线程回调方法。读取当前剩余的秒数
         *
         * @param remain 读秒剩余的秒数
         */
        @UiThread
        void onCountdown(long remain);

        /**
         * UI线程回调方法。此时读秒事件已经结束
         */
        @UiThread
        void onFinish();
    }
}
