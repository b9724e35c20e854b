/*
 * An ImageView that passes down, move, and up or cancel touch events to an optional
 * TouchEventListener before its normal handling. It claims every gesture at its down event, so the
 * move and up events of that gesture are delivered to it.
 */
package com.biz.love.randomgift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.log.Logger;

@SuppressLint("AppCompatCustomView")
public class RandomGiftAnimImageView extends ImageView {

    private TouchEventListener touchListener;

    public RandomGiftAnimImageView(@NonNull Context context) {
        super(context);
    }

    public RandomGiftAnimImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomGiftAnimImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogInjectManager.info("Inject_RandomGiftAnimImageView", new Object[]{"onTouchEvent", event});
        Logger.info("RandomGiftAnimImageView", "onTouchEvent: " + event.getAction());
        // Compares getAction() without masking, so multi-touch pointer actions match no case and
        // go straight to the base class.
        switch (event.getAction()) {
            // The base class never sees the down event, because this branch returns before super
            // is called.
            case MotionEvent.ACTION_DOWN:
                Logger.debug("RandomGiftAnimImageView", "onTouchEvent: ACTION_DOWN" + event.getAction());
                if (touchListener != null) {
                    touchListener.onActionDown(event);
                }
                // Consume the down event so the following move/up events are delivered here
                return true;
            case MotionEvent.ACTION_MOVE:
                // 拖动逻辑
                Logger.debug("RandomGiftAnimImageView", "onTouchEvent: ACTION_MOVE" + event.getAction());
                if (touchListener != null) {
                    touchListener.onMove(event);
                }
                // Move and up/cancel events still reach super.onTouchEvent after the listener, and
                // its result is what gets returned.
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Logger.debug("RandomGiftAnimImageView", "onTouchEvent: ACTION_UP | ACTION_CANCEL" + event.getAction());
                if (touchListener != null) {
                    touchListener.onActionUp(event);
                }
                break;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Passing null stops the forwarding, but the view still claims each gesture at its down event.
     */
    public void setTouchEventListener(TouchEventListener touchListener) {
        LogInjectManager.info("Inject_RandomGiftAnimImageView", new Object[]{"setTouchEventListener", touchListener});
        this.touchListener = touchListener;
    }

    /**
     * onActionUp covers both ACTION_UP and ACTION_CANCEL, so a listener cannot tell a finished
     * gesture from an aborted one.
     */
    public interface TouchEventListener {
        void onActionDown(MotionEvent event);

        void onMove(MotionEvent event);

        void onActionUp(MotionEvent event);
    }
}
