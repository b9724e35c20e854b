/*
 * Watches the given view's global layout and measures the visible window height on each pass.
 * Small height changes resize the view to fit, and large ones are reported as the soft keyboard
 * showing or hiding. The constructor registers the listener and stores the view's layout params
 * and the screen height minus the status bar. The previous height starts at zero, so the first
 * measurement only records a baseline.
 */
package com.duowan.yylove.common.percentlayout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.duowan.lovebase.utils.DimensionUtil;

public class VirtualKeyboardFit {
    private View view;

    private ViewGroup.LayoutParams layoutParams;

    private int usableHeightPrevious;

    float screenHeight;

    private OnImeChangeListener onImeChangeListener;

    public VirtualKeyboardFit(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resetLayoutByUsableHeight(computeUsableHeight());
            }
        });
        layoutParams = view.getLayoutParams();
        screenHeight = DimensionUtil.getScreenHeight(view.getContext()) - DimensionUtil.getStatusBarHeight();
    }

    private void resetLayoutByUsableHeight(int usableHeightNow) {
        if (usableHeightNow != usableHeightPrevious) {
            // Example: previous 1000 and now 900 is a 10% change, under 20%, so the view may be
            // resized. A change from 20% through 25% neither resizes nor notifies.
            if (usableHeightPrevious != 0 && (float) Math.abs(usableHeightNow - usableHeightPrevious) / usableHeightPrevious < 0.2f) {
                if (usableHeightNow / screenHeight > 0.8f) {     //此处高度百分比用于适配跟底部按键的机型
                    PercentLayoutHelper.getScreenSize();
                    layoutParams.height = usableHeightNow;
                    view.requestLayout();
                }
            }

            // A drop of more than a quarter counts as the keyboard showing: 1000 to 600 reports
            // true, and 600 to 1000 reports false.
            if (this.onImeChangeListener != null && usableHeightPrevious != 0 && (float) Math.abs(usableHeightNow - usableHeightPrevious) / usableHeightPrevious > 0.25f) {
                this.onImeChangeListener.onImeChange(usableHeightNow < usableHeightPrevious);
            }

            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);
        // This is the height of the window's visible display frame, which shrinks when the soft
        // keyboard covers part of the window.
        return (r.bottom - r.top);
    }

    public void setOnImeChangeListener(OnImeChangeListener listener) {
        onImeChangeListener = listener;
    }

    public interface OnImeChangeListener {
        void onImeChange(boolean isKeyboardShown);
    }
}
