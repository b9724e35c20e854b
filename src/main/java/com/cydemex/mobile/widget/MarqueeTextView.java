/*
 * A TextView whose marquee scrolling is switched by setMarqueeEnable rather than by real focus.
 * isFocused and both focus callbacks report the marqueeEnabled flag, so the platform's marquee
 * starts or stops only when that flag changes. On every draw it reads the marquee's internal
 * status through reflection, and when that differs from the last value seen and a listener is set,
 * it stores the status and notifies the listener.
 */
package com.cydemex.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.lang.reflect.Field;

public class MarqueeTextView extends AppCompatTextView {
    public interface OnMarqueeStateChangedListener {
        void onStateChanged(byte state);
    }

    /**
     * Last status passed to the listener; it only changes while a listener is set, so
     * getMarqueeState returns 0 until the first notification.
     */
    private byte state = 0;

    private OnMarqueeStateChangedListener listener;
    private boolean marqueeEnabled = false;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return the value of TextView.mMarquee.mStatus, or 0 if it cannot be read.
     */
    private byte getState() {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"getState"});
        byte state = 0;
        try {
            Field mMarquee = TextView.class.getDeclaredField("mMarquee");
            mMarquee.setAccessible(true);
            // When mMarquee is null, getClass below throws and the catch leaves the result at 0.
            Object marquee = mMarquee.get(this);
            Field mStatus = marquee.getClass().getDeclaredField("mStatus");
            mStatus.setAccessible(true);
            state = (byte) mStatus.get(marquee);
        } catch (Exception e) {
            // reflection failed; fall back to 0
        }
        return state;
    }

    public byte getMarqueeState() {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"getMarqueeState"});
        return state;
    }

    @Override
    public boolean isFocused() {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"isFocused"});
        // TextView runs a marquee only while it reports being focused, so tying this to the flag
        // starts scrolling without taking real focus.
        return marqueeEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final byte state = getState();
        // The check runs on every draw, so the listener fires once per change, on the first draw
        // after it happens.
        if (this.state != state && listener != null) {
            this.state = state;
            listener.onStateChanged(state);
        }
    }

    /**
     * Prevents API from calling this to enable scrolling.
     *
     * @param focused ignored; {@link #marqueeEnabled} is passed instead
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"onFocusChanged", new Boolean(focused), new Integer(direction), previouslyFocusedRect});
        super.onFocusChanged(marqueeEnabled, direction, previouslyFocusedRect);
    }

    /**
     * Prevents API from calling this to enable scrolling.
     *
     * @param hasWindowFocus ignored; {@link #marqueeEnabled} is passed instead
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"onWindowFocusChanged", new Boolean(hasWindowFocus)});
        super.onWindowFocusChanged(marqueeEnabled);
    }

    /**
     * Switches between marquee and end ellipsize mode.
     */
    public void setMarqueeEnable(boolean enable) {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"setMarqueeEnable", new Boolean(enable)});
        if (marqueeEnabled != enable) {
            marqueeEnabled = enable;
            setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            // Passing the new flag through onWindowFocusChanged makes TextView start or stop the
            // marquee at once instead of waiting for a focus event.
            onWindowFocusChanged(enable);
        }
    }

    public void setOnMarqueeStateChangedListener(OnMarqueeStateChangedListener listener) {
        LogInjectManager.info("Inject_MarqueeTextView", new Object[]{"setOnMarqueeStateChangedListener", listener});
        this.listener = listener;
    }
}
