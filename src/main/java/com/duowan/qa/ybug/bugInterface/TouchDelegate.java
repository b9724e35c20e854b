/*
 * Turns dispatched touch and key events into user steps for a TouchDelegateAddStep. A down
 * followed by an up within the touch slop counts as a tap, and the raw screen point is hit-tested
 * through the decor view tree to find the deepest visible non-group view under it. A key release
 * records the focused view instead. Nothing is recorded until setTouchDelegate supplies a
 * receiver.
 */
package com.duowan.qa.ybug.bugInterface;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class TouchDelegate {

    private TouchDelegateAddStep touchDelegate;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, kept until the matching ACTION_UP is
     * compared against them.
     */
    private float               x, y;
    /**
     * 单击当前activity
     */
    public void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        // Only down and up are handled; move and cancel events change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = event.getRawX();
            y = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float currentX = event.getRawX();
            float currentY = event.getRawY();
            // Only a release within the touch slop of the down position counts as a tap, so a
            // drag is ignored.
            int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
            // Example: with a slop of 8, a down at (100,200) and an up at (105,206) is a tap,
            // while an up at (120,200) is ignored.
            if (Math.abs(x - currentX) <= touchSlop && Math.abs(y - currentY) <= touchSlop) {
                View contentView = activity.getWindow().getDecorView();
                View touchTarget = getViewToAdd(contentView, currentX, currentY);
                if (touchDelegate != null) {
                    // touchTarget is null when the point hits no leaf view, and that null is still
                    // passed to addStep.
                    touchDelegate.addStep(touchTarget);
                }
            }
        }

    }

    public void onDispatchKeyEvent(Activity activity, KeyEvent keyEvent) {
        // Acting only on release gives one step per key press; with no focused view nothing is
        // recorded.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                if (touchDelegate != null) touchDelegate.addStep(currentFocus);
            }
        }
    }

    /**
     * 获取触摸点所在的非视图组视图
     */
    private View getViewToAdd(View contentView, float currentX, float currentY) {

        int[] locationInWindow = new int[2];
        // Screen location matches the raw event coordinates, so both sides of the test are in
        // screen space.
        contentView.getLocationOnScreen(locationInWindow);
        boolean touchTarget = isTouchTarget(currentX, currentY, locationInWindow[0], locationInWindow[1], contentView.getWidth(), contentView.getHeight());
        if (!touchTarget) {
            return null;
        }

        // Searches depth first with children in reverse index order, so the topmost visible child
        // that contains the point wins. A group with no hit child returns null, not itself.
        if (contentView instanceof ViewGroup) {
            ViewGroup contentViewGroup = (ViewGroup)contentView;
            for (int i = contentViewGroup.getChildCount() - 1; i >= 0; i--) {
                final View childAt = contentViewGroup.getChildAt(i);
                if (childAt.getVisibility() != View.VISIBLE) {
                    continue;
                }
                View child = getViewToAdd(childAt, currentX, currentY);
                if (child != null) {
                    return child;
                }
            }
        } else {
            return contentView;
        }
        return null;
    }

    private boolean isTouchTarget(float currentX, float currentY, int viewLeft, int viewTop, int viewWidth, int viewHeight) {

        // Both edges are inclusive: a view at left 0 with width 100 accepts x from 0 through 100,
        // so a point on a shared edge hits both neighbours.
        boolean inHorizontalRange = currentX >= viewLeft && currentX <= (viewLeft + viewWidth);
        if (inHorizontalRange) {
            if (currentY >= viewTop && currentY <= (viewTop + viewHeight)) {
                return true;
            }
        }
        return false;
    }

    public interface TouchDelegateAddStep {
        void addStep(View view);
    }

    public interface YBugUiTypeInterface {
    }

    /**
     * Passing null stops recording, since both event handlers check for it.
     */
    public void setTouchDelegate(TouchDelegateAddStep touchDelegate) {
        this.touchDelegate = touchDelegate;
    }
}
